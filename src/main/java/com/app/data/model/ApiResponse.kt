/*
 * Generic envelope holding a payload, message, success flag, length and response code.
 */
package com.app.data.model

data class ApiResponse<T> (
    val data : T,
    val message: String,
    val isSuccess: Boolean,
    val dataLength : Int,
    val responseCode : Int
)
