/*
 * Declares the app's Room database at schema version 6 over seven entity tables and keeps one
 * stored instance of it. On its first call, getDatabase builds the database with a chain of
 * migrations from version 1 up to 6. Each migration creates one or two new tables and leaves
 * existing ones alone. When no migration path applies, the destructive fallback wipes the data.
 * Repository and LocalStorage both reach the database and its DAOs through getDatabase.
 */
package com.app.data.repository.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.data.repository.local.db.dao.CitizenTaskInfoDao
import com.app.data.repository.local.db.dao.DistrictDao
import com.app.data.repository.local.db.dao.GrowthPlantationDao
import com.app.data.repository.local.db.dao.NewPlantationDao
import com.app.data.repository.local.db.dao.PlantDao
import com.app.data.repository.local.db.dao.PlantationDataDao
import com.app.data.repository.local.db.dao.UserDao
import com.app.data.repository.local.db.entity.*

@Database(
    entities = [UserInfo::class, PlantInfo::class, DistrictInfo::class, NewPlantation::class, GrowthPlantation::class, CitizenTaskInfoEntity::class, PlantationDataEntity::class],
    version = 6,
    exportSchema = false
)
/**
 * Room generates the implementation of this class and of each abstract DAO getter. Raising the
 * version above 6 needs a matching Migration added in getDatabase, or the destructive fallback
 * drops existing data.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val plantDao: PlantDao
    abstract val districtDao: DistrictDao
    abstract val newPlantationDao: NewPlantationDao
    abstract val growthPlantationDao: GrowthPlantationDao
    abstract val citizenTaskInfoDao: CitizenTaskInfoDao
    abstract val plantationDataDao: PlantationDataDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        /**
         * Adds the district and plant lookup tables. Column names and NOT NULL flags must match
         * the entities exactly, because Room checks the migrated schema against them and throws on
         * any difference.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create district_info and plant_info tables
                database.execSQL("""CREATE TABLE IF NOT EXISTS `district_info` (
                        `distCd` TEXT NOT NULL, 
                        `distNm` TEXT NOT NULL,
                        PRIMARY KEY(`distCd`)
                    )""")
                // The index name follows Room's default index_<table>_<column> pattern for the
                // distNm column.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_district_info_distNm` ON `district_info` (`distNm`)")

                database.execSQL("""CREATE TABLE IF NOT EXISTS `plant_info` (
                        `id` TEXT NOT NULL, 
                        `name` TEXT NOT NULL,
                        PRIMARY KEY(`id`)
                    )""")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create new_plantation_info table
                database.execSQL("""CREATE TABLE IF NOT EXISTS `new_plantation_info` (
                        'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        'plantId' TEXT NOT NULL,
                        'remark' TEXT NOT NULL,
                        'mobileNo' TEXT NOT NULL,
                        'address' TEXT NOT NULL,
                        'latitude' REAL NOT NULL,
                        'longitude' REAL NOT NULL,
                        'accuracy' REAL NOT NULL,
                        'picture' TEXT NOT NULL,
                        'distance' INTEGER NOT NULL,
                        'location_status' INTEGER NOT NULL,
                        'plantOther' TEXT NOT NULL,
                        'is_deleted' INTEGER NOT NULL,
                        'is_insert' INTEGER NOT NULL
                    )""")

            }
        }
        /**
         * Unlike Plantation_data below, this table makes latitude2 and longitude2 NOT NULL, so
         * every growth row must carry both coordinates.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create growth_plantation table
                database.execSQL("""CREATE TABLE IF NOT EXISTS `growth_plantation` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `pid` INTEGER NOT NULL,
                        `dist_cd` TEXT NOT NULL,
                        `mobile_no` TEXT NOT NULL,
                        `imgext` TEXT NOT NULL,
                        `image64` TEXT NOT NULL,
                        `latitude2` REAL NOT NULL,
                        `longitude2` REAL NOT NULL,
                        `updated_by` TEXT NOT NULL,
                        `is_deleted` INTEGER NOT NULL,
                        `is_insert` INTEGER NOT NULL
                    )""")
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create CitizenTaskInfo table
                database.execSQL("""CREATE TABLE IF NOT EXISTS `citizen_task_info_table` (
                        `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `taskId` TEXT,
                        `picture` TEXT,
                        `remark` TEXT,
                        `address` TEXT,
                        `capturedOn` TEXT,
                        `locationStatus` INTEGER NOT NULL,
                        `distance` REAL
                    )""")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create PlantationData table
                database.execSQL("""CREATE TABLE IF NOT EXISTS `Plantation_data` (
                        `id` INTEGER PRIMARY KEY NOT NULL,
                        `address` TEXT NOT NULL,
                        `captured_on` TEXT NOT NULL,
                        `latitude` REAL NOT NULL,
                        `longitude` REAL NOT NULL,
                        `mobile_no` TEXT NOT NULL,
                        `picture` TEXT,
                        `remark` TEXT NOT NULL,
                        `dist_cd` TEXT NOT NULL,
                        `picture2` TEXT,
                        `latitude2` REAL,
                        `longitude2` REAL,
                        `picture2_captured_on` TEXT,
                        `district_name` TEXT NOT NULL
                    )""")
            }
        }

        /**
         * Returns the stored instance when present; otherwise it builds one while holding a lock
         * on the companion. It uses the application context so that the database does not hold on
         * to a shorter-lived context.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Room runs the listed migrations in order; for example, a version 3 file goes
                // through 3→4, 4→5 and 5→6. If a stored version has no path to 6,
                // fallbackToDestructiveMigration drops and recreates every table, and all stored
                // rows are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "pwms_db"
                )  .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6).fallbackToDestructiveMigration().build()
                // The instance is stored before it is returned, so later calls skip the lock and
                // reuse this database.
                INSTANCE = instance
                instance
            }
        }
    }
}
