/*
 * Saves, clears and reads UserInfo rows for the UserDao interface. The constructor compiles a
 * 10-column insert-or-replace and a full delete once. The suspending insertUser, insertAll and
 * clearTable each run in their own transaction through CoroutinesRoom on the shared db. getAll
 * returns LiveData that re-reads the whole table whenever it changes, and it builds each UserInfo
 * through its no-argument constructor and setters.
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

import com.app.data.repository.local.db.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;
  
  private final EntityInsertionAdapter<UserInfo> insertionAdapterOfUserInfo;
  
  private final SharedSQLiteStatement preparedStmtOfClearTable;
  
  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(db) {
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of throwing. The column order sets the bind indices 1 to 10.
        return "INSERT OR REPLACE INTO `UserInfo` (`caseNo`,`caseId`,`orderDate`,`judge`,`petitionerAdvocatets`,`petitionersName`,`contact`,`head`,`taskStartDate`,`taskEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
      
      // caseNo is bound without a null check; each String field binds NULL when it is null.
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getCaseNo());
        if (value.getCaseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaseId());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderDate());
        }
        if (value.getJudge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJudge());
        }
        if (value.getPetitionerAdvocatets() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPetitionerAdvocatets());
        }
        if (value.getPetitionersName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPetitionersName());
        }
        if (value.getContact() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContact());
        }
        if (value.getHead() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHead());
        }
        if (value.getTaskStartDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTaskStartDate());
        }
        if (value.getTaskEndDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTaskEndDate());
        }
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      public String createQuery() {
        String _query = "DELETE FROM UserInfo";
        return _query;
      }
    };
  }
  
  // Writes one row in a transaction; a conflicting row is overwritten rather than causing an
  // error.
  public Object insertUser(final UserInfo userInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfUserInfo.insert(userInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Inserts every element in one transaction, so a failure partway through rolls back the rows
  // already written from this list. Under OR REPLACE, a later element that conflicts with an
  // earlier one in the same list replaces it.
  public Object insertAll(final List<? extends UserInfo> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfUserInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Deletes every row. The statement is released in finally, so it returns to the pool even if the
  // delete throws.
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
  
  // Re-runs the query while it is observed whenever UserInfo changes, including after insertUser,
  // insertAll or clearTable. The false argument means the query runs without a transaction.
  public LiveData<List<UserInfo>> getAll() {
    final String _sql = "SELECT * FROM UserInfo";
    // Kept for every re-run of the callable and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"UserInfo"}, false, new Callable<List<UserInfo>>() {
      public List<UserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Looked up by name, so a missing column throws rather than the code reading the wrong
          // field.
          final int _cursorIndexOfCaseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNo");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfJudge = CursorUtil.getColumnIndexOrThrow(_cursor, "judge");
          final int _cursorIndexOfPetitionerAdvocatets = CursorUtil.getColumnIndexOrThrow(_cursor, "petitionerAdvocatets");
          final int _cursorIndexOfPetitionersName = CursorUtil.getColumnIndexOrThrow(_cursor, "petitionersName");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTaskStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartDate");
          final int _cursorIndexOfTaskEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndDate");
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserInfo _item;
            // Built through the no-argument constructor; each column value is then passed to its
            // setter.
            _item = new UserInfo();
            final int _tmpCaseNo;
            // caseNo has no isNull check, so a NULL reads as 0.
            _tmpCaseNo = _cursor.getInt(_cursorIndexOfCaseNo);
            _item.setCaseNo(_tmpCaseNo);
            final String _tmpCaseId;
            if (_cursor.isNull(_cursorIndexOfCaseId)) {
              _tmpCaseId = null;
            } else {
              _tmpCaseId = _cursor.getString(_cursorIndexOfCaseId);
            }
            _item.setCaseId(_tmpCaseId);
            final String _tmpOrderDate;
            if (_cursor.isNull(_cursorIndexOfOrderDate)) {
              _tmpOrderDate = null;
            } else {
              _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            }
            _item.setOrderDate(_tmpOrderDate);
            final String _tmpJudge;
            if (_cursor.isNull(_cursorIndexOfJudge)) {
              _tmpJudge = null;
            } else {
              _tmpJudge = _cursor.getString(_cursorIndexOfJudge);
            }
            _item.setJudge(_tmpJudge);
            final String _tmpPetitionerAdvocatets;
            if (_cursor.isNull(_cursorIndexOfPetitionerAdvocatets)) {
              _tmpPetitionerAdvocatets = null;
            } else {
              _tmpPetitionerAdvocatets = _cursor.getString(_cursorIndexOfPetitionerAdvocatets);
            }
            _item.setPetitionerAdvocatets(_tmpPetitionerAdvocatets);
            final String _tmpPetitionersName;
            if (_cursor.isNull(_cursorIndexOfPetitionersName)) {
              _tmpPetitionersName = null;
            } else {
              _tmpPetitionersName = _cursor.getString(_cursorIndexOfPetitionersName);
            }
            _item.setPetitionersName(_tmpPetitionersName);
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            _item.setContact(_tmpContact);
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            _item.setHead(_tmpHead);
            final String _tmpTaskStartDate;
            if (_cursor.isNull(_cursorIndexOfTaskStartDate)) {
              _tmpTaskStartDate = null;
            } else {
              _tmpTaskStartDate = _cursor.getString(_cursorIndexOfTaskStartDate);
            }
            _item.setTaskStartDate(_tmpTaskStartDate);
            final String _tmpTaskEndDate;
            if (_cursor.isNull(_cursorIndexOfTaskEndDate)) {
              _tmpTaskEndDate = null;
            } else {
              _tmpTaskEndDate = _cursor.getString(_cursorIndexOfTaskEndDate);
            }
            _item.setTaskEndDate(_tmpTaskEndDate);
            _result.add(_item);
          }
          // An empty table returns an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is collected and returns the query object that was held across
      // re-runs.
      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  // The list is empty because every column is read as int or String with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
