package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.PlantInfo

@Dao
interface PlantDao : BaseDao<PlantInfo> {

    /**
     * The LiveData emits the full list again whenever plant_info changes.
     */
    @get:Query("SELECT * FROM plant_info")
    val all: LiveData<List<PlantInfo>>

    @Query("DELETE FROM plant_info")
    suspend fun clearTable()

}
