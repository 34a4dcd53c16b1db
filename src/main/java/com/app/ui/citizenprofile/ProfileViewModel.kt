/*
 * Gives the UI the profile data source: the district list is observed from the local table,
 * getDistricts refreshes that table in the background, and fetch failures reach the screen as
 * one-shot messages in statusMessage.
 */
package com.app.ui.citizenprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.util.singleArgViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ProfileViewModel  constructor(internal val repository: ProfileDataSource)
    : BaseViewModel(){

    internal val statusMessage = MutableLiveData<Event<String>>()
    /**
     * Read once at construction, so a later getDistricts call changes this list only by rewriting
     * the stored table.
     */
    val districtList: LiveData<List<DistrictInfo>> = repository._getLocalDistrictList()

    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")

    }

    suspend fun getLocalDistrictName(distId: String): String? {
        return repository._getLocalDistrictName(distId)
    }

    fun updateCitizenProfile(param: HashMap<String
            , Any>) = launchDataLoad { repository._updateCitizenProfile(param) }

    fun getDistricts() {
        // Because async runs inside this launch, a failure in the fetch cancels the launch and is
        // delivered to handler, which posts it as an error message.
        viewModelScope.launch(handler) {
            awaitAll(
                    async { repository._getDistricts() }
            )
        }

    }
    companion object {
        val FACTORY = singleArgViewModelFactory(::ProfileViewModel)
    }
}
