/*
 * Sends profile updates straight to the remote API and keeps districts in the local database: a
 * remote fetch replaces the stored table, and readers get single names or the whole list from
 * there.
 */
package com.app.ui.citizenprofile

import androidx.lifecycle.LiveData
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.util.SingletonHolder

class ProfileDataSource(val repository: Repository){

    companion object : SingletonHolder<ProfileDataSource, Repository>(::ProfileDataSource)

    suspend fun _updateCitizenProfile(param: HashMap<String, Any>)=
        repository.api.apiSalsaInterface.updateCitizenProfile(param)

    suspend fun _getDistricts() {
        val response = repository.api.apiSalsaInterface.getDistrict()
        val list = response.data
        saveDistrictInLocal(list)
    }

    fun _getLocalDistrictList(): LiveData<List<DistrictInfo>> {
        return repository.localStorage.appDB.districtDao.getAll()
    }

    suspend fun _getLocalDistrictName(distId: String): String? {
        return repository.localStorage.appDB.districtDao.getDistrictName(distId)
    }

    private suspend fun saveDistrictInLocal(list: List<DistrictInfo>) {
        // Clearing first makes the table mirror the latest response, so districts the server
        // dropped do not linger; reversing the two calls would erase the fresh rows.
        repository.localStorage.appDB.districtDao.clearTable()
        repository.localStorage.appDB.districtDao.insertAll(list)
    }

}
