package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A plant type from the server; id is the key sent back as plantId.
 */
@Entity(tableName = "plant_info")
data class PlantInfo(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) {
    /**
     * Returns only the name, so a spinner of plant types shows plant names.
     */
    override fun toString(): String {
        return name
    }
}
