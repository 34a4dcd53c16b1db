/*
 * Room access to growth_plantation, where rows are deleted softly through the is_deleted flag. The
 * list, count and survey queries only see rows with is_deleted = 0, so a soft-deleted row vanishes
 * from observers but stays stored. clearTable and delete remove rows for real. Both inserts use
 * IGNORE, so a row whose id already exists is skipped without error.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.app.data.repository.local.db.entity.GrowthPlantation

@Dao
interface GrowthPlantationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(t: GrowthPlantation)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<GrowthPlantation>)

    @Query("SELECT * FROM growth_plantation where is_deleted = 0 ORDER BY id DESC")
    fun getAll(): LiveData<List<GrowthPlantation>>

    @Query("DELETE FROM growth_plantation")
    suspend fun clearTable()

    @Delete
    suspend fun delete(model: GrowthPlantation)

    @Update
    suspend fun update(model: GrowthPlantation)

    /**
     * Soft delete: the row stays, but getAll, getCount and getAllSurvey no longer return it.
     */
    @Query("UPDATE growth_plantation SET is_deleted=1 WHERE id= :id")
    suspend fun deleteSurveyInfo(id: Int)

    @Query("SELECT count(id) FROM growth_plantation where is_deleted = 0")
    fun getCount(): LiveData<Int>

    /**
     * Not suspend and not LiveData, so it blocks the caller, and Room rejects it on the main
     * thread unless the database allows that; the count comes back as text, for example "3".
     */
    @Query("SELECT ifnull(count(id),0)  FROM growth_plantation where is_deleted = 0")
    fun getAllCount(): String

    @Query("SELECT * FROM growth_plantation  where is_insert = 1 and is_deleted = 0 ")
    suspend fun getAllSurvey(): List<GrowthPlantation>

}
