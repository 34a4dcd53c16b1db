package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through its no-arg constructor, so any key missing from the JSON keeps its
 * default here: zero or an empty string.
 */
class NewPlantation {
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
}
