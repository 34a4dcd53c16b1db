/*
 * Serves the home screen by passing each request to HomeDataSource. Local counts and cached
 * citizen tasks are exposed as LiveData, while submissions and history lookups go through
 * launchDataLoad from BaseViewModel and come back as Resource-typed LiveData. Writes with no
 * return value run in viewModelScope, but logout cleanup runs in GlobalScope. Instances are built
 * through FACTORY, which supplies the HomeDataSource.
 */
package com.app.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.ApiResponse
import com.app.data.model.CitizenTaskInfo
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.TaskInfo
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.data.repository.local.db.entity.UserInfo
import com.app.datasource.HomeDataSource
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeViewModel(private val homeDataSource: HomeDataSource) : BaseViewModel() {
    /**
     * Both count LiveData objects are fetched once, when the view model is constructed.
     */
    val localSurveyCount: LiveData<Int> = homeDataSource._getLocalCachePlantCount()
    val localSurveyCountGrowth: LiveData<Int> = homeDataSource._getLocalCachePlantCountGrowth()
    /**
     * The repository query is deferred until first access, and the same LiveData is returned on
     * every later access.
     */
    val allCitizenTasks: LiveData<List<CitizenTaskInfoEntity>> by lazy {
        homeDataSource.repository.getAllCitizenTaskInfo()
    }

    fun fetchCitizenTaskInfo(mobile: String) {
        // The two calls run in order in one coroutine, so the cache write finishes before the read
        // of all cached tasks.
        viewModelScope.launch {
            // Fetch citizen task info and cache it locally
            homeDataSource.saveCitizenTaskInfoToLocal(mobile)

            // Get all citizen task info
            homeDataSource._getAllCitizenTaskInfo()
        }
    }

    fun logoutUser() {
        // GlobalScope keeps the cleanup running after this view model is cleared, such as when the
        // screen closes on logout. The async block inherits the Main dispatcher and clears the
        // user table, preferences, plantation data and tasks in that order.
        GlobalScope.launch(Dispatchers.Main) {
            // Clear users, preferences, plantation data and tasks
            val result = async {
                homeDataSource.repository.localStorage.appDB.userDao.clearTable()
                homeDataSource.repository.localStorage.appPreference.clearPreferences()
                homeDataSource.repository.clearPlantationData()
                homeDataSource.repository.deleteAllTasks()
            }
            // Wait for the cleanup to finish
            result.await()
        }
    }

    fun getAllUsers(): LiveData<List<UserInfo>> = homeDataSource._getAllUsers()
    fun submitDetails(map: JsonObject): LiveData<Resource<Response<Void>>> = launchDataLoad {
        homeDataSource._submitDetails(map)
    }

    fun submitDetailsPlantation(map: JsonObject): LiveData<Resource<Response<Void>>> = launchDataLoad {
        homeDataSource._submitDetailsPlantation(map)
    }

    fun submitGrowthDetails(map: JsonObject): LiveData<Resource<ApiResponse<Void>>> = launchDataLoad {
        homeDataSource._submitDetailsPlantationGrowth(map)
    }

    fun getUserHistory(caseId: String): LiveData<Resource<Response<List<TaskInfo>>>> = launchDataLoad {
        // Needs a stored mobile number, because a null value throws NullPointerException at the !!
        // operator.
        val userMobileNumber = homeDataSource.repository.localStorage.appPreference.userMobileNumber!!
        homeDataSource._getUserHistory(userMobileNumber, caseId)
    }

    fun getCitizenHistory(): LiveData<Resource<Response<List<CitizenTaskInfo>>>> = launchDataLoad {
        // Reads the citizen mobile number, a separate preference from the one getUserHistory uses.
        val userMobileNumber = homeDataSource.repository.localStorage.appPreference.userMobileNumberCitizen!!
        homeDataSource._getCitizenHistory(userMobileNumber)
    }

    suspend fun getNewPlantation(): List<NewPlantation> = homeDataSource._getNewPlantation()

    suspend fun getNewPlantationGrowth(): List<GrowthPlantation> = homeDataSource._getNewPlantationGrowth()

    fun insertCitizenTaskInfo(taskEntity: CitizenTaskInfoEntity) {
        viewModelScope.launch {
            homeDataSource._insertCitizenTaskInfo(taskEntity)
        }
    }
    suspend fun deleteAllTasks() {
        homeDataSource.deleteAllTasks()
    }

    companion object {
        /**
         * Passes the HomeViewModel constructor reference to singleArgViewModelFactory, so a caller
         * supplies only the HomeDataSource.
         */
        val FACTORY: (HomeDataSource) -> ViewModelProvider.NewInstanceFactory = singleArgViewModelFactory(::HomeViewModel)
    }
}
