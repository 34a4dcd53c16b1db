/*
 * Records a growth update for an existing plantation from a fresh GPS fix, a camera photo encoded
 * as base64 and the saved citizen profile. onCreate reads the plantation id and coordinates from
 * the launching Intent, builds the view model and prepares MyLocation, whose listener keeps only
 * the first fix and resolves its address off the main thread. Submitting needs that fix and the
 * encoded photo. Without network the update is written locally as GrowthPlantation and
 * Updateplantation rows. With network the fix must lie within Const.LOCATION_DISTANCE metres of
 * the plantation before the JSON request is sent and its status observed.
 */
package com.app.ui.citizen.home

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.CitizenProfileInfo
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.Updateplantation
import com.app.extension.*
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.ImageUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.ui.citizen.PlantDataSource
import com.app.ui.citizen.PlantViewModel
import com.app.util.Const
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityPlantGrowthRegisterBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class GrowthPlantRegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityPlantGrowthRegisterBinding
    /**
     * Filled only after the camera photo has been encoded in onActivityResult; submit stops with a
     * message while it is null.
     */
    var imageBase64Str: String? = null
    /**
     * First fix delivered by locationListener; once non-null, later fixes are ignored and the
     * submit button is visible.
     */
    var location: Location? = null;
    lateinit var myLocation: MyLocation
    lateinit var repository: Repository
    lateinit var plantViewModel : PlantViewModel
    /**
     * -1 and -1.0 are the Intent defaults used when the caller passes no extra; the online
     * distance check uses the coordinates as read.
     */
    var plantationId = -1
    var plantationLat = -1.0
    var plantationLng = -1.0




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlantGrowthRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()

        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))

        showBackOnToolBar()
        title = getString(R.string.update_plantation_growth)

        // These extra keys must match the ones the launching screen puts into the Intent.
        plantationId = intent.getIntExtra("plantationId",-1)
        plantationLat = intent.getDoubleExtra("plantationLat",-1.0)
        plantationLng = intent.getDoubleExtra("plantationLng",-1.0)

        repository = Repository.getInstance(baseContext)
        // The factory builds PlantViewModel on a PlantDataSource wrapping the shared Repository
        // instance.
        plantViewModel = ViewModelProviders.of(this, PlantViewModel.FACTORY(PlantDataSource.getInstance(Repository.getInstance(baseContext)))).get(
            PlantViewModel::class.java)

        // Requests a fix every 5 seconds (1000 * 5 ms) at high accuracy.
        val locationRequest = LocationRequest()
        locationRequest.interval = 1000 * 5
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, locationRequest, false, locationListener)
        // Precondition: a citizen profile must already be stored in preferences, or the !! throws
        // before the screen is usable.
        userInfo = repository.localStorage.appPreference.citizenProfileInfo!!

        initObservers()
    }

    private fun initUI() {

        // The camera result comes back through onActivityResult with
        // ImagePicker.REQUEST_IMAGE_PICK.
        binding.btnCaptureImg.setOnClickListener {
            ImagePicker.openCamera(
                this,
                true
            )
        }

        binding.btnSubmit.setOnClickListener {
            binding.etRemark.hideSoftKeyboard()

            // The extra text field is only required while it is on screen.
            if (binding.etOther.isShown) {
                if (binding.etOther.isEmpty()) {
                    binding.etOther.showError()
                    return@setOnClickListener
                }
            }

            if(location==null){
                toast(getString(R.string.location_not_found))
                return@setOnClickListener
            }

            if(imageBase64Str==null){
                toast(getString(R.string.select_image_msg))
                return@setOnClickListener
            }

            // Validation order is other field, location, image, then network; the offline branch
            // stores the record without the distance check.
            if (!baseContext.hasNetworkAvailable()) {
                // No network: keep the record locally
                val plantationInfo = GrowthPlantation()
                plantationInfo.id=plantationId
                plantationInfo.dist_cd = userInfo.district_cd!!
                plantationInfo.mobile_no = userInfo.contact!!
                plantationInfo.imgext = "jpeg"
                plantationInfo.image64 = imageBase64Str!!
                plantationInfo.latitude2 = location!!.latitude
                plantationInfo.longitude2 = location!!.longitude
                plantationInfo.updated_by = userInfo.id!!

                saveDataInOfflineMode(plantationInfo)
            } else {

                if (location == null) {
                    toast(getString(R.string.error_msg_location))
                    return@setOnClickListener
                }

                val targetLocation = getLocationFromCordinates(plantationLat,plantationLng)

                // The user must be close enough to the registered plantation
                val currentLocationDistance = FromGeolocation.getDistanceInMeter(location!!,targetLocation)
                // The distance is truncated for the message, so a fix 250.7 m away is reported as
                // 250 when it exceeds the limit.
                if(currentLocationDistance > Const.LOCATION_DISTANCE){
                    showAlert(getString(R.string.alert),String.format(getString(
                        R.string.error_invalid_location_distance),currentLocationDistance.toInt()),false,true)
                }else{
                    performActionSubmit()
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Updates restart on every resume, but once a fix is held the listener ignores new ones.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the screen is not visible.
        myLocation.endUpdates()
    }

    fun initObservers() {

    }

    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(mLocation: Location) {
            if (location == null) {
                location = mLocation
                // Updates stop as soon as the first fix arrives, so the recorded position is that
                // first fix.
                myLocation.endUpdates()
                binding.btnSubmit.show()
                val tvCoordinates = binding.root.findViewById<TextView>(R.id.coordinates)

                if (location != null) {
                    tvCoordinates.text = String.format("${location?.latitude}, ${location?.longitude}")
                } else {
                    toast("Location not available")
                }
                Log.d("DEBUG", "Location detected: ${location?.latitude}, ${location?.longitude}")

                // Geocoding runs on the IO dispatcher and the result is applied back on Main,
                // where view access is allowed.
                GlobalScope.launch(Dispatchers.Main) {
                    val getAddress = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(baseContext, mLocation)
                    }
                    setAddress(getAddress.await())
                }
            }
        }

        override fun locationOn() {

        }

        override fun locationCancelled() {

        }
    }

    /**
     * A null address leaves the empty-location layout showing.
     */
    fun setAddress(address: String?) {
        address?.let {
            binding.locationEmptyLayout.hide()
            binding.tvAddress.text = it
        }
    }

     /**
      * A null path does nothing; otherwise Glide loads the file as a preview and the view gets a
      * shared-element transition name.
      */
     fun setImageFromPath(filePath: String?) {

        filePath?.let {
            val imgFile = File(it)
            Glide.with(
                this
            )
                .load(Uri.fromFile(imgFile))
                .into(binding.ivSelectedImage)
            ViewCompat.setTransitionName(binding.ivSelectedImage, "shared_image_transition")

        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful camera results are handled; a cancelled capture keeps any previously
        // encoded image.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setImageFromPath(filePath)

            // The dialog stays up until encoding finishes on IO, then the button text is set to
            // submit.
            showProgressDialog("Loading image, Please wait....")
            GlobalScope.launch(Dispatchers.Main) {
                val getImageEncodeStr = async(Dispatchers.IO) { ImageUtil.encodeImage(filePath) }
                imageBase64Str = getImageEncodeStr.await()
                binding.btnSubmit.text  = getString(R.string.submit)
                hideProgressDialog()
            }
        }
    }

    fun performActionSubmit() {

        // Field names match the GrowthPlantation fields set in the offline branch, so both paths
        // carry the same data.
        val requestBody = JSONObject().apply {
            put("id", plantationId)
            put("dist_cd", userInfo.district_cd!!)
            put("mobile_no", userInfo.contact!!)
            put("imgext", "jpeg")
            put("image64", imageBase64Str!!)
            put("latitude2", location!!.latitude)
            put("longitude2", location!!.longitude)
            put("updated_by", userInfo.id)

        }

        // The request is rebuilt as a Gson JsonObject via its string form because
        // submitGrowthDetails takes that type.
        val requestBodyApi: JsonObject =
            Gson().fromJson(requestBody.toString(), JsonObject::class.java)

        // Each status the returned LiveData emits drives the progress dialog; LOADING shows it,
        // SUCCESS and ERROR hide it.
        plantViewModel.submitGrowthDetails(requestBodyApi).observe(this) {
            it?.let { apiResponse ->

                when (apiResponse.status) {

                    Status.SUCCESS -> {
                        hideProgressDialog()
                        // A successful call whose body has isSuccess false shows the server
                        // message in an alert instead of leaving the screen.
                        if (apiResponse.data!!.isSuccess) {
                            // On success the user goes to CitizenHomeActivity and the server
                            // message is shown as a toast.
                            pushActivity(CitizenHomeActivity::class.java, true)
                            toast(apiResponse.data!!.message)
                        } else {
                            showAlert("Message",apiResponse.data!!.message,true,true)
                        }
                    }

                    Status.LOADING -> {
                        showProgressDialog(getString(R.string.submitting_detail_please_wait))
                    }

                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        hideProgressDialog()
                    }

                }

            }

        }

    }

    /**
     * Writes two local records: the full GrowthPlantation and an Updateplantation carrying the id,
     * image, coordinates and a timestamp.
     */
    fun saveDataInOfflineMode(plantationInfo: GrowthPlantation) {


        plantViewModel.addPlantationDetailInLocalGrowth(plantationInfo)
        showAlert(getString(R.string.message),getString(R.string.offline_mode_message),false,true)

        val currentTimeStamp: Long = System.currentTimeMillis()
        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateTime: String = sdf.format(currentTimeStamp)
        val updatePlantation = Updateplantation(plantationInfo.id,plantationInfo.image64,plantationInfo.latitude2,
            plantationInfo.longitude2,dateTime

        )

        plantViewModel.updatePlantationDetailInLocal(updatePlantation)

    }



    /**
     * Assigned in onCreate from the stored citizen profile and read by both submit paths.
     */
    lateinit var userInfo: CitizenProfileInfo




}
