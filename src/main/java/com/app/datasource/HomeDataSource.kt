/*
 * HomeDataSource routes home-screen data calls either to remote API interfaces (task submission,
 * history lookups) or to local database DAOs (cached plantation surveys, their counts, citizen
 * tasks). saveCitizenTaskInfoToLocal joins the two paths: it fetches citizen history remotely and
 * writes each item locally, where _getAllCitizenTaskInfo exposes it as LiveData. Every call goes
 * through the single Repository passed to the constructor.
 */
package com.app.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.data.model.ApiResponse
import com.app.data.model.CitizenTaskInfo
import com.app.data.model.Response
import com.app.data.model.TaskInfo
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.data.repository.local.db.entity.UserInfo
import com.app.util.SingletonHolder
import com.google.gson.JsonObject

class HomeDataSource(val repository: Repository) {

    /**
     * Mutable backing field; citizenTaskInfo below exposes this same object typed as read-only
     * LiveData.
     */
    val _citizenTaskInfo = MutableLiveData<List<CitizenTaskInfoEntity>>()
    val citizenTaskInfo: LiveData<List<CitizenTaskInfoEntity>> = _citizenTaskInfo


    fun _getAllUsers(): LiveData<List<UserInfo>> {
        return repository.localStorage.appDB.userDao.getAll()
    }

    /**
     * Insert new Task,server responds with error/success message
     * */
    suspend fun _submitDetails(map: JsonObject): Response<Void> {
        return repository.api.apiInterface.submitDetails(map)
    }

    /**
     * Insert new Task for Citizen,server responds with error/success message
     * */
    suspend fun _submitDetailsPlantation(map: JsonObject): Response<Void> {
        return repository.api.apiSalsaInterface.submitDetailsCitizen(map)
    }

    /**
     * Growth records go to a third API interface and come back as ApiResponse, not Response like
     * the other submit calls.
     */
    suspend fun _submitDetailsPlantationGrowth(map: JsonObject): ApiResponse<Void> {
        return repository.api.apiGrowthSalsaInterface.InsertGrowthRecord(map)
    }


    /**
     * This will return the list of older task for Particular User registered under Particular case id
     * */
    suspend fun _getUserHistory(mobile: String, caseId: String): Response<List<TaskInfo>> {
        return repository.api.apiInterface.getUserHistory(mobile, caseId)
    }

    suspend fun _getCitizenHistory(mobile: String): Response<List<CitizenTaskInfo>> {
        return repository.api.apiSalsaInterface.getCitizenHistory(mobile)
    }




    suspend fun _getNewPlantation(): List<NewPlantation> {
        return repository.localStorage.appDB.newPlantationDao.getAllSurvey()
    }

    /**
     * Removes one cached new-plantation survey by id; the growth table is handled separately by
     * deleteSurveyInfoGrowth.
     */
    suspend fun deleteSurveyInfo(id: Int) {
        repository.localStorage.appDB.newPlantationDao.deleteSurveyInfo(id)
    }

    suspend fun deleteSurveyInfoGrowth(id: Int) {
        repository.localStorage.appDB.growthPlantationDao.deleteSurveyInfo(id)
    }

    /**
     * Not suspending, unlike the list fetch; the result type is whatever the DAO's getCount
     * returns.
     */
    fun _getLocalCachePlantCount() = repository.localStorage.appDB.newPlantationDao.getCount()


    fun _getLocalCachePlantCountGrowth() = repository.localStorage.appDB.growthPlantationDao.getCount()


    // Fetch all growth plantation records from the local database
    suspend fun _getNewPlantationGrowth(): List<GrowthPlantation> {
        return repository.localStorage.appDB.growthPlantationDao.getAllSurvey()
    }

    /**
     * Reads the table that saveCitizenTaskInfoToLocal fills.
     */
    fun _getAllCitizenTaskInfo(): LiveData<List<CitizenTaskInfoEntity>> {
        return repository.localStorage.appDB.citizenTaskInfoDao.getAllTasks()
    }

    suspend fun _insertCitizenTaskInfo(taskInfo: CitizenTaskInfoEntity) {
        repository.insertCitizenTaskInfo(taskInfo)
    }

    /**
     * On a failed response or null data it returns without writing anything. Existing rows are not
     * cleared first, so any replacement of earlier rows rests on the insert's conflict handling;
     * deleteAllTasks is a separate call. For example, a history of 3 tasks leads to 3 separate
     * sequential inserts.
     */
    suspend fun saveCitizenTaskInfoToLocal(mobile: String) {
        // Fetch from API
        val response = _getCitizenHistory(mobile)

        // Check if the response is successful
        if (response.isSuccess()) {
            // Handle potential null data
            val taskInfoList: List<CitizenTaskInfo> = response.data ?: return

            // Map each CitizenTaskInfo to CitizenTaskInfoEntity
            for (taskInfo: CitizenTaskInfo in taskInfoList) {
                // Only these seven fields are copied from each history item into the stored
                // entity.
                val entity = CitizenTaskInfoEntity(
                    taskId = taskInfo.taskId,
                    picture = taskInfo.picture,
                    remark = taskInfo.remark,
                    address = taskInfo.address,
                    capturedOn = taskInfo.capturedOn,
                    locationStatus = taskInfo.locationStatus,
                    distance = taskInfo.distance
                )

                // Insert entity into the local database
                _insertCitizenTaskInfo(entity)
            }
        }
    }

    // Function to delete all records
    suspend fun deleteAllTasks() {
        repository.deleteAllTasks()
    }

    /**
     * Instances are built through SingletonHolder from the constructor reference, keyed by a
     * Repository argument.
     */
    companion object : SingletonHolder<HomeDataSource, Repository>(::HomeDataSource)
}
