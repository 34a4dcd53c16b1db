/*
 * Drives the citizen plantation screens by handing each request to PlantDataSource and publishing
 * results through LiveData. fetchCitizenPlantationData pulls the list from the remote service,
 * posts it to _plantationData, then replaces the local table with it. fetchLocalData reads that
 * table back into the same _plantationData, so observers receive one stream whether the data came
 * from the network or the cache. Failures in most paths become Event strings in statusMessage, and
 * the update path edits only the second-picture columns of an existing row.
 */
package com.app.ui.citizen

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.base.BaseViewModel
import com.app.data.model.Event
import com.app.data.repository.local.db.entity.CitizenPlantation
import com.app.data.repository.local.db.entity.CitizenPlantationRequest
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.data.repository.local.db.entity.PlantInfo
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.app.data.repository.local.db.entity.Updateplantation
import com.app.data.repository.remote.Api
import com.app.util.singleArgViewModelFactory
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Built through FACTORY, which passes the single PlantDataSource argument to this constructor.
 */
class PlantViewModel(
    private val dataSource: PlantDataSource
) : BaseViewModel() {
    private val statusMessage = MutableLiveData<Event<String>>()

    /**
     * Obtained once at construction, so the same LiveData instance is exposed for the life of the
     * ViewModel.
     */
    val plantListData: LiveData<List<PlantInfo>> = dataSource._getLocalPlantList()
    /**
     * Taken once from the Api singleton and reused by every remote call in this class.
     */
    private val salsaInterface = Api.getInstance().apiGrowthSalsaInterface
    private val _plantationData = MutableLiveData<List<CitizenPlantation>>()
    val plantationData: MutableLiveData<List<CitizenPlantation>> get() = _plantationData

    /**
     * Receives uncaught failures from getPlantList's coroutine. It assigns value rather than
     * calling postValue, which relies on running on the main thread that viewModelScope uses by
     * default.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
        statusMessage.value = Event("Error: ${exception.localizedMessage}")
    }
    fun getPlantList() {
        // A failure inside the async child cancels the parent launch and reaches handler. The
        // awaited results are discarded, so any data has to reach observers through the data
        // source.
        viewModelScope.launch(handler) {
            listOf(
                async { dataSource._getPlantList() },
            ).awaitAll()
        }
    }
    /**
     * The JSON body goes to the data source unchanged, inside BaseViewModel's launchDataLoad
     * wrapper.
     */
    fun submitDetails(map: JsonObject) = launchDataLoad {
        dataSource._submitDetailsCitizen(map)
    }
    fun submitGrowthDetails(map: JsonObject) = launchDataLoad {
        dataSource._submitInsertGrowthRecord(map)
    }
    fun addPlantationDetailInLocal(
        plantationInfo: NewPlantation){
        // GlobalScope is not tied to this ViewModel, so the insert is not cancelled when the
        // ViewModel is cleared. No handler is attached, so a failure here never reaches
        // statusMessage.
        GlobalScope.launch {
            dataSource._addPlantationDetailInLocal(
                plantationInfo
            )

        }
    }

    fun addPlantationDetailInLocalGrowth(plantationInfo: GrowthPlantation){
        GlobalScope.launch {
            dataSource._addPlantationDetailInLocalGrowth(plantationInfo)

        }
    }

    fun fetchCitizenPlantationData(mobileNo: String) {
        // Runs on the IO dispatcher, which is why every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Prepare the request data
                val requestData = CitizenPlantationRequest(mobileNo)
                val response = salsaInterface.getCitizenPlantation(requestData)

                // Handle response and update LiveData
                if (response.isSuccess) {
                    val citizenPlantationListUnwrapped = response.data
                    if (citizenPlantationListUnwrapped != null) {
                        // Observers get the remote list before the local write starts. If clearing
                        // or inserting then throws, the screen keeps this list while the catch
                        // block posts an error message.
                        _plantationData.postValue(citizenPlantationListUnwrapped) // Update LiveData with fetched data

                        // Clear old data from the local database
                        dataSource.clearPlantationData()

                        // Map to Room entity and insert into local database
                        val newDataList = citizenPlantationListUnwrapped.map { citizenPlantation ->
                            PlantationDataEntity(
                                id = citizenPlantation.id,
                                address = citizenPlantation.address,
                                captured_on = citizenPlantation.captured_on,
                                latitude = citizenPlantation.latitude,
                                longitude = citizenPlantation.longitude,
                                mobile_no = citizenPlantation.mobile_no,
                                picture = citizenPlantation.picture,
                                remark = citizenPlantation.remark,
                                dist_cd = citizenPlantation.dist_cd,
                                picture2 = citizenPlantation.picture2,
                                latitude2 = citizenPlantation.latitude2,
                                longitude2 = citizenPlantation.longitude2,
                                picture2_captured_on = citizenPlantation.picture2_captured_on,
                                district_name = citizenPlantation.district_name
                            )
                        }
                        dataSource.insertPlantationData(newDataList)
                    } else {
                        // A successful response with null data is reported as having no
                        // plantations rather than as a failure.
                        statusMessage.postValue(Event("No plantation data available"))
                    }
                } else {
                    statusMessage.postValue(Event("Failed to fetch plantation data"))
                }
            } catch (e: Exception) {
                // Handle any other exceptions
                statusMessage.postValue(Event("Error: ${e.localizedMessage}"))
            }
        }
    }

    fun fetchLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Treat a null result as an empty list
                val roomPlantations: List<PlantationDataEntity> = dataSource.getAllPlantationDataSync().orEmpty()

                if (roomPlantations.isNotEmpty()) {
                    // Map Room entities to CitizenPlantation model
                    val citizenPlantations = roomPlantations.map { roomPlantation ->
                        CitizenPlantation(
                            id = roomPlantation.id,
                            address = roomPlantation.address,
                            captured_on = roomPlantation.captured_on,
                            latitude = roomPlantation.latitude,
                            longitude = roomPlantation.longitude,
                            mobile_no = roomPlantation.mobile_no,
                            picture = roomPlantation.picture,
                            remark = roomPlantation.remark,
                            dist_cd = roomPlantation.dist_cd,
                            picture2 = roomPlantation.picture2,
                            latitude2 = roomPlantation.latitude2,
                            longitude2 = roomPlantation.longitude2,
                            picture2_captured_on = roomPlantation.picture2_captured_on,
                            district_name = roomPlantation.district_name
                        )
                    }
                    _plantationData.postValue(citizenPlantations)
                } else {
                    Log.d("FetchLocalData", "No data found in the local database.")
                    // Posting an empty list clears any list an observer still shows. For example,
                    // after the table is emptied, the screen shows nothing instead of stale rows.
                    _plantationData.postValue(emptyList())
                }

            } catch (e: Exception) {
                // Errors here are only logged, and _plantationData keeps its previous value.
                Log.e("FetchLocalData", "Error fetching data", e)
            }
        }
    }


    fun updatePlantationDetailInLocal(updatedPlantationInfo: Updateplantation) {
        // This check runs on the caller's thread before any coroutine starts. An id of 0 is
        // rejected without touching the database.
        if (updatedPlantationInfo.id == 0) {
            statusMessage.postValue(Event("Error: Invalid plantation ID"))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the second picture, its coordinates and its capture time change. Every
                // other column of the row keeps its stored value.
                dataSource.updatePlantationDataById(
                    id = updatedPlantationInfo.id,
                    picture2 = updatedPlantationInfo.picture2,
                    latitude2 = updatedPlantationInfo.latitude2,
                    longitude2 = updatedPlantationInfo.longitude2,
                    picture2_captured_on = updatedPlantationInfo.picture2_captured_on
                )
                statusMessage.postValue(Event("Plantation details updated locally"))
            } catch (e: Exception) {
                statusMessage.postValue(Event("Error: ${e.localizedMessage}"))
            }
        }
    }
    companion object {
        /**
         * The factory passes its one argument to the constructor reference, so callers supply only
         * a PlantDataSource.
         */
        val FACTORY = singleArgViewModelFactory(::PlantViewModel)
    }
}
