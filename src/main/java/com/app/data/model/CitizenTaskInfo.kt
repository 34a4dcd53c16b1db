package com.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A record submitted by a citizen, as listed in the citizen history and cached in
 * citizen_task_info_table.
 */
data class CitizenTaskInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("taskId")
    val taskId: String? = null,
    @SerializedName("picture")
    val picture: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("capturedOn")
    val capturedOn: String? = null,
    @SerializedName("locationStatus")
    val locationStatus: Boolean = false,
    @SerializedName("distance")
    val distance: Double? = null
)
