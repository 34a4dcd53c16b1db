/*
 * Shows a citizen's plantation task history in a pull-to-refresh list and opens a tapped item's
 * image on a separate screen. onCreate sets up the toolbar, list, adapter and HomeViewModel, then
 * calls getTaskList, which each swipe calls again. When online, the view model's history request
 * drives the spinner and messages, and a successful list is shown at once while a background
 * coroutine replaces all stored tasks with it. When offline, the stored entities are observed
 * instead and mapped back to CitizenTaskInfo for the same adapter.
 */
package com.app.ui.citizen.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.app.data.model.CitizenTaskInfo
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity
import com.app.datasource.HomeDataSource
import com.app.extension.pushActivityIntent
import com.app.extension.setUp
import com.app.extension.toast
import com.app.ui.citizen.adapter.CitizenHistoryAdapter
import com.app.ui.home.activity.ImageViewActivity
import com.app.ui.home.viewmodel.HomeViewModel
import com.app.util.Const
import com.app.util.ItemOffsetDecoration
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenPlantationHistoryBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlantationHistory : AppCompatActivity() {
    private lateinit var binding: ActivityCitizenPlantationHistoryBinding
    lateinit var repository: Repository
    lateinit var citizenHistoryAdapter: CitizenHistoryAdapter
    lateinit var homeDataSource: HomeDataSource
    lateinit var homeViewModel: HomeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCitizenPlantationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // The toolbar must become the support action bar before showBackOnToolBar runs, since
        // supportActionBar would otherwise be null and its safe calls would do nothing.
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))
        showBackOnToolBar()
        title = "  Plantation History"
        repository = Repository.getInstance(baseContext)
        citizenHistoryAdapter = CitizenHistoryAdapter()
        binding.recyclerViewHistoryCitizen.setAdapter(citizenHistoryAdapter)
        homeDataSource = HomeDataSource.getInstance(repository)
        homeViewModel = ViewModelProvider(
            this,
            HomeViewModel.FACTORY(homeDataSource)
        ).get(HomeViewModel::class.java)


        // The clicked item's value is passed as the "URL" extra, and the tapped view's transition
        // name goes along so the image screen can receive it.
        citizenHistoryAdapter.itemClick = { it, view ->
            val intent = Intent(baseContext, ImageViewActivity::class.java)
            intent.putExtra("URL", it)
            intent.putExtra(Const.IMAGE_TRANSITION_NAME, ViewCompat.getTransitionName(view))
            pushActivityIntent(intent, false)
        }

        // Runs last because it reads homeViewModel and the adapter, and these lateinit fields
        // would throw if used before they are assigned above.
        getTaskList()
    }


    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network yields false through the safe call.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Loads the citizen's task history, from the network when available, else from the local database
     */
    private fun getTaskList() {
        // Connectivity is checked on each call, including each pull-to-refresh, so one refresh can
        // switch between network and local data. The stored list's observer from an earlier
        // refresh is dropped, so it does not fire again beside this one.
        homeViewModel.allCitizenTasks.removeObservers(this)
        if (isNetworkAvailable(this)) {
            // Status drives the spinner: LOADING turns it on, and SUCCESS and ERROR turn it off
            // before showing data or a message.
            homeViewModel.getCitizenHistory().observe(this) { apiResource ->
                if (apiResource != null) {
                    when (apiResource.status) {
                        Status.SUCCESS -> {
                            binding.swipeContainer.isRefreshing = false
                            val response = apiResource.data
                            // A result counts only when a response body is present and its
                            // isSuccess flag is set; otherwise its message, or "Error occurred"
                            // when that is null, is shown.
                            if (response != null && response.isSuccess) {
                                // The save runs on the IO dispatcher so the database work stays
                                // off the main thread; the list below is shown without waiting for
                                // it to finish.
                                CoroutineScope(Dispatchers.IO).launch {
                                    response.data?.let { it1 ->
                                        saveCitizenTaskInfoToLocal( it1)
                                    }
                                }
                                setTaskListAdapter(ArrayList(response.data))
                            } else {
                                toast(this, apiResource.data?.message ?: "Error occurred")
                            }
                        }

                        Status.ERROR -> {
                            binding.swipeContainer.isRefreshing = false
                            toast(this, getString(R.string.network_error))

                        }

                        Status.LOADING -> {
                            binding.swipeContainer.isRefreshing = true
                        }
                        else -> {}
                    }
                }
            }
        } else {
            toast(this, getString(R.string.network_error))
            // The observer stays attached and fires on each emission of the stored list until the
            // next getTaskList call removes it.
            homeViewModel.allCitizenTasks.observe(this) { taskList ->
                if (taskList.isNotEmpty()) {
                    // The offline list takes its id from the entity's index, while entities saved
                    // by saveCitizenTaskInfoToLocal are built without setting an index.
                    val citizenTaskInfoList = taskList.map {
                        CitizenTaskInfo(
                            id = it.index,
                            taskId = it.taskId,
                            picture = it.picture,
                            remark = it.remark,
                            address = it.address,
                            capturedOn = it.capturedOn,
                            locationStatus = it.locationStatus,
                            distance = it.distance
                        )
                    }
                    setTaskListAdapter(ArrayList(citizenTaskInfoList))
                    binding.swipeContainer.isRefreshing = false
                } else {
                    toast(this, getString(R.string.no_data_found))
                    binding.swipeContainer.isRefreshing = false
                }
            }
        }

    }


    /**
     * Deletion runs before the inserts, so the table holds only the latest network list; an empty
     * list leaves it empty.
     */
    private suspend fun saveCitizenTaskInfoToLocal( taskList: List<CitizenTaskInfo>) {
        // Delete existing tasks
        homeViewModel.deleteAllTasks()

        // Iterate over the new task list and insert each into the database
        for (citizenTaskInfo in taskList) {
            // Insert each task as an entity
            homeViewModel.insertCitizenTaskInfo(
                CitizenTaskInfoEntity(
                    taskId = citizenTaskInfo.taskId,
                    picture = citizenTaskInfo.picture,
                    remark = citizenTaskInfo.remark,
                    address = citizenTaskInfo.address,
                    capturedOn = citizenTaskInfo.capturedOn,
                    locationStatus = citizenTaskInfo.locationStatus,
                    distance = citizenTaskInfo.distance
                )
            )
        }
    }


    /**
     * method for set task data to adapter
     */
    private fun setTaskListAdapter(taskList: ArrayList<CitizenTaskInfo>) {
        citizenHistoryAdapter.setData(taskList)
    }


    //initialise view
    private fun initUI() {
        binding.recyclerViewHistoryCitizen.setUp(baseContext)
        binding.recyclerViewHistoryCitizen.addItemDecoration(
            ItemOffsetDecoration(
                baseContext,
                R.dimen.recycler_margin
            )
        )
        // Each swipe reruns the whole load, including the fresh connectivity check and dropping
        // the earlier offline observer.
        binding.swipeContainer.setOnRefreshListener {
            getTaskList()
        }
    }

    /**
     * Both flags are needed for the up arrow to appear; its tap arrives in onOptionsItemSelected
     * as android.R.id.home.
     */
    private fun showBackOnToolBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Tapping the up arrow closes this screen, and the superclass result is still
            // returned.
            android.R.id.home -> this.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
