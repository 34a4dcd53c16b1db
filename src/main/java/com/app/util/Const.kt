package com.app.util

object Const {
    val IMAGE_TRANSITION_NAME : String = "transition_name"

    val LOCATION_DISTANCE: Int = 100
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    val IMAGE_BASE_URL: String = serverUrl("https://portal.example/images/")

    /**
     * The system property api.host (e.g. http://127.0.0.1:8090) replaces the scheme and host of a
     * given URL, so the app can talk to the replacement server; without it the URL stays as given.
     */
    fun serverUrl(url: String): String = System.getProperty("api.host")
        ?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url
}
