/*
 * Declares the suspend Retrofit calls for the citizen flow on Api's second base URL. District and
 * plant lists are fetched with GET. OTP generation, OTP validation, profile registration, task
 * submission and task history are sent with POST. Validation and registration both return a
 * CitizenProfileInfo wrapped in Response, the same type AppPreferenceStorage keeps as JSON.
 */
package com.app.data.repository.remote

import com.app.data.model.CitizenProfileInfo
import com.app.data.model.CitizenTaskInfo
import com.app.data.model.OTPInfo
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.PlantInfo
import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SalsaInterface {

    @GET("citizens/district")
    suspend fun getDistrict(): Response<List<DistrictInfo>>

    @GET("citizens/get_plant_list")
    suspend fun getPlantList(): Response<List<PlantInfo>>

    /**
     * The argument is named mobileNumber but is sent under the query key contact.
     */
    @POST("citizens/generate_otp_for_citizen_mobile")
    suspend fun getOTPCitizen(@Query("contact")mobileNumber:String): OTPInfo

    @POST("citizens/validate_otp")
    suspend fun loginCitizen(@Query("contact")contact:String, @Query("otp")otp:String): Response<CitizenProfileInfo>

    /**
     * The Gson converter writes the map as a JSON object whose field names are the map keys.
     */
    @POST("citizens/restCitiRegistration")
    suspend fun updateCitizenProfile(@Body map:HashMap<String,Any>): Response<CitizenProfileInfo>

    /**
     * The JsonObject is sent as the request body unchanged.
     */
    @POST("citizens/citizensTask")
    suspend fun submitDetailsCitizen(@Body hashMap: JsonObject): Response<Void>

    @Headers("Content-Type: application/json")
    @POST("citizens/viewCitizensTask")
    suspend fun getCitizenHistory(@Query("contact")contact:String): Response<List<CitizenTaskInfo>>

}
