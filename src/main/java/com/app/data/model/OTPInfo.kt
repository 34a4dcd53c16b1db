package com.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to an OTP request. Only the message matching success is expected to be set.
 */
data class OTPInfo(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("successMessage")
    val successMessage: String? = null
)
