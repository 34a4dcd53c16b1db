package com.app.libraries.imagepicker

import android.util.Base64
import java.io.File
import java.io.IOException

object ImageUtil {

    /**
     * Base64 (DEFAULT flags) of the file's bytes; null for a null path or an unreadable file.
     * Reads the whole file, so call it off the main thread.
     */
    fun encodeImage(path: String?): String? {
        if (path == null) return null
        return try {
            Base64.encodeToString(File(path).readBytes(), Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
