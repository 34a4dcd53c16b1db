/*
 * Backs the plant list: rows of plant_info go in by batch and come out as PlantInfo objects inside
 * LiveData. insertAll writes the whole batch in one transaction and replaces any row whose id is
 * already stored, clearTable empties the table through a reused statement, and getAll rereads the
 * table after each change the invalidation tracker reports. Both writes suspend through
 * CoroutinesRoom on the same db, so a clear followed by an insert leaves only the new batch.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.local.db.entity.PlantInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the plant_info table. Writes are suspending and transactional; the list comes as
 * LiveData that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantDao_Impl implements PlantDao {
  private final RoomDatabase db;
  
  // With OR REPLACE a row whose id is already stored is overwritten. Example: stored ("7", "Neem")
  // and inserted ("7", "Teak") leave one row, named Teak.
  private final EntityInsertionAdapter<PlantInfo> insertionAdapterOfPlantInfo;
  
  private final SharedSQLiteStatement preparedStmtOfClearTable;
  
  public PlantDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPlantInfo = new EntityInsertionAdapter<PlantInfo>(db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `plant_info` (`id`,`name`) VALUES (?,?)";
      }
      
      // Both columns are text and take NULL when the value is null, the same shape getAll reads
      // back.
      public void bind(SupportSQLiteStatement stmt, PlantInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM plant_info";
        return _query;
      }
    };
  }
  
  // The wildcard type lets a Kotlin List<PlantInfo> pass as it is; the batch commits only if every
  // row is written, and an empty list commits nothing.
  public Object insertAll(final List<? extends PlantInfo> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPlantInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // The statement is borrowed before the transaction and returned in finally, even if the DELETE
  // throws.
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
  
  // The Kotlin property `all` is read through this getter.
  public LiveData<List<PlantInfo>> getAll() {
    final String _sql = "SELECT * FROM plant_info";
    // Kept for every rerun of the callable and released in finalize when the callable is garbage
    // collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"plant_info"}, false, new Callable<List<PlantInfo>>() {
      public List<PlantInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table gives an empty list.
          final List<PlantInfo> _result = new ArrayList<PlantInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlantInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Built through the constructor, since the properties of PlantInfo are read-only; a
            // NULL id or name would fail the non-null parameter check Kotlin puts on that
            // constructor.
            _item = new PlantInfo(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // No converters: both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
