/*
 * Stores, rewrites and reads rows of the plantation_data table for the PlantationDataDao
 * interface. The constructor compiles three statements once against the shared RoomDatabase: a
 * 14-column insert, a full delete and an update of the second-picture columns by id. The
 * suspending write methods reuse these statements, and each runs its statement inside its own
 * transaction through CoroutinesRoom. Reads come in two forms: getAllData returns LiveData that
 * re-queries whenever the table changes, and getAllPlantationDataSync blocks the calling thread.
 * Both reads map each row to a PlantationDataEntity in the same way, and the writes and reads
 * share nothing but db and the table.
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

import com.app.data.repository.local.db.entity.PlantationDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantationDataDao_Impl implements PlantationDataDao {
  // Database handle supplied by the caller; every statement, transaction and query in this class
  // runs against it.
  private final RoomDatabase db;
  
  // Holds the one insert statement and binds a single entity per execution, so a whole list reuses
  // the same compiled statement.
  private final EntityInsertionAdapter<PlantationDataEntity> insertionAdapterOfPlantationDataEntity;
  
  // Pooled compiled statements: acquire hands one out and release returns it, so every caller
  // pairs the two, as each write method does in its finally block.
  private final SharedSQLiteStatement preparedStmtOfClearData;
  
  private final SharedSQLiteStatement preparedStmtOfUpdateById;
  
  public PlantationDataDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPlantationDataEntity = new EntityInsertionAdapter<PlantationDataEntity>(db) {
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 14 below. OR ABORT makes a constraint
        // violation, such as a repeated key, throw instead of replacing the row. SQLite matches
        // table names case-insensitively, so Plantation_data is the same table the queries call
        // plantation_data.
        return "INSERT OR ABORT INTO `Plantation_data` (`id`,`address`,`captured_on`,`latitude`,`longitude`,`mobile_no`,`picture`,`remark`,`dist_cd`,`picture2`,`latitude2`,`longitude2`,`picture2_captured_on`,`district_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      // Fills the ? slots for one entity. Each nullable String or Double field binds SQL NULL when
      // it is null, while id, latitude and longitude are bound without a null check.
      public void bind(SupportSQLiteStatement stmt, PlantationDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCaptured_on() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaptured_on());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        if (value.getMobile_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile_no());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicture());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDist_cd());
        }
        if (value.getPicture2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPicture2());
        }
        // latitude2 and longitude2 are boxed Doubles, so a missing second position is stored as
        // NULL rather than 0.
        if (value.getLatitude2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude2());
        }
        if (value.getLongitude2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude2());
        }
        if (value.getPicture2_captured_on() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPicture2_captured_on());
        }
        if (value.getDistrict_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDistrict_name());
        }
      }
    };
    // No WHERE clause, so every row goes; on an empty table this changes nothing and raises no
    // error.
    this.preparedStmtOfClearData = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM plantation_data";
        return _query;
      }
    };
    this.preparedStmtOfUpdateById = new SharedSQLiteStatement(db) {
      public String createQuery() {
        // Sets the four second-picture columns on the row whose id matches. Slots 1 to 4 take the
        // new values and slot 5 takes the id, matching the binds in updateById.
        String _query = " UPDATE plantation_data \n    SET \n        picture2 = ?,\n        latitude2 = ?,\n        longitude2 = ?,\n        picture2_captured_on = ? \n    WHERE id = ? ";
        return _query;
      }
    };
  }
  
  // Inserts the whole list in one transaction: if any row fails, endTransaction runs without
  // setTransactionSuccessful and none of the list's rows are kept. An empty list commits an empty
  // transaction. The true argument marks the work as a transaction for CoroutinesRoom, and the
  // returned Object is the suspend result for the given continuation.
  public Object insertAll(final List<PlantationDataEntity> plantationData,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPlantationDataEntity.insert(plantationData);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Acquires the shared statement before the transaction and releases it only after the
  // transaction ends, so it goes back to the pool even when the delete throws.
  public Object clearData(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfClearData.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearData.release(_stmt);
        }
      }
    }, continuation);
  }
  
  // A null argument clears the matching column rather than leaving it unchanged. For example,
  // updateById(7, "a.jpg", null, null, null) stores a.jpg and sets latitude2, longitude2 and
  // picture2_captured_on to NULL on row 7. The affected-row count is ignored, so an id with no row
  // changes nothing and raises no error.
  public Object updateById(final int id, final String picture2, final Double latitude2,
      final Double longitude2, final String picture2_captured_on, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateById.acquire();
        int _argIndex = 1;
        if (picture2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, picture2);
        }
        _argIndex = 2;
        if (latitude2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, latitude2);
        }
        _argIndex = 3;
        if (longitude2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, longitude2);
        }
        _argIndex = 4;
        if (picture2_captured_on == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, picture2_captured_on);
        }
        _argIndex = 5;
        // The id goes last because it fills the WHERE slot that follows the four SET slots.
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdateById.release(_stmt);
        }
      }
    }, continuation);
  }
  
  // Returns LiveData that runs the query while it is observed. It runs again whenever the
  // invalidation tracker reports a change to plantation_data, including changes made by the write
  // methods above. The false argument means the query runs outside a transaction.
  public LiveData<List<PlantationDataEntity>> getAllData() {
    final String _sql = "SELECT * FROM plantation_data";
    // Acquired once and reused by every re-run of the callable, so it is released in finalize
    // instead of after each query; 0 is the number of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"plantation_data"}, false, new Callable<List<PlantationDataEntity>>() {
      public List<PlantationDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up by name, so the SELECT * column order need not match the insert
          // order, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCapturedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_on");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfPicture2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture2");
          final int _cursorIndexOfLatitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude2");
          final int _cursorIndexOfLongitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude2");
          final int _cursorIndexOfPicture2CapturedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "picture2_captured_on");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          // Sized from the row count so the list never has to grow; an empty table yields an empty
          // list, not null.
          final List<PlantationDataEntity> _result = new ArrayList<PlantationDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlantationDataEntity _item;
            final int _tmpId;
            // id, latitude and longitude are read without an isNull check, so a NULL in any of
            // them reads as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCaptured_on;
            if (_cursor.isNull(_cursorIndexOfCapturedOn)) {
              _tmpCaptured_on = null;
            } else {
              _tmpCaptured_on = _cursor.getString(_cursorIndexOfCapturedOn);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpMobile_no;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobile_no = null;
            } else {
              _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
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
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpPicture2;
            if (_cursor.isNull(_cursorIndexOfPicture2)) {
              _tmpPicture2 = null;
            } else {
              _tmpPicture2 = _cursor.getString(_cursorIndexOfPicture2);
            }
            // Boxed so that a NULL column comes back as null instead of 0.0.
            final Double _tmpLatitude2;
            if (_cursor.isNull(_cursorIndexOfLatitude2)) {
              _tmpLatitude2 = null;
            } else {
              _tmpLatitude2 = _cursor.getDouble(_cursorIndexOfLatitude2);
            }
            final Double _tmpLongitude2;
            if (_cursor.isNull(_cursorIndexOfLongitude2)) {
              _tmpLongitude2 = null;
            } else {
              _tmpLongitude2 = _cursor.getDouble(_cursorIndexOfLongitude2);
            }
            final String _tmpPicture2_captured_on;
            if (_cursor.isNull(_cursorIndexOfPicture2CapturedOn)) {
              _tmpPicture2_captured_on = null;
            } else {
              _tmpPicture2_captured_on = _cursor.getString(_cursorIndexOfPicture2CapturedOn);
            }
            final String _tmpDistrict_name;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrict_name = null;
            } else {
              _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
            }
            // The constructor arguments are positional, so adding or reordering entity fields
            // means changing this call to match.
            _item = new PlantationDataEntity(_tmpId,_tmpAddress,_tmpCaptured_on,_tmpLatitude,_tmpLongitude,_tmpMobile_no,_tmpPicture,_tmpRemark,_tmpDist_cd,_tmpPicture2,_tmpLatitude2,_tmpLongitude2,_tmpPicture2_captured_on,_tmpDistrict_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement stays open for the next one.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is garbage-collected, because the
      // LiveData may run it many times before then.
      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // Does the same mapping as getAllData, but runs it once on the calling thread and returns a
  // snapshot that does not update. The call blocks, so Room's main-thread check applies unless the
  // database allows main-thread queries.
  public List<PlantationDataEntity> getAllPlantationDataSync() {
    final String _sql = "SELECT * FROM plantation_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is inside a suspending transaction, where this blocking read is not
    // allowed.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCapturedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_on");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
      final int _cursorIndexOfPicture2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture2");
      final int _cursorIndexOfLatitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude2");
      final int _cursorIndexOfLongitude2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude2");
      final int _cursorIndexOfPicture2CapturedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "picture2_captured_on");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final List<PlantationDataEntity> _result = new ArrayList<PlantationDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantationDataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCaptured_on;
        if (_cursor.isNull(_cursorIndexOfCapturedOn)) {
          _tmpCaptured_on = null;
        } else {
          _tmpCaptured_on = _cursor.getString(_cursorIndexOfCapturedOn);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpMobile_no;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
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
        final String _tmpDist_cd;
        if (_cursor.isNull(_cursorIndexOfDistCd)) {
          _tmpDist_cd = null;
        } else {
          _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
        }
        final String _tmpPicture2;
        if (_cursor.isNull(_cursorIndexOfPicture2)) {
          _tmpPicture2 = null;
        } else {
          _tmpPicture2 = _cursor.getString(_cursorIndexOfPicture2);
        }
        final Double _tmpLatitude2;
        if (_cursor.isNull(_cursorIndexOfLatitude2)) {
          _tmpLatitude2 = null;
        } else {
          _tmpLatitude2 = _cursor.getDouble(_cursorIndexOfLatitude2);
        }
        final Double _tmpLongitude2;
        if (_cursor.isNull(_cursorIndexOfLongitude2)) {
          _tmpLongitude2 = null;
        } else {
          _tmpLongitude2 = _cursor.getDouble(_cursorIndexOfLongitude2);
        }
        final String _tmpPicture2_captured_on;
        if (_cursor.isNull(_cursorIndexOfPicture2CapturedOn)) {
          _tmpPicture2_captured_on = null;
        } else {
          _tmpPicture2_captured_on = _cursor.getString(_cursorIndexOfPicture2CapturedOn);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        _item = new PlantationDataEntity(_tmpId,_tmpAddress,_tmpCaptured_on,_tmpLatitude,_tmpLongitude,_tmpMobile_no,_tmpPicture,_tmpRemark,_tmpDist_cd,_tmpPicture2,_tmpLatitude2,_tmpLongitude2,_tmpPicture2_captured_on,_tmpDistrict_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getAllData, this method releases the statement right after its single run.
      _statement.release();
    }
  }
  
  // The list is empty because every column maps straight to String, int, double or Double without
  // a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
