package com.app.base

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Inserts shared by DAOs whose rows are replaced wholesale from a server list.
 */
interface BaseDao<T> {
    /**
     * REPLACE overwrites the row with the same primary key, so a refreshed list never clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<T>)
}
