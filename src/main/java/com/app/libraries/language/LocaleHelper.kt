package com.app.libraries.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * A file of its own, so logging out (which clears the user preferences) keeps the language.
 */
private const val PREF_LOCALE = "APP_LOCALE"
private const val KEY_LOCALE_CODE = "LOCALE_CODE"

/**
 * The stored language code; "en" until a language has been chosen.
 */
fun getAppLocaleCode(context: Context): String {
    return context.getSharedPreferences(PREF_LOCALE, Context.MODE_PRIVATE)
        .getString(KEY_LOCALE_CODE, null) ?: AppLocale.ENGLISH.code
}

/**
 * Stores the code, so it survives a restart, and applies it to this context at once.
 */
fun setAppLocale(context: Context, recreate: Boolean, code: String) {
    context.getSharedPreferences(PREF_LOCALE, Context.MODE_PRIVATE).edit()
        .putString(KEY_LOCALE_CODE, code)
        .commit()
    context.setAppLocale()
}

/**
 * Applies the stored language to this context's resources (and the application's), and makes it
 * the default locale. Called by every screen once its base context is attached.
 */
@Suppress("DEPRECATION")
fun Context.setAppLocale() {
    val locale = Locale(getAppLocaleCode(this))
    Locale.setDefault(locale)
    val targets = listOfNotNull(resources, applicationContext?.resources).distinct()
    for (res in targets) {
        // A copy, so updateConfiguration sees the change and drops resources cached for the old
        // locale.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}
