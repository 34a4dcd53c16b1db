/*
 * Room entity and Gson model for growth_plantation. It holds an image with its extension, a second
 * latitude and longitude, and who updated it, plus two local flags. Gson maps the JSON fields by
 * their SerializedName. isDeleted and isInsert carry no SerializedName, so they are named by their
 * property names in JSON and by ColumnInfo in the table.
 */
package com.app.data.repository.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "growth_plantation")
class GrowthPlantation {

    /**
     * At 0, autoGenerate lets Room pick the id, so a new object inserts as a new row even under
     * IGNORE.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName(value = "id")
    var id: Int = 0

    /**
     * Without SerializedName, Gson uses the property name pid.
     */
    var pid: Int  = 0
    @SerializedName(value = "dist_cd")
     var dist_cd: String = ""
    @SerializedName(value = "mobile_no")
     var mobile_no: String = ""
    @SerializedName(value = "imgext")
    var imgext: String = ""
    @SerializedName(value = "image64")
    var image64: String = ""
    @SerializedName(value = "latitude2")
    var latitude2: Double = 0.0
    @SerializedName(value = "longitude2")
    var longitude2: Double = 0.0
    @SerializedName(value = "updated_by")
    var updated_by: String = ""

    // Every stored row is a draft saved on the device (is_insert = 1) until it is soft-deleted.
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Int = 0
    /**
     * GrowthPlantationDao.getAllSurvey returns only rows where this is 1.
     */
    @ColumnInfo(name = "is_insert")
    var isInsert: Int = 1
}
