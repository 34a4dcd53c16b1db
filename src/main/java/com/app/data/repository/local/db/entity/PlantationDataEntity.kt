/*
 * Room entity for the plantation_data table, pairing one captured record with an optional second
 * picture, its coordinates and its capture time.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plantation_data")
data class PlantationDataEntity(
    @PrimaryKey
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
