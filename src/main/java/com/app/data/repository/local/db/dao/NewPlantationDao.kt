/*
 * Room access to new_plantation_info, which follows the same soft-delete scheme: reads and counts
 * filter on is_deleted = 0, and clearTable and delete remove rows outright. Inserts use IGNORE, so
 * a duplicate id leaves the stored row unchanged. getAll and getCount are observed through
 * LiveData, and getAllSurvey is read once.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.app.data.repository.local.db.entity.NewPlantation

@Dao
interface NewPlantationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(t: NewPlantation)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<NewPlantation>)

    @Query("SELECT * FROM new_plantation_info where is_deleted = 0 ORDER BY id DESC")
    fun getAll(): LiveData<List<NewPlantation>>

    @Query("DELETE FROM new_plantation_info")
    suspend fun clearTable()

    @Delete
    suspend fun delete(model: NewPlantation)

    @Update
    suspend fun update(model: NewPlantation)

    /**
     * Only sets the flag, so the row disappears from every filtered query here but remains in the
     * table.
     */
    @Query("UPDATE new_plantation_info SET is_deleted=1 WHERE id= :id")
    suspend fun deleteSurveyInfo(id: Int)

    @Query("SELECT count(id) FROM new_plantation_info where is_deleted = 0")
    fun getCount(): LiveData<Int>

    /**
     * Blocking call that returns the count as a string, for example "0" on an empty table.
     */
    @Query("SELECT ifnull(count(id),0)  FROM new_plantation_info where is_deleted = 0")
    fun getAllCount(): String

    /**
     * Returns rows still flagged is_insert = 1 that are not soft-deleted, read once rather than
     * observed.
     */
    @Query("SELECT * FROM new_plantation_info  where is_insert = 1 and is_deleted = 0 ")
    suspend fun getAllSurvey(): List<NewPlantation>

}
