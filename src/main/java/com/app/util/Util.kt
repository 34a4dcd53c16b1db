/*
 * Turns a Base64 string into an Android bitmap, returning null instead of throwing when decoding
 * fails.
 */
package com.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

class Util {
    companion object{
        fun decodeBase64ToBitmap(base64String: String) : Bitmap? {
            var decodedByte: Bitmap? = null
            try {
                // Malformed input throws, is caught, and null is returned.
                val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
                // Decodes the whole byte array from offset zero; BitmapFactory also returns null
                // here when the bytes are not a decodable image.
                decodedByte = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return decodedByte
        }
    }

}
