package com.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A task submitted by a court user, as listed in the history of one case.
 */
data class TaskInfo(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("capturedOn")
    val capturedOn: String? = null,
    @SerializedName("locationStatus")
    val locationStatus: Boolean = false,
    @SerializedName("caseId")
    val caseId: String? = null,
    @SerializedName("picture")
    val picture: String = ""
)
