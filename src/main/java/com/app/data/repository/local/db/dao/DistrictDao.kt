/*
 * Room queries for district_info on top of BaseDao: the full list as LiveData, a name lookup by
 * district code, and a wipe of the table.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.app.base.BaseDao
import com.app.data.repository.local.db.entity.DistrictInfo

@Dao
interface DistrictDao : BaseDao<DistrictInfo> {

    @Query("SELECT * FROM district_info ")
    fun getAll(): LiveData<List<DistrictInfo>>

    /**
     * Returns null when no row has that code.
     */
    @Query("SELECT distNm FROM district_info WHERE distCd = :districtId LIMIT 1")
    suspend fun getDistrictName(districtId: String): String?

    @Query("DELETE FROM district_info")
    suspend fun clearTable()

}
