/*
 * Room entity for the new_plantation_info table whose fields also carry Gson JSON names, so one
 * mutable object is used for both local storage and serialization, with every field defaulting to
 * zero or an empty string.
 */
package com.app.data.repository.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "new_plantation_info")
class NewPlantation {
    /**
     * While id is left at 0, Room generates a new key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("accuracy")
    var accuracy = 0f

    @SerializedName("address")
    var address = ""

    @SerializedName("picture")
    var picture = ""

    @SerializedName("remark")
    var remark = ""

    @SerializedName("mobileNo")
    var mobileNo = ""

    @SerializedName("plantId")
    var plantId = ""

    @SerializedName("plantOther")
    var plantOther = ""

    @SerializedName("location_status")
    var location_status: Int = 0

    @SerializedName("distance")
    var distance: Int = 0

    // Every stored row is a draft saved on the device (is_insert = 1) until it is soft-deleted.
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Int = 0
    @ColumnInfo(name = "is_insert")
    var isInsert: Int = 1
}
