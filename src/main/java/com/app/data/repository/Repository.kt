/*
 * Wraps the Room DAOs for citizen tasks and plantation data, alongside shared Api and LocalStorage
 * objects. The constructor is private, so instances come through the companion. init takes both
 * DAOs from AppDatabase.getDatabase, which returns its stored instance once one exists. Writes are
 * suspend calls, and reads come back as LiveData or a plain list.
 */
package com.app.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.app.data.repository.local.LocalStorage
import com.app.data.repository.local.db.AppDatabase
import com.app.data.repository.local.db.dao.CitizenTaskInfoDao
import com.app.data.repository.local.db.dao.PlantationDataDao
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.app.data.repository.remote.Api
import com.app.util.SingletonHolder

open class Repository private constructor(context: Context) {

    /**
     * Hands the private constructor to SingletonHolder, so instances are made through the
     * companion rather than by callers.
     */
    companion object : SingletonHolder<Repository, Context>(::Repository)

    val api: Api = Api.getInstance()
    val localStorage: LocalStorage = LocalStorage.getInstance(context)

    private val citizenTaskInfoDao: CitizenTaskInfoDao
    private val plantationDataDao: PlantationDataDao
    init {
        val appDatabase = AppDatabase.getDatabase(context)
        citizenTaskInfoDao = appDatabase.citizenTaskInfoDao
        plantationDataDao = appDatabase.plantationDataDao
    }

    // CitizenTaskInfo related methods
    suspend fun insertCitizenTaskInfo(taskInfo: CitizenTaskInfoEntity) {
        citizenTaskInfoDao.insertTaskInfo(taskInfo)
    }

    fun getAllCitizenTaskInfo(): LiveData<List<CitizenTaskInfoEntity>> {
        return citizenTaskInfoDao.getAllTasks()
    }

    /**
     * Runs the two DAO calls one after the other in the caller's coroutine: rows are cleared
     * first, then the index reset runs.
     */
    suspend fun deleteAllTasks() {
        citizenTaskInfoDao.deleteAllTasks()
        citizenTaskInfoDao.resetCitizenTaskInfoIndex()
    }

    // Plantation data related methods
    suspend fun insertPlantationData(plantationData: List<PlantationDataEntity>) {
        plantationDataDao.insertAll(plantationData)
    }

    /**
     * This is not a suspend call, so the query runs on the calling thread, and the database
     * builder does not allow main-thread queries.
     */
    fun getAllPlantationDataSync(): List<PlantationDataEntity> {
        return plantationDataDao.getAllPlantationDataSync()
    }

    suspend fun clearPlantationData() {
        plantationDataDao.clearData()
    }

    /**
     * The nullable arguments match the nullable picture2, latitude2, longitude2 and
     * picture2_captured_on columns of Plantation_data.
     */
    suspend fun updatePlantationDataById(
        id: Int,
        picture2: String?,
        latitude2: Double?,
        longitude2: Double?,
        picture2_captured_on: String?
    ) {
        plantationDataDao.updateById(id, picture2, latitude2, longitude2, picture2_captured_on)
    }
}
