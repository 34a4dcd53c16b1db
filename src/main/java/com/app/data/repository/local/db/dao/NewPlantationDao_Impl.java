/*
 * Keeps plantation records in the new_plantation_info table and hands them to callers as
 * NewPlantation objects, through suspending writes or LiveData. The constructor builds the insert,
 * delete and update adapters and two shared statements up front, and the write methods reuse them
 * against the same db. Insertion and update bind the same fourteen columns in the same order,
 * while deletion binds only the id. Reads map each cursor row back into a fresh NewPlantation by
 * column name. Soft and hard delete sit side by side: deleteSurveyInfo only sets is_deleted, and
 * the four reads filter on is_deleted = 0, whereas delete and clearTable remove rows.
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

import com.app.data.repository.local.db.entity.NewPlantation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the new_plantation_info table (plantation drafts kept on the device). Writes are
 * suspending calls, each in its own transaction; the list and the count come as LiveData that
 * refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewPlantationDao_Impl implements NewPlantationDao {
  // Every adapter, shared statement and query in this class runs against this database, and the
  // write methods open their transactions on it.
  private final RoomDatabase db;
  
  // Writes all fourteen columns; positions 1 to 14 in bind follow the column list in createQuery,
  // so adding a column means changing both in step.
  private final EntityInsertionAdapter<NewPlantation> insertionAdapterOfNewPlantation;
  
  // Matches rows by id alone, so the other fields of the passed entity play no part in which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<NewPlantation> deletionAdapterOfNewPlantation;
  
  // Rewrites every column of the row whose id equals the entity's id; the id appears twice, once
  // in SET and once in WHERE.
  private final EntityDeletionOrUpdateAdapter<NewPlantation> updateAdapterOfNewPlantation;
  
  // Holds one compiled statement that clearTable borrows with acquire and hands back with release,
  // so repeated calls reuse it.
  private final SharedSQLiteStatement preparedStmtOfClearTable;
  
  // Borrowed and returned by deleteSurveyInfo in the same way; its one parameter is the row id.
  private final SharedSQLiteStatement preparedStmtOfDeleteSurveyInfo;
  
  // Only builds the adapters and shared statements; no SQL runs until a method is called.
  public NewPlantationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfNewPlantation = new EntityInsertionAdapter<NewPlantation>(db) {
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the next id when the entity's id is still 0; any
        // other id is stored as given, and OR IGNORE keeps the row already stored under it.
        return "INSERT OR IGNORE INTO `new_plantation_info` (`id`,`latitude`,`longitude`,`accuracy`,`address`,`picture`,`remark`,`mobileNo`,`plantId`,`plantOther`,`location_status`,`distance`,`is_deleted`,`is_insert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      // A null string field is bound as SQL NULL rather than skipped, so every placeholder gets a
      // value; the numeric fields have no null branch and are bound as they come.
      public void bind(SupportSQLiteStatement stmt, NewPlantation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAccuracy());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicture());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileNo());
        }
        if (value.getPlantId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlantId());
        }
        if (value.getPlantOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlantOther());
        }
        stmt.bindLong(11, value.getLocation_status());
        stmt.bindLong(12, value.getDistance());
        // The two flags are bound as integers; these are the columns getAll, getCount, getAllCount
        // and getAllSurvey filter on.
        stmt.bindLong(13, value.isDeleted());
        stmt.bindLong(14, value.isInsert());
      }
    };
    this.deletionAdapterOfNewPlantation = new EntityDeletionOrUpdateAdapter<NewPlantation>(db) {
      public String createQuery() {
        return "DELETE FROM `new_plantation_info` WHERE `id` = ?";
      }
      
      // If no row has this id, the DELETE removes nothing and no error is raised.
      public void bind(SupportSQLiteStatement stmt, NewPlantation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfNewPlantation = new EntityDeletionOrUpdateAdapter<NewPlantation>(db) {
      public String createQuery() {
        // With OR ABORT a constraint failure throws out of the statement; in update that skips
        // setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `new_plantation_info` SET `id` = ?,`latitude` = ?,`longitude` = ?,`accuracy` = ?,`address` = ?,`picture` = ?,`remark` = ?,`mobileNo` = ?,`plantId` = ?,`plantOther` = ?,`location_status` = ?,`distance` = ?,`is_deleted` = ?,`is_insert` = ? WHERE `id` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, NewPlantation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAccuracy());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicture());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileNo());
        }
        if (value.getPlantId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlantId());
        }
        if (value.getPlantOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlantOther());
        }
        stmt.bindLong(11, value.getLocation_status());
        stmt.bindLong(12, value.getDistance());
        stmt.bindLong(13, value.isDeleted());
        stmt.bindLong(14, value.isInsert());
        // Position 15 feeds the WHERE clause with the same id as position 1, so the key stays put,
        // and an entity whose id is in no row changes nothing.
        stmt.bindLong(15, value.getId());
      }
    };
    // Removes every row, soft-deleted ones included.
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM new_plantation_info";
        return _query;
      }
    };
    // Soft delete: only the flag changes, the row stays in the table.
    this.preparedStmtOfDeleteSurveyInfo = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "UPDATE new_plantation_info SET is_deleted=1 WHERE id= ?";
        return _query;
      }
    };
  }
  
  // Suspends while CoroutinesRoom runs the block with its transaction flag set.
  public Object insert(final NewPlantation t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfNewPlantation.insert(t);
          // Success is marked only after the adapter returns, so a thrown exception leaves the
          // insert uncommitted when endTransaction runs.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // The whole list goes into one transaction, so a failure on any entity keeps none of them. Two
  // entities with id 0 both get new ids; two with the same nonzero id leave one row, the one
  // already stored or else the first in the list.
  public Object insertAll(final List<NewPlantation> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfNewPlantation.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // A hard delete: the row leaves the table, whereas deleteSurveyInfo keeps it with the flag set.
  public Object delete(final NewPlantation model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfNewPlantation.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // The WHERE clause looks only at id, so a soft-deleted row can be updated too; writing back an
  // entity read earlier with is_deleted 0 sets the flag back to 0 and the row shows again in the
  // reads.
  public Object update(final NewPlantation model, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfNewPlantation.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // The statement is acquired before the transaction and released in finally after endTransaction,
  // so it goes back to the shared holder even when the DELETE throws.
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
  
  // Binds the id before opening the transaction; an id with no row updates nothing. A flagged row
  // drops out of all four reads, yet its id stays taken, so a later insert with that id is
  // ignored.
  public Object deleteSurveyInfo(final int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSurveyInfo.acquire();
        int _argIndex = 1;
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
  
  public LiveData<List<NewPlantation>> getAll() {
    // Rows come highest id first.
    final String _sql = "SELECT * FROM new_plantation_info where is_deleted = 0 ORDER BY id DESC";
    // One statement serves every rerun of the callable below, so it is released in finalize, when
    // the callable is garbage collected, rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever the invalidation tracker reports a change to new_plantation_info;
    // false means the run is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"new_plantation_info"}, false, new Callable<List<NewPlantation>>() {
      public List<NewPlantation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order in the table
          // does not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfPlantOther = CursorUtil.getColumnIndexOrThrow(_cursor, "plantOther");
          final int _cursorIndexOfLocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "location_status");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "is_insert");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<NewPlantation> _result = new ArrayList<NewPlantation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewPlantation _item;
            _item = new NewPlantation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final float _tmpAccuracy;
            _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final String _tmpAddress;
            // A NULL text column comes back as null, not as an empty string.
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            _item.setPicture(_tmpPicture);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            _item.setMobileNo(_tmpMobileNo);
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            _item.setPlantId(_tmpPlantId);
            final String _tmpPlantOther;
            if (_cursor.isNull(_cursorIndexOfPlantOther)) {
              _tmpPlantOther = null;
            } else {
              _tmpPlantOther = _cursor.getString(_cursorIndexOfPlantOther);
            }
            _item.setPlantOther(_tmpPlantOther);
            final int _tmpLocation_status;
            _tmpLocation_status = _cursor.getInt(_cursorIndexOfLocationStatus);
            _item.setLocation_status(_tmpLocation_status);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Every row reaching here has is_deleted 0, because of the WHERE clause.
            _item.setDeleted(_tmpIsDeleted);
            final int _tmpIsInsert;
            _tmpIsInsert = _cursor.getInt(_cursorIndexOfIsInsert);
            _item.setInsert(_tmpIsInsert);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement stays alive for the next one.
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  public LiveData<Integer> getCount() {
    // count(id) yields one row even on an empty table, so the LiveData carries 0 then. Example:
    // three rows, one flagged by deleteSurveyInfo, gives 2.
    final String _sql = "SELECT count(id) FROM new_plantation_info where is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as getAll, so both refresh after any write here, soft delete
    // included.
    return db.getInvalidationTracker().createLiveData(new String[]{"new_plantation_info"}, false, new Callable<Integer>() {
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

      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // Returns the count as text through getString, for example "2" for two unflagged rows and "0"
  // for none.
  public String getAllCount() {
    final String _sql = "SELECT ifnull(count(id),0)  FROM new_plantation_info where is_deleted = 0";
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
      // Released right after this single run, unlike the LiveData queries, whose statement lives
      // as long as their callable.
      _statement.release();
    }
  }
  
  public Object getAllSurvey(Continuation<? super List<NewPlantation>> continuation) {
    // Only rows whose is_insert is 1 and is_deleted is 0; with no ORDER BY the SQL leaves their
    // order open.
    final String _sql = "SELECT * FROM new_plantation_info  where is_insert = 1 and is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the call suspends until the list is built.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<NewPlantation>>() {
      public List<NewPlantation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfPlantOther = CursorUtil.getColumnIndexOrThrow(_cursor, "plantOther");
          final int _cursorIndexOfLocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "location_status");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "is_insert");
          // An empty result gives an empty list.
          final List<NewPlantation> _result = new ArrayList<NewPlantation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewPlantation _item;
            _item = new NewPlantation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final float _tmpAccuracy;
            _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            _item.setPicture(_tmpPicture);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            _item.setMobileNo(_tmpMobileNo);
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            _item.setPlantId(_tmpPlantId);
            final String _tmpPlantOther;
            if (_cursor.isNull(_cursorIndexOfPlantOther)) {
              _tmpPlantOther = null;
            } else {
              _tmpPlantOther = _cursor.getString(_cursorIndexOfPlantOther);
            }
            _item.setPlantOther(_tmpPlantOther);
            final int _tmpLocation_status;
            _tmpLocation_status = _cursor.getInt(_cursorIndexOfLocationStatus);
            _item.setLocation_status(_tmpLocation_status);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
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
          // Cursor and statement are both released in finally, since this query runs once per
          // call.
          _statement.release();
        }
      }
    }, continuation);
  }
  
  // An empty list: no column of NewPlantation needs a type converter, as each maps to a number or
  // a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
