/*
 * Home screen for a citizen user: it shows how many plantation and growth records are saved on the
 * device, sends each button to a registration, draft or history screen, and whenever it resumes
 * with a network connection it uploads the saved records and deletes each one the server answers
 * with isSuccess. onCreate wires the repository, then the data source, then the HomeViewModel, and
 * only then observes the two local counts. Those counts are written into text views, and the click
 * handlers read that text back as integers to decide whether a screen may open. onPostCreate
 * either sends the user to the profile screen or asks for location and camera permission. The menu
 * covers logout, the profile screen and a language switch that restarts this activity.
 */
package com.app.ui.citizen.home

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseActivity
import com.app.data.model.CitizenProfileInfo
import com.app.data.model.CitizenTaskInfo
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.datasource.HomeDataSource
import com.app.extension.hasNetworkAvailable
import com.app.extension.pushActivity
import com.app.extension.pushActivityIntent
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.language.LanguageDialog
import com.app.libraries.language.OnLanguageSelectListener
import com.app.libraries.permission.PermissionUtil
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.citizen.adapter.CitizenHistoryAdapter
import com.app.ui.citizenprofile.activity.CitizenProfileActivity
import com.app.ui.home.activity.ImageViewActivity
import com.app.ui.home.viewmodel.HomeViewModel
import com.app.util.Const
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kotlinpermissions.KotlinPermissions
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenHome2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CitizenHomeActivity : BaseActivity() {

    private lateinit var binding: ActivityCitizenHome2Binding
    lateinit var citizenHistoryAdapter: CitizenHistoryAdapter
    /**
     * Set only when a stored profile exists, so reading it without one throws, as for any unset
     * lateinit property.
     */
    lateinit var userInfo: CitizenProfileInfo
    lateinit var repository: Repository
    /**
     * Armed by the first back press and cleared two seconds later by a coroutine in onBackPressed.
     */
    private var doubleBackToExitPressedOnce = false
    lateinit var homeViewModel: HomeViewModel
    lateinit var homeDataSource: HomeDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initUI, which attaches listeners to its views.
        binding = ActivityCitizenHome2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        setSupportActionBar(binding.root.findViewById(R.id.tool_bar))
        title = "  ${getString(R.string.app_name)}"
        // Order matters: the data source needs the repository, and the view model factory needs
        // the data source.
        repository = Repository.getInstance(baseContext)
        citizenHistoryAdapter = CitizenHistoryAdapter()
        homeDataSource = HomeDataSource.getInstance(repository)
        homeViewModel = ViewModelProviders.of(this, HomeViewModel.FACTORY(homeDataSource)).get(HomeViewModel::class.java)
        // A tapped history image opens ImageViewActivity with its URL and the view's transition
        // name under Const.IMAGE_TRANSITION_NAME.
        citizenHistoryAdapter.itemClick = { url, v ->
            val intent = Intent(baseContext, ImageViewActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra(Const.IMAGE_TRANSITION_NAME, ViewCompat.getTransitionName(v))
            pushActivityIntent(intent, false)
        }
        repository.localStorage.appPreference.citizenProfileInfo?.let { userInfo = it }
        // Runs after homeViewModel is assigned, because it observes the view model's LiveData.
        getlocalDataSaveCount()
    }

    override fun onResume() {
        super.onResume()
        // Every resume with a network connection starts another pass over whatever records are
        // still stored locally.
        if (baseContext.hasNetworkAvailable()){
            uploadDataOnServer()
            uploadAllDataOnServer()
        }
    }

    private fun initUI() = with(binding)  {
        btnNewPlantResitration.setOnClickListener {
            // The limit comes from the observed count text: with "30" the registration screen
            // opens, and with "31" or more the offline-limit alert appears instead.
            if (tvCountPlant.text.toString().toInt() < 31) {
                pushActivity(PlantRegisterActivity::class.java, false)
            } else {
                showAlert(resources.getString(R.string.alert), message = resources.getString(R.string.offline_mode_plant_offline), finish = false)
            }
        }
        savePlantDraftLocally.setOnClickListener {
            // The draft list opens only when at least one record is saved; a count of 0 shows a
            // no-data toast.
            if (tvCountPlant.text.toString().toInt() >= 1) {
                pushActivity(PlantDraftListHistory::class.java, false)
            }else{
                toast(getString(R.string.no_data_found))
            }
        }

        savePlantGrowthLocally.setOnClickListener {
            if (tvCountPlantGrowth.text.toString().toInt() >= 1) {
                pushActivity(GrowthPlantDraftListHistory::class.java, false)
            }else{
                toast(getString(R.string.no_data_found))
            }
        }

        updatePlantGwoth.setOnClickListener {
            // Same limit as new registration, applied to the growth count.
            if (tvCountPlantGrowth.text.toString().toInt() < 31) {
                pushActivity(CitizenPlantationActivity::class.java, false)
            } else {
                showAlert(resources.getString(R.string.alert), message = resources.getString(R.string.offline_mode_plant_offline), finish = false)


            }
        }

        btnPlantHistory.setOnClickListener {
            startActivity(Intent(this@CitizenHomeActivity, PlantationHistory::class.java))
        }
    }

    private fun getlocalDataSaveCount() = with(binding) {
        // Both observers follow the activity lifecycle, and each emitted count replaces the text
        // that the button handlers parse.
        homeViewModel.localSurveyCount.observe(this@CitizenHomeActivity,{
            tvCountPlant.text = it.toString()
        })
        homeViewModel.localSurveyCountGrowth.observe(this@CitizenHomeActivity,{
            tvCountPlantGrowth.text = it.toString()
        })
    }

    /**
     * Fetches the saved plantation records and sends each one in a separate request; any SUCCESS
     * response shows the server message, and the local row is removed only when isSuccess is true.
     */
    private fun uploadDataOnServer() {
        lifecycleScope.launch {
            val list = homeDataSource._getNewPlantation()
            if (list.isNotEmpty()) {

                for (userNews in list) {

                    val data = JSONObject()
                    data.put("plantId", userNews.plantId)
                    data.put("remark", userNews.remark)
                    data.put("mobileNo", userNews.mobileNo)
                    data.put("address", userNews.address)
                    data.put("latitude", userNews.latitude)
                    data.put("longitude", userNews.longitude)
                    data.put("accuracy", userNews.accuracy)
                    data.put("picture", userNews.picture)
                    data.put("distance", userNews.distance)
                    data.put("location_status", userNews.location_status)
                    data.put("plantOther", userNews.plantOther)


                    // Serialising and parsing again turns the org.json object into the Gson
                    // JsonObject that the view model takes.
                    val gsonObject = Gson().fromJson(data.toString(), JsonObject::class.java)
                    // The LiveData is observed on the main thread, which LiveData.observe
                    // requires.
                    withContext(Dispatchers.Main) {
                        homeViewModel.submitDetailsPlantation(gsonObject).observe(this@CitizenHomeActivity, Observer {
                            if (it != null) {
                                when (it.status) {

                                    Status.SUCCESS -> {
                                        if (it.data!!.isSuccess) {
                                            lifecycleScope.launch {
                                                // The delete runs in a new coroutine because the
                                                // observer callback cannot suspend.
                                                homeDataSource.deleteSurveyInfo(userNews.id)
                                            }
                                        }
                                        toast(it.data!!.message)
                                    }
                                    else -> {}
                                }
                            }
                        })
                    }
                }

            }
        }
    }

    private fun uploadAllDataOnServer() {
        lifecycleScope.launch {
            // Growth records are sent under their id and deleted by that id once the server reports
            // isSuccess.
            val list = homeDataSource._getNewPlantationGrowth()
            if (list.isNotEmpty()) {
                // The loop below only registers one observer per record and does not wait for
                // replies, so the progress hide and the final toast after it run once every
                // request has been issued.
                toast("Syncing data...")
                for (userNews in list) {

                    val data = JSONObject()
                    data.put("id", userNews.id)
                    data.put("dist_cd", userNews.dist_cd)
                    data.put("mobile_no", userNews.mobile_no)
                    data.put("imgext", userNews.imgext)
                    data.put("image64", userNews.image64)
                    data.put("latitude2", userNews.latitude2)
                    data.put("longitude2", userNews.longitude2)
                    data.put("updated_by", userNews.updated_by)

                    val gsonObject = Gson().fromJson(data.toString(), JsonObject::class.java)
                    withContext(Dispatchers.Main) {
                        homeViewModel.submitGrowthDetails(gsonObject).observe(this@CitizenHomeActivity, Observer {
                            if (it != null) {
                                when (it.status) {
                                    Status.SUCCESS -> {
                                        hideProgressDialog()
                                        if (it.data!!.isSuccess) {
                                            lifecycleScope.launch {
                                                homeDataSource.deleteSurveyInfoGrowth(userNews.id)
                                            }
                                        }
                                    }
                                    // LOADING shows the progress dialog, and both SUCCESS and
                                    // ERROR hide it, so each request's dialog closes whatever its
                                    // outcome.
                                    Status.LOADING -> {
                                        showProgressDialog(getString(R.string.submitting_detail_please_wait))
                                    }
                                    // A failed record stays stored locally, so it is sent again on
                                    // the next connected resume.
                                    Status.ERROR -> {
                                        hideProgressDialog()
                                        toast(getString(R.string.network_error))
                                    }
                                }
                            }
                        })
                    }
                }
                hideProgressDialog()
                toast("All data uploaded successfully.")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_home_citizen, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            R.id.action_logout -> {
                // The view model logout runs before the login screen is pushed.
                homeViewModel.logoutUser()
                pushActivity(LoginActivity::class.java, true)
            }
            R.id.action_Profile -> {
                pushActivity(CitizenProfileActivity::class.java)
            }
            R.id.action_language -> {
                // Picking a language finishes this activity and restarts it with its own intent;
                // the zero transitions keep the swap from animating.
                val languageDialog = LanguageDialog.newInstance()
                languageDialog.setOnLanguageSelectListener(object : OnLanguageSelectListener {
                    override fun onSelectLanguage() {
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                })
                languageDialog.show(supportFragmentManager, LanguageDialog.Companion::class.java.simpleName)
            }
        }
        // For every item, including those handled above, the result comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    fun setTaskListAdapter(taskList: ArrayList<CitizenTaskInfo>) = with(binding) {
        // Hands the task list straight to the history adapter.
        citizenHistoryAdapter.setData(taskList)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate; without a stored profile with a district the user is
        // sent to the profile screen, and permissions are asked only once such a profile exists.
        if (repository.localStorage.appPreference.citizenProfileInfo?.district_cd == null) {
            pushActivity(CitizenProfileActivity::class.java)
        } else {
            checkRequestPermission()
        }
    }

    /**
     * Asks for fine location and camera together; a denial shows a toast and closes the screen, a
     * permanent denial opens a dialog about settings, and acceptance does nothing more.
     */
    fun checkRequestPermission()  {
        KotlinPermissions.with(this) // where this is an FragmentActivity instance
                .permissions(ACCESS_FINE_LOCATION, CAMERA)
                .onAccepted {

                }
                .onDenied {
                    toast(getString(R.string.permission_denied))
                    finish()
                }
                .onForeverDenied {
                    PermissionUtil.showSettingsDialog(this@CitizenHomeActivity)
                }
                .ask()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A second press while the flag is still set performs the normal back action.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        // Example: a press at 0 s arms the flag, and another at 1.5 s exits; a second press at 2.5
        // s only arms the flag again.
        doubleBackToExitPressedOnce = true
        toast(getString(R.string.press_back_exit))
        // GlobalScope is not tied to this activity, so the two-second reset runs even if the
        // activity is already gone.
        GlobalScope.launch {
            delay(2000)
            doubleBackToExitPressedOnce = false
        }
    }
}
