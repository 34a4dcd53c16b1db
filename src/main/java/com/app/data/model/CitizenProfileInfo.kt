/*
 * Citizen profile that Gson maps from JSON, with each field read from the key named in its
 * annotation. Every parameter has a default, so keys missing from the JSON keep them: null for
 * most fields, 0 for otp and an empty string for sex.
 */
package com.app.data.model

import com.google.gson.annotations.SerializedName

data class CitizenProfileInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("otp")
    val otp: Int = 0,
    @SerializedName("activeStatus")
    val activeStatus: Int? = null,
    @SerializedName("otpStatus")
    val otpStatus: Int? = null,
    @SerializedName("sex")
    val sex: String? = "",
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("district_cd")
    val district_cd: String? = null
)
