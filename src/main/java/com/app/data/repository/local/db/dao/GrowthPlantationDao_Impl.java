/*
 * Stores growth records in the growth_plantation table and reads them back: ids, a district code,
 * a mobile number, an image extension, base64 image text, coordinates and two integer flags. Each
 * write is passed to CoroutinesRoom.execute and runs in its own transaction, which rolls back if
 * the statement throws. deleteSurveyInfo only sets is_deleted, and every read filters such rows
 * out, so they stay in the table until delete or clearTable removes them. getAll and getCount are
 * LiveData that rerun on any change to the table. getAllCount blocks the calling thread, and
 * getAllSurvey suspends and also requires is_insert = 1.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.local.db.entity.GrowthPlantation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the growth_plantation table (growth pictures kept on the device as drafts).
 * Writes are suspending calls, each in its own transaction; the list and the count come as LiveData
 * that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GrowthPlantationDao_Impl implements GrowthPlantationDao {
  // The database behind every statement and transaction here; its invalidation tracker drives
  // getAll and getCount.
  private final RoomDatabase db;
  
  // Binds the eleven columns in the order the INSERT lists them, with id first.
  private final EntityInsertionAdapter<GrowthPlantation> insertionAdapterOfGrowthPlantation;
  
  // Matches rows on id alone; no other field of the object passed in takes part in the delete.
  private final EntityDeletionOrUpdateAdapter<GrowthPlantation> deletionAdapterOfGrowthPlantation;
  
  // Writes every column from the object, id included, and matches on that same id, so the row
  // keeps its key and all other columns are overwritten. Under OR ABORT, a constraint conflict
  // throws and the surrounding transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<GrowthPlantation> updateAdapterOfGrowthPlantation;
  
  // A full DELETE with no filter, so soft-deleted rows are removed along with the rest.
  private final SharedSQLiteStatement preparedStmtOfClearTable;
  
  // The statement is reused across calls, so each caller binds its id only between acquire and
  // release.
  private final SharedSQLiteStatement preparedStmtOfDeleteSurveyInfo;
  
  public GrowthPlantationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfGrowthPlantation = new EntityInsertionAdapter<GrowthPlantation>(db) {
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the next id when the entity's id is still 0; any
        // other id is stored as given, and OR IGNORE keeps the row already stored under it.
        return "INSERT OR IGNORE INTO `growth_plantation` (`id`,`pid`,`dist_cd`,`mobile_no`,`imgext`,`image64`,`latitude2`,`longitude2`,`updated_by`,`is_deleted`,`is_insert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, GrowthPlantation value) {
        // For example, an id of 0 becomes NULL through nullif, and SQLite picks the row's id. An
        // id of 7 is stored as 7, or the insert is skipped if a row with id 7 already exists.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPid());
        if (value.getDist_cd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDist_cd());
        }
        if (value.getMobile_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile_no());
        }
        if (value.getImgext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgext());
        }
        if (value.getImage64() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage64());
        }
        // The coordinates are primitive doubles, so they are always bound as numbers and never as
        // NULL.
        stmt.bindDouble(7, value.getLatitude2());
        stmt.bindDouble(8, value.getLongitude2());
        if (value.getUpdated_by() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdated_by());
        }
        // Both flags are ints; the reads below treat is_deleted = 0 as live and is_insert = 1 as
        // selected for getAllSurvey.
        stmt.bindLong(10, value.isDeleted());
        stmt.bindLong(11, value.isInsert());
      }
    };
    this.deletionAdapterOfGrowthPlantation = new EntityDeletionOrUpdateAdapter<GrowthPlantation>(db) {
      public String createQuery() {
        return "DELETE FROM `growth_plantation` WHERE `id` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, GrowthPlantation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfGrowthPlantation = new EntityDeletionOrUpdateAdapter<GrowthPlantation>(db) {
      public String createQuery() {
        return "UPDATE OR ABORT `growth_plantation` SET `id` = ?,`pid` = ?,`dist_cd` = ?,`mobile_no` = ?,`imgext` = ?,`image64` = ?,`latitude2` = ?,`longitude2` = ?,`updated_by` = ?,`is_deleted` = ?,`is_insert` = ? WHERE `id` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, GrowthPlantation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPid());
        if (value.getDist_cd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDist_cd());
        }
        if (value.getMobile_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile_no());
        }
        if (value.getImgext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgext());
        }
        if (value.getImage64() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage64());
        }
        stmt.bindDouble(7, value.getLatitude2());
        stmt.bindDouble(8, value.getLongitude2());
        if (value.getUpdated_by() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdated_by());
        }
        stmt.bindLong(10, value.isDeleted());
        stmt.bindLong(11, value.isInsert());
        // Placeholder 12 feeds the WHERE clause, and it reuses the id bound to placeholder 1.
        stmt.bindLong(12, value.getId());
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM growth_plantation";
        return _query;
      }
    };
    // Soft delete: only the flag changes, the row stays in the table.
    this.preparedStmtOfDeleteSurveyInfo = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "UPDATE growth_plantation SET is_deleted=1 WHERE id= ?";
        return _query;
      }
    };
  }
  
  // If the id already exists, OR IGNORE skips the insert without an error, and the transaction
  // still commits.
  public Object insert(final GrowthPlantation t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfGrowthPlantation.insert(t);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Conflicting ids in the list are skipped one by one under OR IGNORE, but an exception rolls
  // back every row in the call. An empty list changes nothing.
  public Object insertAll(final List<GrowthPlantation> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfGrowthPlantation.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Removes the row outright, unlike deleteSurveyInfo. An id with no matching row deletes nothing
  // and raises no error.
  public Object delete(final GrowthPlantation model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfGrowthPlantation.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // If no row has the object's id, nothing changes and no error is raised; update never inserts a
  // row.
  public Object update(final GrowthPlantation model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfGrowthPlantation.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Also removes rows already flagged by deleteSurveyInfo, leaving the table empty.
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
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
  
  // Sets only the flag, so the row disappears from getAll, getCount, getAllCount and getAllSurvey
  // but remains stored. An id with no matching row updates nothing.
  public Object deleteSurveyInfo(final int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSurveyInfo.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens; the statement stays with this call until
        // the finally block releases it.
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteSurveyInfo.release(_stmt);
        }
      }
    }, continuation);
  }
  
  // Lists the live rows with the highest id first, so newly inserted rows lead the list when
  // SQLite assigns ascending ids.
  public LiveData<List<GrowthPlantation>> getAll() {
    final String _sql = "SELECT * FROM growth_plantation where is_deleted = 0 ORDER BY id DESC";
    // This query object belongs to the LiveData and is reused on each rerun, so it is not released
    // after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to growth_plantation reruns this query, including a soft delete, so a flagged row
    // drops out of the list observers see.
    return db.getInvalidationTracker().createLiveData(new String[]{"growth_plantation"}, false, new Callable<List<GrowthPlantation>>() {
      public List<GrowthPlantation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
          final int _cursorIndexOfImgext = CursorUtil.getColumnIndexOrThrow(_cursor, "imgext");
          final int _cursorIndexOfImage64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image64");
          final int _cursorIndexOfLatitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude2");
          final int _cursorIndexOfLongitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude2");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "is_insert");
          // The list is sized to the row count up front; with no live rows the result is an empty
          // list, not null.
          final List<GrowthPlantation> _result = new ArrayList<GrowthPlantation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GrowthPlantation _item;
            // Each row is built with the no-argument constructor and then filled through setters,
            // one column at a time.
            _item = new GrowthPlantation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item.setPid(_tmpPid);
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            _item.setDist_cd(_tmpDist_cd);
            final String _tmpMobile_no;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobile_no = null;
            } else {
              _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
            }
            _item.setMobile_no(_tmpMobile_no);
            final String _tmpImgext;
            if (_cursor.isNull(_cursorIndexOfImgext)) {
              _tmpImgext = null;
            } else {
              _tmpImgext = _cursor.getString(_cursorIndexOfImgext);
            }
            _item.setImgext(_tmpImgext);
            final String _tmpImage64;
            if (_cursor.isNull(_cursorIndexOfImage64)) {
              _tmpImage64 = null;
            } else {
              _tmpImage64 = _cursor.getString(_cursorIndexOfImage64);
            }
            _item.setImage64(_tmpImage64);
            final double _tmpLatitude2;
            _tmpLatitude2 = _cursor.getDouble(_cursorIndexOfLatitude2);
            _item.setLatitude2(_tmpLatitude2);
            final double _tmpLongitude2;
            _tmpLongitude2 = _cursor.getDouble(_cursorIndexOfLongitude2);
            _item.setLongitude2(_tmpLongitude2);
            final String _tmpUpdated_by;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdated_by = null;
            } else {
              _tmpUpdated_by = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _item.setUpdated_by(_tmpUpdated_by);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.setDeleted(_tmpIsDeleted);
            final int _tmpIsInsert;
            _tmpIsInsert = _cursor.getInt(_cursorIndexOfIsInsert);
            _item.setInsert(_tmpIsInsert);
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
  
  // count(id) always returns exactly one row, so the value is the number of live rows, for example
  // 0 for an empty table.
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT count(id) FROM growth_plantation where is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like getAll, the count reruns whenever growth_plantation changes, so a soft delete lowers
    // it.
    return db.getInvalidationTracker().createLiveData(new String[]{"growth_plantation"}, false, new Callable<Integer>() {
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is collected, for the same reason as in getAll.
      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // Returns the live-row count as text; for example, three live rows give the string "3", read
  // through getString on the integer result.
  public String getAllCount() {
    final String _sql = "SELECT ifnull(count(id),0)  FROM growth_plantation where is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
      // The statement is used once, so it goes back to the pool as soon as the cursor closes.
      _statement.release();
    }
  }
  
  // Returns live rows with is_insert = 1, once per call and in no fixed order, since the query has
  // no ORDER BY.
  public Object getAllSurvey(Continuation<? super List<GrowthPlantation>> continuation) {
    final String _sql = "SELECT * FROM growth_plantation  where is_insert = 1 and is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction; cancelling the coroutine can abort
    // the query through the signal.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GrowthPlantation>>() {
      public List<GrowthPlantation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
          final int _cursorIndexOfImgext = CursorUtil.getColumnIndexOrThrow(_cursor, "imgext");
          final int _cursorIndexOfImage64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image64");
          final int _cursorIndexOfLatitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude2");
          final int _cursorIndexOfLongitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude2");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "is_insert");
          // Mapping matches getAll column for column, so a new column must be added to both reads
          // as well as to both adapters.
          final List<GrowthPlantation> _result = new ArrayList<GrowthPlantation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GrowthPlantation _item;
            _item = new GrowthPlantation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item.setPid(_tmpPid);
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            _item.setDist_cd(_tmpDist_cd);
            final String _tmpMobile_no;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobile_no = null;
            } else {
              _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
            }
            _item.setMobile_no(_tmpMobile_no);
            final String _tmpImgext;
            if (_cursor.isNull(_cursorIndexOfImgext)) {
              _tmpImgext = null;
            } else {
              _tmpImgext = _cursor.getString(_cursorIndexOfImgext);
            }
            _item.setImgext(_tmpImgext);
            final String _tmpImage64;
            if (_cursor.isNull(_cursorIndexOfImage64)) {
              _tmpImage64 = null;
            } else {
              _tmpImage64 = _cursor.getString(_cursorIndexOfImage64);
            }
            _item.setImage64(_tmpImage64);
            final double _tmpLatitude2;
            _tmpLatitude2 = _cursor.getDouble(_cursorIndexOfLatitude2);
            _item.setLatitude2(_tmpLatitude2);
            final double _tmpLongitude2;
            _tmpLongitude2 = _cursor.getDouble(_cursorIndexOfLongitude2);
            _item.setLongitude2(_tmpLongitude2);
            final String _tmpUpdated_by;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdated_by = null;
            } else {
              _tmpUpdated_by = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _item.setUpdated_by(_tmpUpdated_by);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.setDeleted(_tmpIsDeleted);
            final int _tmpIsInsert;
            _tmpIsInsert = _cursor.getInt(_cursorIndexOfIsInsert);
            _item.setInsert(_tmpIsInsert);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read, unlike the LiveData queries.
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
