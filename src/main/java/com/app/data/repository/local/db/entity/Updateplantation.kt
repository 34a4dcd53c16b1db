/*
 * Mirrors the id and the nullable second-picture fields of PlantationDataEntity.
 */
package com.app.data.repository.local.db.entity

data class Updateplantation(
    val id: Int,
    val picture2: String?,
    val latitude2: Double?,
    val longitude2: Double?,
    val picture2_captured_on: String?,
)
