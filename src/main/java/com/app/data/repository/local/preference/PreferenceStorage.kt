package com.app.data.repository.local.preference

/**
 * What a logout needs from the app's preference storage.
 */
interface PreferenceStorage {
    fun clearPreferences()
}
