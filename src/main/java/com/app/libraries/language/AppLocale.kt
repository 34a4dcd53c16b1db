/*
 * Lists the languages the app offers, each backed by one AppLanguage whose title and code it
 * exposes.
 */
package com.app.libraries.language

enum class AppLocale private constructor(private var lang: AppLanguage) {
    ENGLISH(AppLanguage("English", "en")),
    HINDI(AppLanguage("हिन्दी", "hi"));


    val title: String
        get() = lang.title

    val code: String
        get() = lang.code


    /**
     * Lists and adapters show the native title, not the enum name.
     */
    override fun toString(): String {
        return lang.title
    }

}
