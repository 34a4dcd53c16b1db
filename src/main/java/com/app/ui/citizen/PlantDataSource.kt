/*
 * Wraps the shared Repository for the citizen screens. It refreshes the plant catalogue from the
 * remote API into a local table and exposes that table as LiveData. It posts citizen details and
 * growth records through two API interfaces, and stores new and growth plantation drafts locally.
 * Plantation-data calls go straight through to the repository. No state is kept beyond the
 * repository reference.
 */
package com.app.ui.citizen

import android.util.Log
import androidx.lifecycle.LiveData
import com.app.data.model.ApiResponse
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.data.repository.local.db.entity.PlantInfo
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

class PlantDataSource(val repository: Repository) {
    companion object : SingletonHolder<PlantDataSource, Repository>(::PlantDataSource)

    /**
     * The request runs before the table is cleared, so if getPlantList throws, the stored list
     * stays as it was. On success the table holds exactly response.data.
     */
    suspend fun _getPlantList() {
        val response = repository.api.apiSalsaInterface.getPlantList()
        repository.localStorage.appDB.plantDao.clearTable()
        repository.localStorage.appDB.plantDao.insertAll(response.data)
    }

    /**
     * Reads come only from the local table, so observers see whatever _getPlantList last stored
     * rather than a network response.
     */
    fun _getLocalPlantList(): LiveData<List<PlantInfo>> {
        val db = repository.localStorage.appDB.plantDao
        return db.all
    }

    suspend fun _submitDetailsCitizen(map: JsonObject): Response<Void> {

        return repository.api.apiSalsaInterface.submitDetailsCitizen(map)

    }

    suspend fun _addPlantationDetailInLocal(plantationInfo: NewPlantation) {
        Log.d("ABC11","2224")

        repository.localStorage.appDB.newPlantationDao.insert(plantationInfo)

    }
    
    suspend fun _addPlantationDetailInLocalGrowth(plantationInfo: GrowthPlantation) {
        Log.d("ABC11","2224")

        repository.localStorage.appDB.growthPlantationDao.insert(plantationInfo)

    }

    suspend fun _submitInsertGrowthRecord(map: JsonObject): ApiResponse<Void> {

        return repository.api.apiGrowthSalsaInterface.InsertGrowthRecord(map)

    }

    suspend fun insertPlantationData(plantationData: List<PlantationDataEntity>) {
        repository.insertPlantationData(plantationData)
    }

    /**
     * Unlike its neighbours this is not a suspend function, so its work runs on the caller's
     * thread.
     */
    fun getAllPlantationDataSync(): List<PlantationDataEntity> {
        return repository.getAllPlantationDataSync()
    }

    suspend fun clearPlantationData() {
        repository.clearPlantationData()
    }

    suspend fun updatePlantationDataById(id: Int, picture2: String?, latitude2: Double?, longitude2: Double?, picture2_captured_on: String?) {
        repository.updatePlantationDataById(id, picture2, latitude2, longitude2, picture2_captured_on)
    }


}
