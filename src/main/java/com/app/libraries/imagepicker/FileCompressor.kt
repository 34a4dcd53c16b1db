package com.app.libraries.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shrinks a photo to at most MAX_SIZE pixels on its longer side, turned upright from its EXIF
 * orientation, and saves it as a JPEG of QUALITY in a new file.
 */
class FileCompressor(private val context: Context) {

    @Throws(IOException::class)
    fun compressToFile(imageFile: File): File {
        val path = imageFile.absolutePath
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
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

        val scale = minOf(1f, MAX_SIZE.toFloat() / maxOf(decoded.width, decoded.height))
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postRotate(rotationOf(path).toFloat())
        }
        val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        val outFile = File(dir, "COMPRESSED_${imageFile.nameWithoutExtension}.jpg")
        FileOutputStream(outFile).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw IOException("Could not write image: ${outFile.absolutePath}")
            }
        }
        return outFile
    }

    /**
     * Degrees the camera recorded the photo as turned; 0 when the file carries no EXIF data.
     */
    private fun rotationOf(path: String): Int = try {
        ExifInterface(path).rotationDegrees
    } catch (e: IOException) {
        0
    }

    companion object {
        private const val MAX_SIZE = 1024
        private const val QUALITY = 75
    }
}
