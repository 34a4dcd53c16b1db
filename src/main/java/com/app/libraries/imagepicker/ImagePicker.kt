/*
 * A screen started for a result that returns one image file, taken with the camera, picked from
 * the gallery, or chosen between the two in a dialog, depending on the "TYPE" extra. With the
 * "COMPRESS" extra set, the image first goes through FileCompressor. onCreate asks for permissions
 * and starts the matching intent. onActivityResult turns what comes back into a File, and
 * sendResult returns its absolute path with the request code. Denial, back press, the Cancel
 * option and the failures caught here all end with RESULT_CANCELED instead.
 */
package com.app.libraries.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.app.extension.toast
import com.kotlinpermissions.KotlinPermissions
import com.ralrobex.highcourtmvvm.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ImagePicker : AppCompatActivity() {


    /**
     * Holds the camera's target file before the camera opens, and later the compressed or gallery
     * file. A non-null value after recreation means a camera request is still open.
     */
    private var mPhotoFile: File? = null
    private var isCompress:Boolean = false
    /**
     * Only created when isCompress is true, so each later use checks isCompress before the !!.
     */
    private var mCompressor: FileCompressor? = null

    // REQUEST_TYPE // 1 - Camera only , 2 Gallery Only , 3 - Both Options
    // RESULT_FILE_PATH // Path of the image

    private var intentType = 0

    companion object {
        /**
         * REQUEST_CAMERA and REQUEST_GALLERY each serve three roles: a TYPE extra value, the
         * request code of the inner intent, and the REQUEST_FOR value in the result.
         */
        val REQUEST_CAMERA: Int = 1
        val REQUEST_GALLERY: Int = 2
        private val REQUEST_BOTH: Int = 3
        /**
         * The request code callers get back in their own onActivityResult, whatever TYPE they
         * asked for.
         */
        val REQUEST_IMAGE_PICK: Int = 291

        /**
         * Keys of the result intent. FILE_PATH is also the key under which mPhotoFile is saved in
         * the instance state.
         */
        val TAG_REQUEST_FOR = "REQUEST_FOR"
        val TAG_FILE_PATH = "FILE_PATH"

        fun chooseFromGallery(activity: AppCompatActivity, compress: Boolean = false) {
            val intent = Intent(activity.baseContext, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_GALLERY)
            intent.putExtra("COMPRESS", compress)
            activity.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }

        fun openCamera(activity: AppCompatActivity, compress: Boolean = false) {
            val intent = Intent(activity.baseContext, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_CAMERA)
            intent.putExtra("COMPRESS", compress)
            activity.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }

        fun select(activity: AppCompatActivity, compress: Boolean = false) {
            val intent = Intent(activity.baseContext, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_BOTH)
            intent.putExtra("COMPRESS", compress)
            activity.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }

        /**
         * The fragment versions start the screen through the fragment, so the result reaches the
         * fragment's onActivityResult rather than its activity's.
         */
        fun chooseFromGallery(fragment: Fragment, compress: Boolean = false) {
            val intent = Intent(fragment.context, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_GALLERY)
            intent.putExtra("COMPRESS", compress)
            fragment.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }

        fun openCamera(fragment: Fragment, compress: Boolean = false) {
            val intent = Intent(fragment.context, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_CAMERA)
            intent.putExtra("COMPRESS", compress)
            fragment.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }

        fun select(fragment: Fragment, compress: Boolean = false) {
            val intent = Intent(fragment.context, ImagePicker::class.java)
            intent.putExtra("TYPE", REQUEST_BOTH)
            intent.putExtra("COMPRESS", compress)
            fragment.startActivityForResult(intent, REQUEST_IMAGE_PICK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCompress =  intent.getBooleanExtra("COMPRESS",false)
        if(isCompress){
            mCompressor = FileCompressor(this)
        }
        // A missing TYPE gives 0, which matches none of the three branches in onAccepted.
        intentType = intent.getIntExtra("TYPE", 0)
        // Recreated while the camera was open: the camera's result still comes to this screen, so
        // nothing is asked or opened again.
        mPhotoFile = savedInstanceState?.getSerializable(TAG_FILE_PATH) as File?
        if (mPhotoFile != null) return
        // All three permissions are asked for every TYPE, including gallery only.
        KotlinPermissions.with(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onAccepted {
                    if (intentType == REQUEST_CAMERA) {
                        captureImageIntent()
                    } else if (intentType == REQUEST_GALLERY) {
                        selectImageIntent()
                    } else if (intentType == REQUEST_BOTH) {
                        selectImage(this@ImagePicker)
                    }
                }
                .onDenied {
                    this@ImagePicker.toast(getString(R.string.permission_denied))
                    this@ImagePicker.resultCancelledAndBack()
                }
                .onForeverDenied {
                    // Unlike onDenied, no toast is shown before cancelling.
                    this@ImagePicker.resultCancelledAndBack()
                }
                .ask()
    }

    private fun selectImage(context: Context) {
        // Dispatch below compares the chosen label text, so these strings and the ones in the
        // comparisons must change together.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")

        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.apply {
            // The dialog cannot be dismissed from outside, so the user must choose an item:
            // camera, gallery or a cancelled result.
            setCancelable(false)
            setTitle("Choose picture")
            setItems(options) { dialog, item ->
                if (options[item] == "Take Photo") {
                    captureImageIntent()
                } else if (options[item] == "Choose from Gallery") {
                    selectImageIntent()
                } else if (options[item] == "Cancel") {
                    dialog.dismiss()
                    resultCancelledAndBack()
                }
            }
        }
        builder.show()

    }

    private fun captureImageIntent() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no camera app to handle the intent, or no file to write to, the pick is cancelled.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws.
                val photoURI = FileProvider.getUriForFile(this, "com.ralrobex.highcourtmvvm.provider", photoFile)
                // The camera writes into the file behind photoURI and returns no path, so the file
                // is kept here for onActivityResult.
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA)
            } else resultCancelledAndBack()
        } else resultCancelledAndBack()
    }

    private fun selectImageIntent() {
        val pickPhoto = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Requested on the pick intent so the returned content URI can be read.
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(pickPhoto, REQUEST_GALLERY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate detect a recreation during a camera capture and skip asking and opening
        // again.
        outState.putSerializable(TAG_FILE_PATH, mPhotoFile)
    }

   override fun onBackPressed() {
        // Backing out always gives the caller a cancelled result rather than no result.
        resultCancelledAndBack()
    }

    fun resultCancelledAndBack() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // The prefix is "JPEG_" plus a 14-digit timestamp to the second. createTempFile appends
        // generated characters, so two captures in the same second still get different files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // If this returns null, createTempFile falls back to the default temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        )
    }

    /**
     * Reads the DATA column of the first row. A null URI or cursor fails on the !!, and an empty
     * cursor fails in getString. The gallery branch's catch turns any of these into a cancelled
     * result. The cursor is closed in every case.
     */
    fun getRealPathFromUri(contentUri: Uri?): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A camera or gallery screen left without a picture cancels this one too.
        if (resultCode == Activity.RESULT_OK) {


            if (requestCode == REQUEST_CAMERA) {
                // Only IOException is caught on this path, unlike the gallery path, which catches
                // any Exception.
                try {

                    if(isCompress)
                          // The compressed file replaces the capture as the file that is returned.
                          mPhotoFile = mCompressor!!.compressToFile(mPhotoFile!!)

                    // REQUEST_FOR carries REQUEST_CAMERA, so the caller can tell how the image was
                    // obtained.
                    sendResult(mPhotoFile, requestCode)

                } catch (e: IOException) {
                    e.printStackTrace()
                    resultCancelledAndBack()
                }

            } else if (requestCode == REQUEST_GALLERY) {

                val uri = data!!.data
                try {
                   if(isCompress)
                        // A picture the gallery gives no file path for leads to a cancelled
                        // result, like an IOException.
                        mPhotoFile = mCompressor!!.compressToFile(File(getRealPathFromUri(uri)))
                   else
                        mPhotoFile = File(getRealPathFromUri(uri))

                    sendResult(mPhotoFile, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    resultCancelledAndBack()
                }

            }

        } else {
            resultCancelledAndBack()
        }
    }

    private fun sendResult(file: File?, requestType: Int) {

        // A null file, such as a camera result with no stored target, gives a cancelled result.
        if (file != null) {

            val snapshotIntent = Intent()
            // The path is sent as a String, so callers rebuild a File from it themselves.
            snapshotIntent.putExtra(TAG_FILE_PATH, file.absolutePath)
            snapshotIntent.putExtra(TAG_REQUEST_FOR, requestType)

            setResult(Activity.RESULT_OK, snapshotIntent)
            finish()

        } else {
            resultCancelledAndBack()
        }


    }

}
