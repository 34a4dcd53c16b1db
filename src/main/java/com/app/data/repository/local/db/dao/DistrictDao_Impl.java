/*
 * Keeps district code and name pairs in the district_info table of one Room database. The
 * constructor prepares an upsert adapter and a clear statement once, and every later call reuses
 * them. insertAll and clearTable go through CoroutinesRoom.execute, and each runs inside its own
 * transaction. getAll returns LiveData whose query reruns whenever the invalidation tracker
 * reports a change to district_info, so a clear or an insert refreshes observers. getDistrictName
 * is a one-shot lookup of a single name by its code.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.local.db.entity.DistrictInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the district_info table. Writes are suspending and transactional; the list comes
 * as LiveData that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  // The database that runs every statement and transaction here; its invalidation tracker drives
  // the LiveData from getAll.
  private final RoomDatabase db;
  
  // Binds distCd to placeholder 1 and distNm to placeholder 2. Because of OR REPLACE, a row that
  // conflicts with a stored key or unique column replaces the stored row instead of throwing.
  private final EntityInsertionAdapter<DistrictInfo> insertionAdapterOfDistrictInfo;
  
  // One reusable DELETE statement; each acquire must be paired with a release so later calls can
  // get it again.
  private final SharedSQLiteStatement preparedStmtOfClearTable;
  
  // Both statements are created here once and tied to db, so the methods below only bind and run
  // them.
  public DistrictDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfDistrictInfo = new EntityInsertionAdapter<DistrictInfo>(db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `district_info` (`distCd`,`distNm`) VALUES (?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, DistrictInfo value) {
        // A null field is bound as SQL NULL rather than handed to bindString.
        if (value.getDistCd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDistCd());
        }
        if (value.getDistNm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistNm());
        }
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM district_info";
        return _query;
      }
    };
  }
  
  // Inserts the whole list in one transaction, so if any row's insert throws, none of the rows
  // stay. An empty list commits an empty transaction and changes nothing.
  public Object insertAll(final List<? extends DistrictInfo> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfDistrictInfo.insert(list);
          // Only this call makes endTransaction commit; if an exception skips it, the finally
          // block rolls the work back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and is returned in finally, so it
        // is released whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }
  
  // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
  public LiveData<List<DistrictInfo>> getAll() {
    final String _sql = "SELECT * FROM district_info";
    // This query object belongs to the returned LiveData and is reused each time the query reruns,
    // so it cannot be released after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each read outside a transaction; the callable runs again whenever
    // district_info is invalidated while the LiveData has observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"district_info"}, false, new Callable<List<DistrictInfo>>() {
      public List<DistrictInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "distCd");
          final int _cursorIndexOfDistNm = CursorUtil.getColumnIndexOrThrow(_cursor, "distNm");
          // The list is sized to the row count up front, and an empty table yields an empty list
          // rather than null.
          final List<DistrictInfo> _result = new ArrayList<DistrictInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DistrictInfo _item;
            final String _tmpDistCd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDistCd = null;
            } else {
              _tmpDistCd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpDistNm;
            if (_cursor.isNull(_cursorIndexOfDistNm)) {
              _tmpDistNm = null;
            } else {
              _tmpDistNm = _cursor.getString(_cursorIndexOfDistNm);
            }
            _item = new DistrictInfo(_tmpDistCd,_tmpDistNm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, which follows
      // the life of the LiveData.
      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // A null districtId is bound as NULL, and because distCd = NULL matches no row in SQL, the
  // result is then null.
  public Object getDistrictName(final String districtId, Continuation<? super String> continuation) {
    final String _sql = "SELECT distNm FROM district_info WHERE distCd = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    // The signal lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // No matching row gives null.
          final String _result;
          if(_cursor.moveToFirst()) {
            // A row whose stored name is NULL also gives null, so callers cannot tell it apart
            // from a missing code.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this query is used once, so it goes back to the pool as soon as the
          // cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }
  
  // The entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
