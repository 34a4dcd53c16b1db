package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With index left at 0, Room generates the key on insert. picture is var, so it can be replaced
 * later.
 */
@Entity(tableName = "citizen_task_info_table")
data class CitizenTaskInfoEntity(
    @PrimaryKey(autoGenerate = true) val index: Int = 0,
    val taskId: String?,
    var picture: String?,
    val remark: String?,
    val address: String?,
    val capturedOn: String?,
    val locationStatus: Boolean,
    val distance: Double?,


)
