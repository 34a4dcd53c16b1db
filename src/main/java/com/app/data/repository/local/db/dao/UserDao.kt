/*
 * Room access to UserInfo. Both inserts replace any row with the same primary key, and getAll
 * streams whatever the table currently holds.
 */
package com.app.data.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.data.repository.local.db.entity.UserInfo

@Dao
interface UserDao {
    /**
     * Within one call, a key that appears twice in the list ends up with the later entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<UserInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userInfo: UserInfo)

    @Query("SELECT * FROM UserInfo ")
    fun getAll(): LiveData<List<UserInfo>>


    /**
     * Empties UserInfo; getAll observers then receive an empty list.
     */
    @Query("DELETE FROM UserInfo")
    suspend fun clearTable()

}
