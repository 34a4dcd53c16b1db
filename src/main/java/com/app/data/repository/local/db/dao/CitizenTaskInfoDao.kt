/*
 * Room access to citizen_task_info_table: rows are upserted one at a time, observed as a whole
 * list through LiveData, and removed in bulk.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity

@Dao
interface CitizenTaskInfoDao {
    /**
     * REPLACE overwrites a row with the same key, while an entity left at index 0 gets a fresh key
     * from autoGenerate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskInfo(taskInfo: CitizenTaskInfoEntity)

    @Query("SELECT * FROM citizen_task_info_table")
    fun getAllTasks(): LiveData<List<CitizenTaskInfoEntity>>
    @Query("DELETE FROM citizen_task_info_table")
    suspend fun deleteAllTasks()

    /**
     * The column is written as `index` in backticks because INDEX is an SQL keyword.
     */
    @Query("UPDATE citizen_task_info_table SET `index` = 0")
    suspend fun resetCitizenTaskInfoIndex()

}
