/*
 * Wraps a single mobile number; it is not a Room entity.
 */
package com.app.data.repository.local.db.entity

data class CitizenPlantationRequest(
    val mobile_no: String
)
