package com.app.util

object Const {
    val IMAGE_TRANSITION_NAME : String = "transition_name"

    val LOCATION_DISTANCE: Int = 100
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    val IMAGE_BASE_URL: String = "https://portal.example/images/"
}
