/*
 * Holds the shared Room database and a preference store built from the same context, and exposes
 * both through read-only getters.
 */
package com.app.data.repository.local

import android.content.Context
import com.app.data.repository.local.db.AppDatabase
import com.app.data.repository.local.preference.AppPreferenceStorage
import com.app.util.SingletonHolder

class LocalStorage private constructor(context: Context){

    companion object : SingletonHolder<LocalStorage, Context>(::LocalStorage)

    private val appDatabase: AppDatabase = AppDatabase.getDatabase(context)
    private val preference: AppPreferenceStorage = AppPreferenceStorage.create(context)


    val appDB:AppDatabase get() = appDatabase
    val appPreference:AppPreferenceStorage get() = preference
}
