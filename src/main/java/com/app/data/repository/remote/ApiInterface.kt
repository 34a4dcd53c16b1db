/*
 * Declares the suspend Retrofit calls on Api's first base URL: requesting an OTP, logging in with
 * a contact and OTP, submitting a task and reading task history. Arguments travel as query
 * parameters, except submitDetails, which sends its JsonObject as the body.
 */
package com.app.data.repository.remote

import com.app.data.model.OTPInfo
import com.app.data.model.Response
import com.app.data.model.TaskInfo
import com.app.data.repository.local.db.entity.UserInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    @POST("generateotpforMobile")
    suspend fun getOTP(@Query("mobileNumber")mobileNumber:String): OTPInfo

    @POST("restService/restLogin")
    suspend fun login(@Query("contact")contact:String, @Query("otp")otp:String): Response<List<UserInfo>>

    @POST("restService/litigantsTask")
    suspend fun submitDetails(@Body hashMap:JsonObject): Response<Void>

    /**
     * When the caller omits caseId, the empty default is still sent, as a caseId parameter with no
     * value.
     */
    @Headers("Content-Type: application/json")
    @POST("restService/viewlitigantsTask")
    suspend fun getUserHistory(@Query("contact")contact:String,@Query("caseId")caseId:String =""): Response<List<TaskInfo>>


}
