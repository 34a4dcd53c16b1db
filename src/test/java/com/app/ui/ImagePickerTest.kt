/*
 * Tests ImagePicker as its own activity. A bare AppCompatActivity calls one of the static openers,
 * and the intent it starts is launched as the picker. A callback then plays the camera app, the
 * gallery or the chooser dialog, and the picker's result code and intent are read back. The same
 * big JPEG is written as the camera output and as the gallery file, so a compressed result can be
 * recognised by a shorter length. GalleryProvider answers the picker's content query with the
 * gallery file's path, or with a null path for a uri ending in cloud.
 */
package com.app.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.app.AppTest
import com.app.Host
import com.app.libraries.imagepicker.ImagePicker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A gallery app's content provider: its rows name the picture files on the device. */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * One row in the DATA column holds the picture's path, or null when the last path segment is
     * cloud, which gives the picker a picture it has no path for.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.absolutePath.takeIf { uri.lastPathSegment != "cloud" })) }
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    /**
     * Set by gallery() before the provider is registered; query reads it each time it is called.
     */
    companion object { lateinit var picture: File }
}

/** Job 20: the image picker (camera, gallery, chooser; compression; cancel and denial). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest : AppTest() {
    private val big = Host.jpeg(size = 2400)

    @Before
    fun cameraApp() = Host.installCamera()

    /** Opens the picker from a screen with [open]; [answer] plays the person and the apps; returns the result. */
    private fun pick(open: (AppCompatActivity) -> Unit, answer: (ImagePicker) -> Unit): Pair<Int, Intent?> {
        // A bare activity serves as caller because only the intent it starts is used.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        open(caller)
        // The picker is started with exactly the intent the opener built, so its extras, such as
        // the compression flag, reach it as they would in the app.
        val picker = Host.launch(ImagePicker::class.java, shadowOf(caller).nextStartedActivity)
        answer(picker)
        return shadowOf(picker).resultCode to shadowOf(picker).resultIntent
    }

    private fun camera(picker: ImagePicker, code: Int = Activity.RESULT_OK) {
        // Intents started before the capture are skipped until the first ACTION_IMAGE_CAPTURE one.
        var capture = shadowOf(picker).nextStartedActivity
        while (capture.action != MediaStore.ACTION_IMAGE_CAPTURE) capture = shadowOf(picker).nextStartedActivity
        // The bytes go to the uri the picker put in EXTRA_OUTPUT, as a camera app writes its
        // photo, before the result is delivered.
        Host.app.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(big) }
        // The returned data intent is empty because the photo is only in that file; the code is OK
        // or CANCELED.
        shadowOf(picker).receiveResult(capture, code, Intent())
        Host.settle()
    }

    private fun gallery(picker: ImagePicker, id: String = "42") {
        // The file is written before the provider is set up, so query hands back a path that
        // exists.
        GalleryProvider.picture = File(Host.app.filesDir, "DCIM_0042.jpg").apply { writeBytes(big) }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery")
        val choose = shadowOf(picker).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, choose.action)
        shadowOf(picker).receiveResult(choose, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/images/$id")))
        Host.settle()
    }

    /**
     * Requires RESULT_OK and that TAG_REQUEST_FOR echoes the opener used, then returns the file
     * named by TAG_FILE_PATH.
     */
    private fun file(result: Pair<Int, Intent?>, requestFor: Int): File {
        assertEquals(Activity.RESULT_OK, result.first)
        assertEquals(requestFor, result.second!!.getIntExtra(ImagePicker.TAG_REQUEST_FOR, 0))
        return File(result.second!!.getStringExtra(ImagePicker.TAG_FILE_PATH)!!)
    }

    /** With compression the picker hands back a new, smaller file in place of the picture taken. */
    private fun assertCompressed(file: File) {
        // The range 1 until big.size means the file must be non-empty and strictly smaller than
        // the original picture.
        assertTrue(file.length() in 1 until big.size)
    }

    @Test
    fun cameraAndGalleryReturnTheFileAndWithCompressionTheCompressedOne() {
        // Without compression the camera's own file comes back byte for byte.
        val photo = file(pick({ ImagePicker.openCamera(it) }) { Host.grantPermissions(it); camera(it) }, ImagePicker.REQUEST_CAMERA)
        assertArrayEquals("the camera's own file", big, photo.readBytes())
        assertCompressed(file(pick({ ImagePicker.openCamera(it, true) }) { camera(it) }, ImagePicker.REQUEST_CAMERA))
        // Without compression the gallery's own path is returned, so the file equals
        // GalleryProvider.picture.
        val picked = file(pick({ ImagePicker.chooseFromGallery(it) }) { gallery(it) }, ImagePicker.REQUEST_GALLERY)
        assertEquals(GalleryProvider.picture, picked)
        assertCompressed(file(pick({ ImagePicker.chooseFromGallery(it, true) }) { gallery(it) }, ImagePicker.REQUEST_GALLERY))
    }

    @Test
    fun cameraPhotoOutlivesThePickerBeingRecreatedAndAPathlessPictureCancels() {
        shadowOf(Host.app).grantPermissions(*permissions)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ImagePicker.openCamera(caller)
        // A controller is kept so the picker can be recreated while the camera is still out.
        val controller = Robolectric.buildActivity(ImagePicker::class.java, shadowOf(caller).nextStartedActivity).setup()
        val capture = shadowOf(controller.get()).nextStartedActivity
        // After recreation the picker must not start a second capture, and the photo written to
        // the first capture's uri must still be returned.
        controller.recreate()
        assertNull("the camera is not opened again", shadowOf(controller.get()).nextStartedActivity)
        Host.app.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(big) }
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, Intent())
        assertArrayEquals(big, File(shadowOf(controller.get()).resultIntent.getStringExtra(ImagePicker.TAG_FILE_PATH)!!).readBytes())
        // The cloud uri gets a null path from the provider, so the picker cancels.
        assertEquals(Activity.RESULT_CANCELED, pick({ ImagePicker.chooseFromGallery(it) }) { gallery(it, "cloud") }.first)
    }

    @Test
    fun chooserOffersCameraGalleryAndCancel() {
        shadowOf(Host.app).grantPermissions(*permissions)
        val result = pick({ ImagePicker.select(it, true) }) {
            val list = (Host.latestDialog() as AlertDialog).listView
            // Three entries in this order; clicking position 2 is Cancel.
            assertEquals(listOf("Take Photo", "Choose from Gallery", "Cancel"), (0 until list.count).map { list.getItemAtPosition(it) })
            list.performItemClick(list, 2, 2L)
            Host.settle()
        }
        assertEquals(Activity.RESULT_CANCELED, result.first)
    }

    @Test
    fun cancelledCameraAndDeniedPermissionReturnCanceled() {
        val denied = pick({ ImagePicker.openCamera(it, true) }) { picker ->
            val request = shadowOf(picker).lastRequestedPermission
            // The picker's callback is called directly with DENIED for every permission it asked
            // for.
            picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            Host.settle()
        }
        assertEquals(Activity.RESULT_CANCELED, denied.first)
        assertEquals(Host.app.getString(com.ralrobex.highcourtmvvm.R.string.permission_denied), lastToast())
        // With permissions granted, a camera that reports CANCELED makes the picker cancel too.
        val cancelled = pick({ ImagePicker.openCamera(it, true) }) { Host.grantPermissions(it); camera(it, Activity.RESULT_CANCELED) }
        assertEquals(Activity.RESULT_CANCELED, cancelled.first)
    }

    /**
     * Granted app-wide up front by the tests that do not answer a permission request.
     */
    private val permissions = arrayOf(android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
