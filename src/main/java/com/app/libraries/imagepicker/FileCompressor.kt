/*
 * Turns one picture file into a smaller JPEG copy in two decodes: a bounds-only pass reads the
 * size, a sampled decode loads a reduced bitmap, and an exact scale brings the longer side down to
 * the limit. The result goes to the app's external pictures directory, or to the cache directory
 * when that is unavailable.
 */
package com.app.libraries.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shrinks a photo to at most MAX_SIZE pixels on its longer side and saves it as a JPEG of QUALITY
 * in a new file.
 */
class FileCompressor(private val context: Context) {

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        val path = imageFile.absolutePath
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // A bounds pass that cannot read the file leaves no positive size, so the method stops
        // before any full decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IOException("Not a readable image: $path")
        }
        // Decode at the largest power-of-two reduction that still keeps both sides >= MAX_SIZE.
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIZE && bounds.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IOException("Could not decode image: $path")

        // Example: 4000×3000 samples by 2 to 2000×1500, then scale 0.512 gives 1024×768; an image
        // already within the limit keeps scale 1.
        val scale = minOf(1f, MAX_SIZE.toFloat() / maxOf(decoded.width, decoded.height))
        val bitmap = Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1),
            (decoded.height * scale).toInt().coerceAtLeast(1), true)

        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        // Two inputs with the same base name map to one output file, and the later write replaces
        // the earlier.
        val outFile = File(dir, "COMPRESSED_${imageFile.nameWithoutExtension}.jpg")
        FileOutputStream(outFile).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw IOException("Could not write image: ${outFile.absolutePath}")
            }
        }
        return outFile
    }

    companion object {
        private const val MAX_SIZE = 1024
        private const val QUALITY = 75
    }
}
