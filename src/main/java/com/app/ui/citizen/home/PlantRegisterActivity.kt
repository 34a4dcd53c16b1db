/*
 * Lets a citizen register a planting by choosing a plant type, taking a camera photo and using the
 * first location fix the device reports. Plant types arrive from PlantViewModel into a spinner,
 * and a prompt entry is placed at index 0. The photo is encoded to a string off the main thread,
 * and the fix is reverse-geocoded into an address the same way. On submit, the inputs are checked,
 * and the record is either posted as JSON through the view model when a network is available or
 * stored locally as a NewPlantation. Location updates run between onResume and onPause and stop
 * once a fix is received.
 */
package com.app.ui.citizen.home

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.CitizenProfileInfo
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.data.repository.local.db.entity.PlantInfo
import com.app.extension.hasNetworkAvailable
import com.app.extension.hide
import com.app.extension.hideSoftKeyboard
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.extension.value
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.ImageUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.ui.citizen.PlantDataSource
import com.app.ui.citizen.PlantViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityPlantRegisterBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

class PlantRegisterActivity : BaseActivity() {

    /**
     * Holds only the first fix from locationListener. It stays null until then, and submitting is
     * refused while it is null.
     */
    var location: Location? = null
    private lateinit var binding: ActivityPlantRegisterBinding

    /**
     * Assigned only after encoding of the picked photo finishes, so a null value means no usable
     * image yet.
     */
    var imageBase64Str: String? = null

    lateinit var repository: Repository

    lateinit var myLocation: MyLocation

    lateinit var userInfo: CitizenProfileInfo

    lateinit var plantViewModel: PlantViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlantRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))
        showBackOnToolBar()
        title = getString(R.string.capture_task_photo_plant)

        repository = Repository.getInstance(baseContext)
        val plantDataSource = PlantDataSource.getInstance(Repository.getInstance(baseContext))
        plantViewModel = ViewModelProviders.of(this, PlantViewModel.FACTORY(plantDataSource)).get(
            PlantViewModel::class.java
        )

        // Asks for high-accuracy updates every 10000 ms. myLocation uses this request each time
        // onResume starts updates.
        val request = LocationRequest()
        request.interval = 10000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Must be created before onResume runs, because onResume calls startLocation on it.
        myLocation = MyLocation(this, request, false, locationListener)
        // Needs a stored citizen profile; the !! throws here if none has been saved.
        userInfo = repository.localStorage.appPreference.citizenProfileInfo!!

        plantViewModel.getPlantList()
        initObservers()
    }

    private fun initUI() {
        // The free-text "other" field is shown only when the chosen type's name equals "others"
        // exactly. Any other choice hides it again.
        binding.spinPlanttype.onItemSelected<PlantInfo> { selectedObj, _, _, _ ->
            (selectedObj as PlantInfo).run {
                binding.etOther.visibility = (name == "others").then(View.VISIBLE) ?: View.GONE
            }
        }
        binding.btnCaptureImg.setOnClickListener {
            ImagePicker.openCamera(this, true)
        }

        binding.btnSubmit.setOnClickListener {
            binding.etRemark.hideSoftKeyboard()
            // Position 0 holds the prompt entry added in initObservers, so selecting it counts as
            // no plant type chosen.
            if (
                binding.spinPlanttype.selectedItem != null && binding.spinPlanttype.selectedPosition != 0
            ) {
                // The other field is checked only while it is visible. An empty field shows its
                // error and ends the click handler early.
                if (binding.etOther.isShown) {
                    binding.etOther.run {
                        if (isEmpty()) {
                            binding.etOther.showError()
                            return@setOnClickListener
                        }
                    }
                }

                // Checks run in order: first the location, then the image. Each failure shows its
                // own toast and nothing is submitted.
                if (location == null) {
                    toast(getString(R.string.location_not_found))
                } else if (imageBase64Str == null) {
                    toast(getString(R.string.select_image_msg))
                } else {
                    // With no network, the entity is built here and saved locally. With a network,
                    // performActionSubmit builds a JSON request instead.
                    if (!baseContext.hasNetworkAvailable()) {
                        val selectedPlantInfo =
                            (binding.spinPlanttype.selectedItem as PlantInfo)


                        val plantationInfo = NewPlantation().apply {
                            plantId = selectedPlantInfo.id
                            remark = binding.etRemark.value()
                            mobileNo = userInfo.contact!!
                            address = binding.tvAddress.value()
                            latitude = location!!.latitude
                            longitude = location!!.longitude
                            accuracy = location!!.accuracy
                            picture = imageBase64Str!!
                            // Offline records store a distance of 1, while the online request
                            // sends 1.5.
                            distance = 1
                            location_status = 1
                            plantOther =
                                binding.etOther.isShown.then(binding.etOther.fieldValue) ?: ""
                        }
                        saveDataInOfflineMode(plantationInfo)

                    } else {
                        performActionSubmit()
                    }
                }
            } else {
                toast(getString(R.string.error_plant_type))
            }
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

    fun setAddress(address: String?) {
        if (address != null) {
            binding.locationEmptyLayout.hide()
            binding.tvAddress.text = address
        }
    }

    /**
     * Only shows a preview of the file; the string sent with the record is set separately in
     * onActivityResult.
     */
    fun setImageFromPath(filePath: String?) {
        if (filePath != null) {
            val file = File(filePath)
            val glideRequest = Glide.with(this).load(Uri.fromFile(file))
            glideRequest.into(binding.ivSelectedImage)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful image-pick results are handled. A cancelled capture leaves the earlier
        // preview and encoded string as they were.
        if (resultCode == RESULT_OK) {

            when (requestCode) {
                ImagePicker.REQUEST_IMAGE_PICK -> {
                    //Showing image to the inspection holder
                    val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                    setImageFromPath(filePath)

                    // The dialog stays up until the encoding on the IO dispatcher finishes.
                    // Because the coroutine resumes on Main after await, the button text and the
                    // dialog are updated on the UI thread.
                    showProgressDialog("Loading image, Please wait....")
                    GlobalScope.launch(Dispatchers.Main) {
                        val deferredImg = async(Dispatchers.IO) { ImageUtil.encodeImage(filePath) }
                        imageBase64Str = deferredImg.await()
                        binding.btnSubmit.text = getString(R.string.submit)
                        hideProgressDialog()
                    }
                }
            }
        }
    }


    /**
     * Acts only on the first fix. Once location is set, later callbacks do nothing, even after
     * onResume restarts updates. Updates stop at once, and the submit button becomes visible.
     */
    val locationListener = object : LocListener {
        override fun currentLocation(newLocation: Location) {
            if (location == null) {
                location = newLocation

                myLocation.endUpdates()
                binding.btnSubmit.show()

                val coordinateTextView = binding.root.findViewById<TextView>(R.id.coordinates)
                if (location != null) {
                    // Shows the fix as "latitude, longitude", for example "12.97, 77.59".
                    coordinateTextView.text = "${location?.latitude}, ${location?.longitude}"
                } else {
                    this@PlantRegisterActivity.toast("Location not available")
                }
                Log.d("CurrentLocation", "Latitude: ${newLocation.latitude}, Longitude: ${newLocation.longitude}")

                // Geocoding runs on IO. The result is passed to setAddress on Main, which ignores
                // a null address.
                GlobalScope.launch(Dispatchers.Main) {
                    val deferredAdd =
                        async(Dispatchers.IO) { FromGeolocation.getAddress(baseContext, newLocation) }
                    setAddress(deferredAdd.await())
                }
            }
        }

        // Cancelling location or turning it on triggers no action on this screen.
        override fun locationCancelled() {

        }

        override fun locationOn() {

        }

    }


    /**
     * Shows a wait dialog while the list is empty and hides it once items arrive. The adapter is
     * set only for the first non-empty list; later emissions do not rebuild the spinner.
     */
    fun initObservers() {
        plantViewModel.plantListData.run {
            observe(this@PlantRegisterActivity, Observer {
                if (it.isNullOrEmpty()) {
                    showProgressDialog(getString(R.string.please_wait))
                } else {
                    hideProgressDialog()
                }
                if (binding.spinPlanttype.spinner.adapter == null && it.size > 0) {
                    // Prompt entry placed first in the spinner
                    val plantInfo = PlantInfo(
                        "-1",
                        getString(R.string.spinner_prompt)
                    )
                    // Copies the list before inserting the prompt, so the view model's list is
                    // left unchanged. For example, 3 plant types become 4 entries, with the prompt
                    // at index 0.
                    val result = ArrayList(it)
                    result.add(0, plantInfo)
                    binding.spinPlanttype.setAdapterData(result, null, true)
                }
            })

        }
    }

    fun performActionSubmit() {
        val param = JSONObject()

        val selectedPlantInfo =
            (binding.spinPlanttype.selectedItem as PlantInfo)

        // A missing fix maps to -1.0, and the check below then stops the submission with a toast.
        val latitude = location?.latitude ?: -1.0
        val longitude = location?.longitude ?: -1.0

        if (latitude == -1.0 || longitude == -1.0) {
            toast("Invalid plantation location. Please update the coordinates.")
            return
        }

        param.apply {
            put("plantId", selectedPlantInfo.id)
            put("remark", binding.etRemark.value())
            put("mobileNo", userInfo.contact)
            put("address", binding.tvAddress.value())
            // The !! is reached only after the -1.0 check has passed, which requires location to
            // be non-null.
            put("latitude", location!!.latitude)
            put("longitude", location!!.longitude)

            Log.d("Submission", "Latitude: ${location!!.latitude}, Longitude: ${location!!.longitude}")
            put("accuracy", location!!.accuracy)
            put("picture", imageBase64Str!!)
            put("distance", 1.5)
            put("location_status", 1)
            put("plantOther", binding.etOther.isShown.then(binding.etOther.fieldValue) ?: "")
        }

        // The org.json object is converted through its string form into a Gson JsonObject, which
        // is the type submitDetails takes.
        val gsonObbj = Gson().fromJson(param.toString(), JsonObject::class.java)

        // Each submit observes the LiveData returned by this call. LOADING shows a dialog. SUCCESS
        // closes the screen only when the response's isSuccess flag is true, and its message is
        // toasted either way. ERROR shows a generic network error.
        plantViewModel.submitDetails(
            gsonObbj
        ).observe(this, Observer {
            it?.run {
                when (status) {
                    Status.LOADING -> showProgressDialog(getString(R.string.submitting_detail_please_wait))
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        if (data!!.isSuccess) {
                            finish()
                        }
                        this@PlantRegisterActivity.toast(data!!.message)
                    }
                    Status.ERROR -> {
                        this@PlantRegisterActivity.toast(getString(R.string.network_error))
                        hideProgressDialog()
                    }
                }
            }
        })
    }


    /**
     * Hands the record to the view model for local storage and then shows the offline-mode
     * message. The activity stays open afterwards.
     */
    fun saveDataInOfflineMode(plantationInfo: NewPlantation) {
        plantViewModel.addPlantationDetailInLocal(plantationInfo)
        showAlert(
            getString(R.string.message),
            getString(R.string.offline_mode_message),
            false,
            true
        )
    }

}
