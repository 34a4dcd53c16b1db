/*
 * Shows the plantation growth drafts saved on the device and lets the user open a draft's image or
 * upload a draft. onCreate builds the repository, data source and view model in that order,
 * because each needs the one before it. It then loads the drafts into the adapter in a coroutine,
 * and onRestart reloads them the same way. Uploading turns one draft into a JSON body and sends it
 * through the view model. It then follows the returned status, and on success deletes the local
 * row and reloads the list.
 */
package com.app.ui.citizen.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.datasource.HomeDataSource
import com.app.extension.hasNetworkAvailable
import com.app.extension.pushActivityIntent
import com.app.extension.setUp
import com.app.extension.toast
import com.app.ui.citizen.adapter.GrowthDraftPlantListAdapter
import com.app.ui.home.activity.ImageViewActivity
import com.app.ui.home.viewmodel.HomeViewModel
import com.app.util.Const
import com.app.util.ItemOffsetDecoration
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityPlantHistoryGrowthBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GrowthPlantDraftListHistory : BaseActivity() {
    /**
     * Shared by onCreate, onRestart and the upload success path, which all replace its data with a
     * fresh copy of the drafts.
     */
    lateinit var historyAdapter: GrowthDraftPlantListAdapter
    lateinit var homeDataSource: HomeDataSource
    lateinit var homeViewModel: HomeViewModel
    private lateinit var repository: Repository
    private lateinit var binding: ActivityPlantHistoryGrowthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlantHistoryGrowthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI runs before the adapter is attached, so the margin decoration and setUp apply to
        // the RecyclerView before any rows are bound.
        initUI()
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))
        showBackOnToolBar()
        title = getString(R.string.plant_save_growth_locally)
        repository = Repository.getInstance(baseContext)
        historyAdapter = GrowthDraftPlantListAdapter()
        // The clicked view's transition name is passed along with the URL, so the image screen can
        // use it for a shared-element transition.
        historyAdapter.itemClick = { imageURL, view ->
            val intent = Intent(baseContext, ImageViewActivity::class.java)
            intent.putExtra("URL", imageURL)
            intent.putExtra(Const.IMAGE_TRANSITION_NAME, ViewCompat.getTransitionName(view))
            pushActivityIntent(intent, false)
        }
        homeDataSource = HomeDataSource.getInstance(repository)
        homeViewModel = ViewModelProvider(
            this,
            HomeViewModel.FACTORY(homeDataSource)
        ).get(HomeViewModel::class.java)
        binding.recyclerViewHistoryPlant.adapter = historyAdapter
        // The spinner is turned on here and turned off only when the coroutine below has handed
        // the loaded drafts to the adapter.
        binding.swipeContainer.isRefreshing = true
        lifecycleScope.launch(Dispatchers.Main) {
            val listOfHistory = ArrayList(homeViewModel.getNewPlantationGrowth())
            historyAdapter.setData(listOfHistory)
            binding.swipeContainer.isRefreshing = false
        }
        // Without a network connection nothing is sent and the draft stays in place; only a toast
        // is shown.
        historyAdapter.uploadClick = {
            if (baseContext.hasNetworkAvailable()) {
                uploadSingleDataOnServer(it)
            } else
                toast(getString(R.string.network_error))
        }
    }

    /**
     * Returning to this screen, for example back from the image view, reloads the drafts so the
     * list matches the local store.
     */
    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch(Dispatchers.Main) {
            val listOfHistory = ArrayList(homeViewModel.getNewPlantationGrowth())
            historyAdapter.setData(listOfHistory)
            binding.swipeContainer.isRefreshing = false
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    private fun initUI() {
        // Pull-to-refresh is disabled, so isRefreshing serves only as a loading indicator driven
        // by code.
        binding.swipeContainer.isEnabled = false
        binding.recyclerViewHistoryPlant.setUp(baseContext)
        val mSectionsMargin = ItemOffsetDecoration(baseContext, R.dimen.recycler_margin)
        binding.recyclerViewHistoryPlant.addItemDecoration(mSectionsMargin)

    }

    /**
     * Sends one draft's id, district, mobile number, image data, second coordinates and updater
     * fields to the server. On success the matching local draft is deleted.
     */
    private fun uploadSingleDataOnServer(surveyInfo: GrowthPlantation) {
        lifecycleScope.launch {
            val reqParam = JSONObject()
            reqParam.put("id", surveyInfo.id)
            reqParam.put("dist_cd", surveyInfo.dist_cd)
            reqParam.put("mobile_no", surveyInfo.mobile_no)
            reqParam.put("imgext", surveyInfo.imgext)
            reqParam.put("image64", surveyInfo.image64)
            reqParam.put("latitude2", surveyInfo.latitude2)
            reqParam.put("longitude2", surveyInfo.longitude2)
            reqParam.put("updated_by", surveyInfo.updated_by)
            // The body is built as an org.json object and then reparsed into Gson's JsonObject,
            // because submitGrowthDetails takes the Gson type.
            val mJsonObject = Gson()
                .fromJson(reqParam.toString(), JsonObject::class.java)
            // LiveData.observe must be called on the main thread, hence the switch to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                val response = homeViewModel.submitGrowthDetails(mJsonObject)
                // The observer is tied to this activity's lifecycle. LOADING shows the progress
                // dialog and SUCCESS or ERROR hides it. A null status does nothing, so the
                // dialog stays as it is.
                response.observe(this@GrowthPlantDraftListHistory, {
                    when (it?.status) {
                        Status.SUCCESS -> {
                            hideProgressDialog()
                            // When the server answers but reports failure, the progress dialog is
                            // hidden with no toast, and the draft stays in the list so it can be
                            // retried.
                            if (it.data!!.isSuccess) {
                                toast(it.data.message)
                                // Uploaded entry is removed from the local drafts and the list reloaded
                                lifecycleScope.launch {
                                    // The local row is deleted by the id the request sent.
                                    homeDataSource.deleteSurveyInfoGrowth(surveyInfo.id)
                                    val listOfHistory = ArrayList(homeViewModel.getNewPlantationGrowth())
                                    historyAdapter.setData(listOfHistory)
                                    historyAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        Status.ERROR -> {
                            toast(getString(R.string.network_error))
                            hideProgressDialog()
                        }
                        Status.LOADING -> {
                            showProgressDialog(getString(R.string.submitting_detail_please_wait))
                        }
                        null -> {}
                    }
                })
            }
        }
    }
}
