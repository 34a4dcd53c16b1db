/*
 * Gives every screen a shared base. onCreate inflates a toolbar layout as the content view,
 * installs its toolbar as the support action bar, then builds one reusable progress dialog. The
 * show and hide helpers check isShowing, so repeated calls neither stack dialogs nor dismiss
 * twice. The title and back-arrow helpers act only once the action bar exists, which is after
 * onCreate.
 */
package com.app.base

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.app.libraries.language.setAppLocale
import com.ralrobex.highcourtmvvm.databinding.LayoutToolbarBinding

abstract class BaseActivity: AppCompatActivity(){

    /**
     * Assigned in onCreate; setToolBar reads it, so calling setToolBar earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:LayoutToolbarBinding

    /**
     * Null until onCreate runs initProgressDialog; the show and hide helpers silently do nothing
     * while it is null.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        initProgressDialog()
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        progressDialog?.isIndeterminate = true
        // Indeterminate and not dismissed by outside taps, so only hideProgressDialog or a back
        // press closes it.
        progressDialog?.setCanceledOnTouchOutside(false)
    }

    fun showProgressDialog(message: String?) {
        progressDialog?.let {
            // A call made while the dialog is already visible is ignored, so the first message
            // stays on screen.
            if (!it.isShowing) {
                it.setMessage(message)
                it.show()
            }
        }
    }

    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun setToolBar() {
        if (!binding.toolBar.equals(null)) {
            setSupportActionBar(binding.toolBar)
        }
    }

    fun showBackOnToolBar() {
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    fun setTitle(strTitle: String) {
        if (supportActionBar != null) {
            supportActionBar?.title = strTitle
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the activity, and the item is still passed to super
                // afterwards.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //Set local to all screen
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // setAppLocale runs after super so that it sees the newly attached base context.
        setAppLocale()
    }

    /**
     * Wraps raw coordinates in a Location with an empty provider name, e.g. (12.9, 77.6) gives a
     * Location with exactly that latitude and longitude, ready for distance calls.
     */
    fun getLocationFromCordinates(strLat: Double, strLng: Double): Location {
        val targetLocation = Location("")
        targetLocation.latitude = strLat
        targetLocation.longitude = strLng
        return targetLocation
    }
}
