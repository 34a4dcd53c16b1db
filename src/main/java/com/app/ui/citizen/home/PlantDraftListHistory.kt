/*
 * Lists plantation records saved on the device and lets the user upload each one to the server.
 * onCreate builds the repository, then the data source, then the view model, and loads the records
 * into the adapter inside a coroutine. onRestart loads them again. Adapter callbacks either start
 * an upload or open an image viewer. An upload sends one record as JSON and watches the result.
 * When the server reports success, the record is deleted locally by id and the list is reloaded.
 */
package com.app.ui.citizen.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.datasource.HomeDataSource
import com.app.extension.hasNetworkAvailable
import com.app.extension.pushActivityIntent
import com.app.extension.setUp
import com.app.extension.toast
import com.app.ui.citizen.adapter.DraftPlantListAdapter
import com.app.ui.home.activity.ImageViewActivity
import com.app.ui.home.viewmodel.HomeViewModel
import com.app.util.ItemOffsetDecoration
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityPlantHistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PlantDraftListHistory : BaseActivity() {
    private lateinit var binding: ActivityPlantHistoryBinding
    /**
     * Created in onCreate; every later reload and callback goes through this one instance.
     */
    lateinit var historyAdapter: DraftPlantListAdapter
    private lateinit var repository: Repository
    lateinit var homeViewModel: HomeViewModel
    /**
     * Passed to the view model factory and also used directly to delete uploaded records.
     */
    lateinit var homeDataSource: HomeDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlantHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initUI only touches binding, so it must run after binding is assigned and may run before
        // the view model exists.
        initUI()
        setSupportActionBar(binding.root.findViewById(R.id.tool_bar))
        showBackOnToolBar()
        title =getString(R.string.plant_history)
        // Order matters: the data source is built from the repository and the view model factory
        // from the data source.
        repository = Repository.getInstance(this@PlantDraftListHistory.baseContext)
        historyAdapter = DraftPlantListAdapter()
        homeDataSource = HomeDataSource.getInstance(repository)

        homeViewModel = ViewModelProvider(
            this,
            HomeViewModel.FACTORY(homeDataSource)
        ).get(HomeViewModel::class.java)

        binding.apply {
            this.recyclerViewHistoryPlant.adapter = historyAdapter
            // The swipe gesture is disabled in initUI, so this flag only shows a spinner until the
            // first load finishes.
            swipeContainer.isRefreshing = true
            lifecycleScope.launch(Dispatchers.Main) {
                historyAdapter.setData(ArrayList(homeViewModel.getNewPlantation()))
                swipeContainer.isRefreshing = false
            }
        }
        //set upload click
        this.historyAdapter.uploadClick = {
            if (hasNetworkAvailable(baseContext))
                uploadSingleDataOnServer(it)
            else toast(this, getString(R.string.network_error))
        }

        // Only the image path is forwarded, under the "URL" extra; the second argument is not
        // used.
        historyAdapter.itemClick = { imagePath, image ->
            pushActivityIntent(Intent(baseContext, ImageViewActivity::class.java).apply {
                putExtra("URL", imagePath)
            })
        }
    }

    /**
     * Reloads when the user comes back to this screen, so deletions or new drafts made elsewhere
     * appear; it only clears the spinner.
     */
    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch(Dispatchers.Main) {
            historyAdapter.setData(ArrayList(homeViewModel.getNewPlantation()))
            binding.swipeContainer.isRefreshing = false
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)


    }

    private fun initUI() {
        binding.apply {
            // Keeps the user from starting a refresh; the container is used only as a loading
            // indicator.
            this.swipeContainer.isEnabled = false
            this.recyclerViewHistoryPlant.setUp(baseContext)
            this.recyclerViewHistoryPlant.addItemDecoration(
                ItemOffsetDecoration(
                    baseContext,
                    R.dimen.recycler_margin
                )
            )
        }
    }

    private fun uploadSingleDataOnServer(surveyInfo: NewPlantation) {
        lifecycleScope.launch {
            // Built with org.json, then converted at 122 into the Gson JsonObject that
            // submitDetailsPlantation takes.
            val jsonData = JSONObject()
            jsonData.apply {
                put("plantId", surveyInfo.plantId)
                put("remark", surveyInfo.remark)
                put("mobileNo", surveyInfo.mobileNo)
                put("address", surveyInfo.address)
                put("latitude", surveyInfo.latitude)
                put("longitude", surveyInfo.longitude)
                put("accuracy", surveyInfo.accuracy)
                put("picture", surveyInfo.picture)
                put("distance", surveyInfo.distance)
                put("location_status", surveyInfo.location_status)
                put("plantOther", surveyInfo.plantOther)
            }

            val data = Gson().fromJson(jsonData.toString(), JsonObject::class.java)
            // The result is observed with this activity as lifecycle owner, so the observer stops
            // when the activity is destroyed.
            withContext(Dispatchers.Main) {
                homeViewModel.submitDetailsPlantation(data)
                    .observe(this@PlantDraftListHistory, Observer {
                        // Null emissions are skipped rather than treated as errors.
                        it ?: return@Observer
                        when (it.status) {
                            Status.SUCCESS -> {
                                hideProgressDialog()
                                // A SUCCESS status with isSuccess false still shows the server
                                // message but keeps the local record, so the user can try again.
                                if (it.data!!.isSuccess) {
                                    //delete record from local storage
                                    lifecycleScope.launch {
                                        // Deletes by the local row id and then reads the list
                                        // again, so the uploaded draft disappears from the screen.
                                        homeDataSource.deleteSurveyInfo(surveyInfo.id)
                                        homeViewModel.getNewPlantation().let { listPlantRec ->
                                            historyAdapter.setData(ArrayList(listPlantRec))
                                            historyAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                                toast(this@PlantDraftListHistory, it.data!!.message)
                                historyAdapter.notifyDataSetChanged()
                            }
                            Status.ERROR -> {
                                toast(this@PlantDraftListHistory, getString(R.string.network_error))
                                hideProgressDialog()
                            }
                            // LOADING shows the progress dialog; SUCCESS and ERROR both close it.
                            Status.LOADING -> showProgressDialog(getString(R.string.submitting_detail_please_wait))
                        }
                    })
            }
        }
    }

}
