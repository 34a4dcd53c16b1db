/*
 * Saves any object as a Gson JSON string under a key in one private SharedPreferences file. `with`
 * must be called with the Application first, because `preferences` is lateinit and reading it
 * earlier throws. `put` writes asynchronously with apply.
 */
package com.app.data.repository.local.preference

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder

object ModelPreferencesManager {
    private const val PREFERENCES_FILE_NAME = "PREFERENCES_FILE_NAME"
    lateinit var preferences: SharedPreferences
    fun with(application: Application) {
        preferences = application.getSharedPreferences(PREFERENCES_FILE_NAME,
                Context.MODE_PRIVATE)
    }

    fun <T> put(`object`: T, key: String) {
        val jsonString = GsonBuilder()
                .create()
                .toJson(`object`)
        preferences.edit().putString(key, jsonString).apply()
    }

    /**
     * Inline and reified, so the type at the call site picks the class Gson decodes into.
     */
    inline operator fun <reified T> get(key: String): T? {
        val value: String? = preferences.getString(key, null)
        return GsonBuilder().create().fromJson(value, T::class.java)
    }

}
