/*
 * Declares the suspend Retrofit calls for the growth base URL. One posts a growth record as a raw
 * JsonObject body; the other posts a CitizenPlantationRequest and returns CitizenPlantation
 * entries wrapped in ApiResponse.
 */
package com.app.data.repository.remote

import com.app.data.model.ApiResponse
import com.app.data.repository.local.db.entity.CitizenPlantation
import com.app.data.repository.local.db.entity.CitizenPlantationRequest
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface GrowthInterface {

    @POST("InsertGrowthRecord")
    suspend fun InsertGrowthRecord(@Body hashMap: JsonObject): ApiResponse<Void>

    @POST("GetCitizenPlantation")
    suspend fun getCitizenPlantation(@Body request: CitizenPlantationRequest): ApiResponse<List<CitizenPlantation>>

}
