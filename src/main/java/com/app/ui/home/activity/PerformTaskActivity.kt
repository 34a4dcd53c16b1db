/*
 * Collects a remark, one location fix and a camera photo for a task, then submits them with the
 * details of the UserInfo passed in the launching intent. onCreate builds the view model and a
 * high-accuracy location request, and onResume and onPause start and stop location updates. The
 * first fix reveals the submit button and looks up a street address off the main thread. A picked
 * photo is previewed with Glide and encoded to a string on the IO dispatcher. Submitting checks
 * the network, the location and the photo in that order, then sends a JSON body and follows the
 * view model's result.
 */
package com.app.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.UserInfo
import com.app.datasource.HomeDataSource
import com.app.extension.hasNetworkAvailable
import com.app.extension.hide
import com.app.extension.hideSoftKeyboard
import com.app.extension.show
import com.app.extension.toast
import com.app.extension.value
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.ImageUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.ui.home.viewmodel.HomeViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityPerformTaskBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class PerformTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityPerformTaskBinding
    lateinit var homeViewModel: HomeViewModel
    lateinit var myLocation: MyLocation
    lateinit var repository: Repository

    /**
     * Stays null until the first fix arrives and is never replaced after that; the submit handler
     * requires it to be non-null.
     */
    var location: Location? = null
    /**
     * Stays null until encoding finishes, so tapping submit while it is still null reopens the
     * camera instead of submitting.
     */
    var imageBase64Str: String? = null

    lateinit var userInfo: UserInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformTaskBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initUI()

        val toolbar = binding.getRoot().findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        showBackOnToolBar()
        setTitle(getString(R.string.capture_task_photo))
        // The launching intent must carry a UserInfo under USER_INFO, because the non-null cast
        // throws if the extra is missing.
        userInfo = getIntent()?.getSerializableExtra("USER_INFO") as UserInfo

        val repository = Repository.getInstance(baseContext)
        val dataSource = HomeDataSource.getInstance(repository)
        homeViewModel = ViewModelProviders.of(this, HomeViewModel.FACTORY(dataSource))
            .get(HomeViewModel::class.java)

        val locationRequest = com.google.android.gms.location.LocationRequest()
        // 10 * 1000L milliseconds asks for an update roughly every ten seconds.
        locationRequest.interval = 10 * 1000L
        locationRequest.priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY

        // This is created before onResume calls startLocation, which the lateinit access there
        // needs.
        myLocation = MyLocation(this, locationRequest, false, locationListener)
        binding.tvBottomTask.setText(userInfo.head)
    }

    private fun initUI() {

        binding.btnCaptureImg.setOnClickListener {
            ImagePicker.openCamera(this, true)
        }

        binding.btnSubmit.setOnClickListener {

            binding.etRemark.hideSoftKeyboard()
            // Checks run in order (network, then location, then photo), and each failure stops the
            // click; a missing photo opens the camera rather than showing a message.
            if (!hasNetworkAvailable(baseContext)) {
                toast(getString(R.string.network_error))
                return@setOnClickListener
            }
            if (location == null) {
                toast(getString(R.string.location_not_found))
                return@setOnClickListener
            }
            if (imageBase64Str == null) {
                ImagePicker.openCamera(this, true)
                return@setOnClickListener
            }
            performActionSubmit()
        }
    }

    override fun onResume() {
        super.onResume()
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * Takes only the first fix, so a location that is already set is ignored even if later updates
     * still arrive.
     */
    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(location: Location) {
            // Only the first fix is kept; updates stop once it arrives
            if (this@PerformTaskActivity.location == null) {
                this@PerformTaskActivity.location = location
                myLocation.endUpdates()
                binding.btnSubmit.show()
                // The geocoding call runs on IO and its result is applied on Main, where
                // setAddress touches the views.
                GlobalScope.launch(Dispatchers.Main) {
                    val addres =
                        async(Dispatchers.IO) { FromGeolocation.getAddress(baseContext, location) }.await()
                    setAddress(addres)
                }
            }
        }

        override fun locationOn() {

        }

        override fun locationCancelled() {
        }
    }

    /**
     * A null address leaves the empty-location layout visible and the address text unchanged, so
     * an empty address may be submitted.
     */
    fun setAddress(addres: String?) {
        if (addres != null) {
            binding.locationEmptyLayout.hide()
            binding.tvAddress.setText(addres)
        }
    }

    fun setImageFromPath(filePath: String?) {
        filePath?.let {
            val imgFile = File(it)
            Glide.with(this).load(Uri.fromFile(imgFile)).into(binding.ivSelectedImage)
        }
    }

    /**
     * Only a successful result for ImagePicker.REQUEST_IMAGE_PICK is handled, and data is expected
     * to be non-null in that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
                val imagePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                // The preview appears at once, while the progress dialog covers the slower
                // encoding step.
                setImageFromPath(imagePath)
                showProgressDialog("Loading image, Please wait....")
                GlobalScope.launch(Dispatchers.Main) {
                    val base64Str =
                        async(Dispatchers.IO) { ImageUtil.encodeImage(imagePath) }.await()
                    imageBase64Str = base64Str
                    // The button label changes only after encoding, when imageBase64Str is ready
                    // for a real submit.
                    binding.btnSubmit.setText(getString(R.string.submit))
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * Relies on the click handler's checks, since location and imageBase64Str are read with !!
     * here.
     */
    fun performActionSubmit() {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("remark", binding.etRemark.value())
        jsonObject.put("contact", userInfo.contact)
        jsonObject.put("caseNumber", userInfo.caseNo)
        jsonObject.put("caseId", userInfo.caseId)
        jsonObject.put("address", binding.tvAddress.value())
        jsonObject.put("latitude", location!!.latitude)
        jsonObject.put("longitude", location!!.longitude)
        jsonObject.put("accuracy", location!!.accuracy)
        jsonObject.put("picture", imageBase64Str!!)
        jsonObject.put("taskEndDate", userInfo.taskEndDate)

        // The org.json object is serialised and re-parsed into a Gson JsonObject, the type
        // submitDetails takes.
        val json = Gson().fromJson(jsonObject.toString(), JsonObject::class.java)

        // LOADING shows the dialog and SUCCESS hides it. The server message is toasted on every
        // SUCCESS, but the screen closes only when resp.isSuccess is true. ERROR always shows the
        // generic network message.
        homeViewModel.submitDetails(json).observe(this, Observer { response ->
            response?.run {
                when (this.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        val resp = this.data!!
                        if (resp.isSuccess) finish()
                        toast(resp.message)
                    }
                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        hideProgressDialog()
                    }

                    Status.LOADING -> {
                        showProgressDialog(getString(R.string.submitting_detail_please_wait))
                    }
                }
            }
        })
    }

}
