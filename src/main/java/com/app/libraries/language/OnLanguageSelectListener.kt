package com.app.libraries.language

/**
 * Called by LanguageDialog after the chosen language has been stored and applied.
 */
interface OnLanguageSelectListener {
    fun onSelectLanguage()
}
