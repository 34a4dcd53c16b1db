/*
 * Plain data holder, not a Room entity, for one plantation record; picture2, latitude2, longitude2
 * and picture2_captured_on are nullable because the second capture may be absent.
 */
package com.app.data.repository.local.db.entity

data class CitizenPlantation (
    val id: Int,
    val address: String,
    val captured_on: String,
    val latitude: Double,
    val longitude: Double,
    val mobile_no: String,
    val picture: String?,
    val remark: String,
    val dist_cd: String,
    val picture2: String?,
    val latitude2: Double?,
    val longitude2: Double?,
    val picture2_captured_on: String?,
    val district_name: String
)
