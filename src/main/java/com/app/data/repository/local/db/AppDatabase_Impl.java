/*
 * Describes the seven-table schema to Room and builds the database objects around it.
 * createOpenHelper wraps a delegate in a RoomOpenHelper. When the file is opened, the delegate
 * creates or drops the tables, notifies registered callbacks, and compares every table in the file
 * with the expected layout. createInvalidationTracker lists the same tables, so that a write to
 * any of them refreshes queries that observe it. clearAllTables empties the tables in one
 * transaction and then compacts the file. Each DAO getter builds its implementation on first use
 * and shares that one instance afterwards.
 */
package com.app.data.repository.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.data.repository.local.db.dao.UserDao;
import com.app.data.repository.local.db.dao.UserDao_Impl;
import com.app.data.repository.local.db.dao.PlantDao;
import com.app.data.repository.local.db.dao.PlantDao_Impl;
import com.app.data.repository.local.db.dao.DistrictDao;
import com.app.data.repository.local.db.dao.DistrictDao_Impl;
import com.app.data.repository.local.db.dao.NewPlantationDao;
import com.app.data.repository.local.db.dao.NewPlantationDao_Impl;
import com.app.data.repository.local.db.dao.GrowthPlantationDao;
import com.app.data.repository.local.db.dao.GrowthPlantationDao_Impl;
import com.app.data.repository.local.db.dao.CitizenTaskInfoDao;
import com.app.data.repository.local.db.dao.CitizenTaskInfoDao_Impl;
import com.app.data.repository.local.db.dao.PlantationDataDao;
import com.app.data.repository.local.db.dao.PlantationDataDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, found by name at run time. It creates and checks the
 * seven tables of schema version 6 and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and its getter sets it at most once. volatile makes an instance
  // stored by one thread visible to another thread's unlocked first check in that getter.
  private volatile UserDao _userDao;
  
  private volatile PlantDao _plantDao;
  
  private volatile DistrictDao _districtDao;
  
  private volatile NewPlantationDao _newPlantationDao;
  
  private volatile GrowthPlantationDao _growthPlantationDao;
  
  private volatile CitizenTaskInfoDao _citizenTaskInfoDao;
  
  private volatile PlantationDataDao _plantationDataDao;
  
  // The callbacks defined here run when the returned helper opens the file, not when this method
  // returns. On open, RoomOpenHelper picks create, migrate, validate and open steps from the
  // version stored in the file.
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 6 is the schema version. The first hash passed after the delegate is the same
    // string that createAllTables writes into room_master_table, and RoomOpenHelper compares the
    // stored copy with it on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // This runs on a file with no tables, or right after dropAllTables. IF NOT EXISTS lets a
      // repeated run pass without error. Any column changed here must also change in
      // onValidateSchema, or the next open fails the check.
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`caseNo` INTEGER NOT NULL, `caseId` TEXT, `orderDate` TEXT, `judge` TEXT, `petitionerAdvocatets` TEXT, `petitionersName` TEXT, `contact` TEXT, `head` TEXT, `taskStartDate` TEXT, `taskEndDate` TEXT, PRIMARY KEY(`caseNo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `plant_info` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `district_info` (`distCd` TEXT NOT NULL, `distNm` TEXT NOT NULL, PRIMARY KEY(`distCd`))");
        // This is a non-unique index on distNm. onValidateSchema expects exactly this name, column
        // and order, so changing only one of the two places fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_district_info_distNm` ON `district_info` (`distNm`)");
        // AUTOINCREMENT on new_plantation_info, and on growth_plantation below, stops SQLite from
        // giving a deleted row's id to a later row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_plantation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `address` TEXT NOT NULL, `picture` TEXT NOT NULL, `remark` TEXT NOT NULL, `mobileNo` TEXT NOT NULL, `plantId` TEXT NOT NULL, `plantOther` TEXT NOT NULL, `location_status` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_insert` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `growth_plantation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `dist_cd` TEXT NOT NULL, `mobile_no` TEXT NOT NULL, `imgext` TEXT NOT NULL, `image64` TEXT NOT NULL, `latitude2` REAL NOT NULL, `longitude2` REAL NOT NULL, `updated_by` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, `is_insert` INTEGER NOT NULL)");
        // The key column `index` is quoted because INDEX is an SQL keyword. Every other column
        // except locationStatus allows NULL, which matches the nullable fields the DAO binds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `citizen_task_info_table` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `picture` TEXT, `remark` TEXT, `address` TEXT, `capturedOn` TEXT, `locationStatus` INTEGER NOT NULL, `distance` REAL)");
        // picture, picture2, latitude2, longitude2 and picture2_captured_on are the only nullable
        // columns, so a row can be stored without a second picture or its coordinates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `plantation_data` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `captured_on` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `mobile_no` TEXT NOT NULL, `picture` TEXT, `remark` TEXT NOT NULL, `dist_cd` TEXT NOT NULL, `picture2` TEXT, `latitude2` REAL, `longitude2` REAL, `picture2_captured_on` TEXT, `district_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // rather than adding a second one, so the stored identity hash always belongs to the
        // schema just created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f68427913781553ff6e758bfd05041f8')");
      }
      
      // This runs when RoomOpenHelper falls back to a destructive migration. It drops all seven
      // tables and then tells each callback. Room recreates the tables afterwards through
      // createAllTables, so all earlier rows are lost.
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `plant_info`");
        db.execSQL("DROP TABLE IF EXISTS `district_info`");
        db.execSQL("DROP TABLE IF EXISTS `new_plantation_info`");
        db.execSQL("DROP TABLE IF EXISTS `growth_plantation`");
        db.execSQL("DROP TABLE IF EXISTS `citizen_task_info_table`");
        db.execSQL("DROP TABLE IF EXISTS `plantation_data`");
        // mCallbacks stays null when the builder registered no callbacks, hence the check before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }
      
      // Only callbacks are notified here. The tables already exist because RoomOpenHelper runs
      // createAllTables before this.
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }
      
      // The open connection is stored and change tracking starts on it before the callbacks run.
      // Tracking therefore already covers the seven tables by the time a callback executes.
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }
      
      // This clears full-text-search sync triggers before any migration step. None of the seven
      // tables here is a full-text table.
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }
      
      // No work is needed after migrations. The schema check in onValidateSchema follows
      // separately.
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
      
      // Each table as the entities declare it must equal the table found in the file; a
      // difference in any column's type, NOT NULL or key position, or in an index, fails the open.
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The Column arguments are name, type, notNull, primaryKeyPosition, defaultValue and
        // origin. caseNo is NOT NULL at key position 1, and every other UserInfo column is
        // nullable at position 0.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsUserInfo.put("caseNo", new TableInfo.Column("caseNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("caseId", new TableInfo.Column("caseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("orderDate", new TableInfo.Column("orderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("judge", new TableInfo.Column("judge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("petitionerAdvocatets", new TableInfo.Column("petitionerAdvocatets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("petitionersName", new TableInfo.Column("petitionersName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("taskStartDate", new TableInfo.Column("taskStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("taskEndDate", new TableInfo.Column("taskEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // This reads the actual columns, foreign keys and indices of UserInfo from the file.
        // equals then compares that description with the expected one built above.
        final TableInfo _existingUserInfo = TableInfo.read(db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // The check stops at the first table that differs. The message names the table, its
          // entity class and both descriptions, and RoomOpenHelper fails the open with it.
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.app.data.repository.local.db.entity.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPlantInfo = new HashMap<String, TableInfo.Column>(2);
        // Both plant_info columns are NOT NULL TEXT, with id as the single key column.
        _columnsPlantInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantInfo = new TableInfo("plant_info", _columnsPlantInfo, _foreignKeysPlantInfo, _indicesPlantInfo);
        final TableInfo _existingPlantInfo = TableInfo.read(db, "plant_info");
        if (! _infoPlantInfo.equals(_existingPlantInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "plant_info(com.app.data.repository.local.db.entity.PlantInfo).\n"
                  + " Expected:\n" + _infoPlantInfo + "\n"
                  + " Found:\n" + _existingPlantInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsDistrictInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsDistrictInfo.put("distCd", new TableInfo.Column("distCd", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictInfo.put("distNm", new TableInfo.Column("distNm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrictInfo = new HashSet<TableInfo.ForeignKey>(0);
        // The district table is the only one that expects an index.
        final HashSet<TableInfo.Index> _indicesDistrictInfo = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique, on distNm, in ascending order, matching the CREATE
        // INDEX in createAllTables. A file without that index, or with the index under another
        // name, fails the check.
        _indicesDistrictInfo.add(new TableInfo.Index("index_district_info_distNm", false, Arrays.asList("distNm"), Arrays.asList("ASC")));
        final TableInfo _infoDistrictInfo = new TableInfo("district_info", _columnsDistrictInfo, _foreignKeysDistrictInfo, _indicesDistrictInfo);
        final TableInfo _existingDistrictInfo = TableInfo.read(db, "district_info");
        if (! _infoDistrictInfo.equals(_existingDistrictInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "district_info(com.app.data.repository.local.db.entity.DistrictInfo).\n"
                  + " Expected:\n" + _infoDistrictInfo + "\n"
                  + " Found:\n" + _existingDistrictInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNewPlantationInfo = new HashMap<String, TableInfo.Column>(14);
        // All fourteen new_plantation_info columns are NOT NULL, so the expected description has
        // no nullable column.
        _columnsNewPlantationInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("plantOther", new TableInfo.Column("plantOther", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("location_status", new TableInfo.Column("location_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In this table distance is an INTEGER column, while citizen_task_info_table stores
        // distance as REAL. Each check must keep its own table's type.
        _columnsNewPlantationInfo.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPlantationInfo.put("is_insert", new TableInfo.Column("is_insert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewPlantationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewPlantationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewPlantationInfo = new TableInfo("new_plantation_info", _columnsNewPlantationInfo, _foreignKeysNewPlantationInfo, _indicesNewPlantationInfo);
        final TableInfo _existingNewPlantationInfo = TableInfo.read(db, "new_plantation_info");
        if (! _infoNewPlantationInfo.equals(_existingNewPlantationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "new_plantation_info(com.app.data.repository.local.db.entity.NewPlantation).\n"
                  + " Expected:\n" + _infoNewPlantationInfo + "\n"
                  + " Found:\n" + _existingNewPlantationInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsGrowthPlantation = new HashMap<String, TableInfo.Column>(11);
        // pid is a plain NOT NULL INTEGER here, with no foreign key declared to another table, so
        // the foreign-key set stays empty.
        _columnsGrowthPlantation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("dist_cd", new TableInfo.Column("dist_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("imgext", new TableInfo.Column("imgext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("image64", new TableInfo.Column("image64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("latitude2", new TableInfo.Column("latitude2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("longitude2", new TableInfo.Column("longitude2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("updated_by", new TableInfo.Column("updated_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrowthPlantation.put("is_insert", new TableInfo.Column("is_insert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrowthPlantation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrowthPlantation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrowthPlantation = new TableInfo("growth_plantation", _columnsGrowthPlantation, _foreignKeysGrowthPlantation, _indicesGrowthPlantation);
        final TableInfo _existingGrowthPlantation = TableInfo.read(db, "growth_plantation");
        if (! _infoGrowthPlantation.equals(_existingGrowthPlantation)) {
          return new RoomOpenHelper.ValidationResult(false, "growth_plantation(com.app.data.repository.local.db.entity.GrowthPlantation).\n"
                  + " Expected:\n" + _infoGrowthPlantation + "\n"
                  + " Found:\n" + _existingGrowthPlantation);
        }
        final HashMap<String, TableInfo.Column> _columnsCitizenTaskInfoTable = new HashMap<String, TableInfo.Column>(8);
        // `index` is the citizen table's key at position 1. Of the other columns only
        // locationStatus is NOT NULL, so a row may have null text fields and a null distance.
        _columnsCitizenTaskInfoTable.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("capturedOn", new TableInfo.Column("capturedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("locationStatus", new TableInfo.Column("locationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitizenTaskInfoTable.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitizenTaskInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitizenTaskInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitizenTaskInfoTable = new TableInfo("citizen_task_info_table", _columnsCitizenTaskInfoTable, _foreignKeysCitizenTaskInfoTable, _indicesCitizenTaskInfoTable);
        final TableInfo _existingCitizenTaskInfoTable = TableInfo.read(db, "citizen_task_info_table");
        if (! _infoCitizenTaskInfoTable.equals(_existingCitizenTaskInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "citizen_task_info_table(com.app.data.repository.local.db.entity.CitizenTaskInfoEntity).\n"
                  + " Expected:\n" + _infoCitizenTaskInfoTable + "\n"
                  + " Found:\n" + _existingCitizenTaskInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPlantationData = new HashMap<String, TableInfo.Column>(14);
        // id is the plantation_data key. It carries no AUTOINCREMENT in createAllTables, unlike
        // the two plantation tables above.
        _columnsPlantationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("captured_on", new TableInfo.Column("captured_on", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // picture is nullable here, while the picture columns in new_plantation_info and
        // growth_plantation are NOT NULL.
        _columnsPlantationData.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("dist_cd", new TableInfo.Column("dist_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("picture2", new TableInfo.Column("picture2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("latitude2", new TableInfo.Column("latitude2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("longitude2", new TableInfo.Column("longitude2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantationData.put("picture2_captured_on", new TableInfo.Column("picture2_captured_on", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // district_name is the last NOT NULL column. A file whose table lacks it, or allows nulls
        // in it, fails the open.
        _columnsPlantationData.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlantationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlantationData = new TableInfo("plantation_data", _columnsPlantationData, _foreignKeysPlantationData, _indicesPlantationData);
        final TableInfo _existingPlantationData = TableInfo.read(db, "plantation_data");
        if (! _infoPlantationData.equals(_existingPlantationData)) {
          return new RoomOpenHelper.ValidationResult(false, "plantation_data(com.app.data.repository.local.db.entity.PlantationDataEntity).\n"
                  + " Expected:\n" + _infoPlantationData + "\n"
                  + " Found:\n" + _existingPlantationData);
        }
        // This is reached only when all seven tables match, and the open then continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f68427913781553ff6e758bfd05041f8", "a7d6c6210b414d402f4cc9325d6d52d5");
    // The name comes from the builder configuration. A null name gives the framework SQLite helper
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the SQLite implementation can change
    // without touching this schema description.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
  
  // Writes to the seven listed tables invalidate observers of those tables, which is how the
  // citizen task LiveData refreshes. The schema has no shadow tables and no views, so both maps
  // are empty.
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo","plant_info","district_info","new_plantation_info","growth_plantation","citizen_task_info_table","plantation_data");
  }
  
  // This removes every row but keeps the tables, their index and room_master_table, so the schema
  // still validates on the next open.
  public void clearAllTables() {
    // The method throws on the main thread, because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETE statements share one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `plant_info`");
      _db.execSQL("DELETE FROM `district_info`");
      _db.execSQL("DELETE FROM `new_plantation_info`");
      _db.execSQL("DELETE FROM `growth_plantation`");
      _db.execSQL("DELETE FROM `citizen_task_info_table`");
      _db.execSQL("DELETE FROM `plantation_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deleted pages are written from the
      // write-ahead log into the main file. The returned cursor is closed at once, because only
      // the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call sits inside an outer transaction,
      // the shrink is skipped, although the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
  
  // Each DAO interface maps to the converter classes its implementation declares. For example,
  // CitizenTaskInfoDao maps to the empty list returned by its getRequiredConverters.
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantDao.class, PlantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistrictDao.class, DistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewPlantationDao.class, NewPlantationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrowthPlantationDao.class, GrowthPlantationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CitizenTaskInfoDao.class, CitizenTaskInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantationDataDao.class, PlantationDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
  
  // The set is empty because no auto-migration needs a spec instance.
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
  
  // The list is empty, so Room adds no automatic migration steps to the ones it already has.
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }
  
  // The unlocked read returns the cached DAO without locking once it exists. Inside the lock the
  // null check is repeated, so two threads arriving together still create only one UserDao_Impl.
  // Every getter below follows the same pattern.
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
  
  public PlantDao getPlantDao() {
    if (_plantDao != null) {
      return _plantDao;
    } else {
      synchronized(this) {
        if(_plantDao == null) {
          _plantDao = new PlantDao_Impl(this);
        }
        return _plantDao;
      }
    }
  }
  
  // The same pattern gives one DistrictDao_Impl per database instance.
  public DistrictDao getDistrictDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }
  
  public NewPlantationDao getNewPlantationDao() {
    if (_newPlantationDao != null) {
      return _newPlantationDao;
    } else {
      synchronized(this) {
        if(_newPlantationDao == null) {
          _newPlantationDao = new NewPlantationDao_Impl(this);
        }
        return _newPlantationDao;
      }
    }
  }
  
  public GrowthPlantationDao getGrowthPlantationDao() {
    if (_growthPlantationDao != null) {
      return _growthPlantationDao;
    } else {
      synchronized(this) {
        if(_growthPlantationDao == null) {
          _growthPlantationDao = new GrowthPlantationDao_Impl(this);
        }
        return _growthPlantationDao;
      }
    }
  }
  
  // The single CitizenTaskInfoDao_Impl made here shares this database and its invalidation
  // tracker, so its LiveData sees writes from any DAO on this instance.
  public CitizenTaskInfoDao getCitizenTaskInfoDao() {
    if (_citizenTaskInfoDao != null) {
      return _citizenTaskInfoDao;
    } else {
      synchronized(this) {
        if(_citizenTaskInfoDao == null) {
          _citizenTaskInfoDao = new CitizenTaskInfoDao_Impl(this);
        }
        return _citizenTaskInfoDao;
      }
    }
  }
  
  // This is the last lazily built DAO, with the same locking, so at most one
  // PlantationDataDao_Impl exists per database instance.
  public PlantationDataDao getPlantationDataDao() {
    if (_plantationDataDao != null) {
      return _plantationDataDao;
    } else {
      synchronized(this) {
        if(_plantationDataDao == null) {
          _plantationDataDao = new PlantationDataDao_Impl(this);
        }
        return _plantationDataDao;
      }
    }
  }
}
