/*
 * Keeps login flags, mobile numbers and a one-time password in a private SharedPreferences file,
 * and `create` hands out one cached instance. Every setter writes through one shared editor and
 * commits at once, so a read straight after a write sees the new value. The citizen profile is the
 * exception: it is stored as JSON through ModelPreferencesManager, so
 * `ModelPreferencesManager.with` must have run before that property is touched.
 */
package com.app.data.repository.local.preference

import android.content.Context
import android.content.SharedPreferences
import com.app.data.model.CitizenProfileInfo
import com.google.gson.GsonBuilder

class AppPreferenceStorage private constructor(context: Context) :
    PreferenceStorage {

    private val citizenInfoInfoPrefs: SharedPreferences
    /**
     * The editor is built once in init and reused by every setter, and each put is followed by its
     * own commit.
     */
    lateinit var editor: SharedPreferences.Editor
    init {
        citizenInfoInfoPrefs =
            context.getSharedPreferences("CITIZEN_USER_INFO", Context.MODE_PRIVATE)
        editor=citizenInfoInfoPrefs.edit()
    }

    /**
     * Writes values instead of clearing the file, so the remember flags, both mobile numbers and
     * citizenMobileNumber survive a logout.
     */
    override fun clearPreferences() {
        userLoggedIn = false
        userLoggedInCitizen = false
        otp = null
        // The null goes through Gson, which writes the text null; the getter reads that back as a
        // null profile.
        citizenProfileInfo = null

    }

    var rememberLogin: Boolean
        get() = citizenInfoInfoPrefs.getBoolean("REMEMBER", false)
        set(value) {
            editor.putBoolean("REMEMBER", value)
            editor.commit()
        }

    var rememberLoginCitizen: Boolean
        get() = citizenInfoInfoPrefs.getBoolean("REMEMBERCITIZEN", false)
        set(value) {
            editor.putBoolean("REMEMBERCITIZEN", value)
            editor.commit()
        }

    var userLoggedIn: Boolean
        get() = citizenInfoInfoPrefs.getBoolean("LOGGED_IN", false)
        set(value) {
            editor.putBoolean("LOGGED_IN", value)
            editor.commit()
        }

    var userLoggedInCitizen: Boolean
        get() = citizenInfoInfoPrefs.getBoolean("LOGGED_IN_CITIZEN", false)
        set(value) {
            editor.putBoolean("LOGGED_IN_CITIZEN", value)
            editor.commit()
        }


    var userMobileNumber: String?
        get() = citizenInfoInfoPrefs.getString("MOBILE", null)
        set(value) {
            editor.putString("MOBILE", value)
            editor.commit()
        }

    var userMobileNumberCitizen: String?
        get() = citizenInfoInfoPrefs.getString("MOBILECITIZEN", null)
        set(value) {
            editor.putString("MOBILECITIZEN", value)
            editor.commit()
        }

    var otp: String?
        get() = citizenInfoInfoPrefs.getString("OTP", null)
        set(value) {
            editor.putString("OTP", value)
            editor.commit()
        }

    // Stored as JSON in the shared model preferences, not in this storage's own file
    var citizenProfileInfo: CitizenProfileInfo?
        get() {
            // A missing key gives a null string, and Gson returns null for it rather than
            // throwing.
            val value= ModelPreferencesManager.preferences.getString("citizenProfileInfo",null)
            return GsonBuilder().create().fromJson(value, CitizenProfileInfo::class.java)
        }
        set(value) {
            ModelPreferencesManager.put(value,"citizenProfileInfo")
        }

    var citizenMobileNumber: String?
        get() = citizenInfoInfoPrefs.getString("citizenMobileNumber", null)
        set(value) {
            editor.putString("citizenMobileNumber", value)
            editor.commit()
        }

    companion object {

        private const val CITIZEN_USER = "CITIZEN_USER"
        private var userPreference: AppPreferenceStorage? = null

        /**
         * Only the first call's context is used; every later call returns the cached instance and
         * ignores its argument.
         */
        fun create(context: Context): AppPreferenceStorage {
            return if (userPreference == null) {
                userPreference = AppPreferenceStorage(context)
                userPreference!!
            } else userPreference!!
        }
    }


}
