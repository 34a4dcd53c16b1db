/*
 * Converts CitizenTaskInfoEntity objects to and from citizen_task_info_table rows. The constructor
 * prepares one insert adapter and two reusable statements against the shared database. Each write
 * runs through CoroutinesRoom, opens its own transaction, and in finally ends it and returns any
 * acquired statement. The read side builds the entity list column by column on each rerun that the
 * invalidation tracker triggers.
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

import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the citizen_task_info_table cache of submitted records. Writes are suspending
 * and transactional; the list comes as LiveData that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CitizenTaskInfoDao_Impl implements CitizenTaskInfoDao {
  private final RoomDatabase db;
  
  private final EntityInsertionAdapter<CitizenTaskInfoEntity> insertionAdapterOfCitizenTaskInfoEntity;
  
  private final SharedSQLiteStatement preparedStmtOfDeleteAllTasks;
  
  private final SharedSQLiteStatement preparedStmtOfResetCitizenTaskInfoIndex;
  
  public CitizenTaskInfoDao_Impl(RoomDatabase db) {
    this.db = db;
    // The adapter compiles its INSERT once and binds the eight columns of each entity in the order
    // listed in createQuery.
    this.insertionAdapterOfCitizenTaskInfoEntity = new EntityInsertionAdapter<CitizenTaskInfoEntity>(db) {
      public String createQuery() {
        // `index` is an SQL keyword, so it stays backquoted. nullif(?, 0) makes an index of 0 a
        // new generated key; any other index replaces the row stored under it.
        return "INSERT OR REPLACE INTO `citizen_task_info_table` (`index`,`taskId`,`picture`,`remark`,`address`,`capturedOn`,`locationStatus`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, CitizenTaskInfoEntity value) {
        // The index is bound with no null branch because the entity stores it as a plain int. Zero
        // turns into a new key through the nullif in the query.
        stmt.bindLong(1, value.getIndex());
        // Every nullable text column gets bindNull when its value is null, because the platform's
        // bindString does not accept null. Binding null keeps such a field as SQL NULL.
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicture());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getCapturedOn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCapturedOn());
        }
        // The boolean is stored as 1 or 0. The read side maps any non-zero value back to true.
        final int _tmp = value.getLocationStatus() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Because distance is a nullable Double, a missing distance stays NULL in the table
        // instead of becoming 0.0.
        if (value.getDistance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDistance());
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire. Calling release in finally
    // lets the next call reuse it rather than compile another.
    this.preparedStmtOfDeleteAllTasks = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM citizen_task_info_table";
        return _query;
      }
    };
    this.preparedStmtOfResetCitizenTaskInfoIndex = new SharedSQLiteStatement(db) {
      public String createQuery() {
        // The statement has no WHERE clause, so it writes 0 into the key column of every row in
        // the table.
        String _query = "UPDATE citizen_task_info_table SET `index` = 0";
        return _query;
      }
    };
  }
  
  // The true argument asks CoroutinesRoom to run the work as a transaction on Room's executor. If
  // the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
  public Object insertTaskInfo(final CitizenTaskInfoEntity taskInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfCitizenTaskInfoEntity.insert(taskInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  public Object deleteAllTasks(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllTasks.acquire();
        db.beginTransaction();
        try {
          // The affected-row count returned here is discarded. An empty table still completes
          // normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAllTasks.release(_stmt);
        }
      }
    }, continuation);
  }
  
  public Object resetCitizenTaskInfoIndex(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfResetCitizenTaskInfoIndex.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfResetCitizenTaskInfoIndex.release(_stmt);
        }
      }
    }, continuation);
  }
  
  // One query object serves every rerun of the LiveData. It is released only in finalize, when the
  // Callable itself is collected.
  public LiveData<List<CitizenTaskInfoEntity>> getAllTasks() {
    final String _sql = "SELECT * FROM citizen_task_info_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only citizen_task_info_table and reruns call() after each write to it.
    // The false argument means the read is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"citizen_task_info_table"}, false, new Callable<List<CitizenTaskInfoEntity>>() {
      public List<CitizenTaskInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCapturedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedOn");
          final int _cursorIndexOfLocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatus");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<CitizenTaskInfoEntity> _result = new ArrayList<CitizenTaskInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CitizenTaskInfoEntity _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCapturedOn;
            if (_cursor.isNull(_cursorIndexOfCapturedOn)) {
              _tmpCapturedOn = null;
            } else {
              _tmpCapturedOn = _cursor.getString(_cursorIndexOfCapturedOn);
            }
            final boolean _tmpLocationStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationStatus);
            // Any non-zero stored value reads as true. For example, 1 and 2 both give true and 0
            // gives false.
            _tmpLocationStatus = _tmp != 0;
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item = new CitizenTaskInfoEntity(_tmpIndex,_tmpTaskId,_tmpPicture,_tmpRemark,_tmpAddress,_tmpCapturedOn,_tmpLocationStatus,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws, which frees it before the
          // exception reaches the LiveData.
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // Every column maps directly to an int, String, boolean or Double, so this DAO needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
