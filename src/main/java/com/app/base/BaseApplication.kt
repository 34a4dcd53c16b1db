package com.app.base

import android.app.Application
import com.app.data.repository.local.preference.ModelPreferencesManager

/**
 * Opens the shared model preferences once per process, before any screen reads the stored citizen
 * profile.
 */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ModelPreferencesManager.with(this)
    }
}
