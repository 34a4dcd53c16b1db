/*
 * Room access to plantation_data. It offers a batch insert that skips conflicting rows, a wipe, a
 * list observed newest-first, a blocking read, and an update that fills in a row's second capture.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.data.repository.local.db.entity.PlantationDataEntity

@Dao
interface PlantationDataDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(plantationData: List<PlantationDataEntity>)

    @Query("DELETE FROM plantation_data ")
    suspend fun clearData()

    @Query("SELECT * FROM plantation_data  ORDER BY id DESC")
    fun getAllData(): LiveData<List<PlantationDataEntity>>

    /**
     * Blocks the calling thread; unlike getAllData it sets no order.
     */
    @Query("SELECT * FROM plantation_data")
    fun getAllPlantationDataSync(): List<PlantationDataEntity>

    /**
     * Overwrites only the four second-capture columns of row id. A null argument stores NULL, and
     * an id with no row changes nothing.
     */
    @Query("""
        UPDATE plantation_data 
        SET 
            picture2 = :picture2, 
            latitude2 = :latitude2, 
            longitude2 = :longitude2, 
            picture2_captured_on = :picture2_captured_on 
        WHERE id = :id
    """)
    suspend fun updateById(
        id: Int,
        picture2: String?,
        latitude2: Double?,
        longitude2: Double?,
        picture2_captured_on: String?
    )

}
