/*
 * Pairs a display title with a language code for one language.
 */
package com.app.libraries.language

data class AppLanguage(val title: String, val code: String)
