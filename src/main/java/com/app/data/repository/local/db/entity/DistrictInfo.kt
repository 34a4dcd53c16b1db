/*
 * Room row and Gson model for district_info, keyed by district code and indexed on name.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "district_info", indices = [Index("distNm")])
data class DistrictInfo(
    @PrimaryKey
    @SerializedName("distCd")
    val distCd: String,
    @SerializedName("distNm")
    val distNm: String
) {
    /**
     * Returns only the name, so an adapter that shows items through toString displays district
     * names.
     */
    override fun toString(): String {
        return distNm
    }
}
