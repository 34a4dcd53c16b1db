/*
 * Lists the signed-in citizen's plantation records on a two-tab pager. onCreate sets up the
 * toolbar, takes the Repository singleton, and builds a PlantViewModel through a factory that
 * wraps the PlantDataSource. It then attaches the tabs and fetches data once, either from the API
 * or from the local database depending on connectivity. The repository and view model must be
 * assigned before either load method runs, because both read them.
 */
package com.app.ui.citizen.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseActivity
import com.app.data.model.CitizenProfileInfo
import com.app.data.repository.Repository
import com.app.ui.citizen.PlantDataSource
import com.app.ui.citizen.PlantViewModel
import com.app.ui.citizen.adapter.PlantationPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenPlantationBinding

class CitizenPlantationActivity : BaseActivity() {

    lateinit var repository: Repository
    lateinit var userInfo: CitizenProfileInfo
    private lateinit var viewModel: PlantViewModel
    private lateinit var binding: ActivityCitizenPlantationBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCitizenPlantationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolBar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolBar)
        showBackOnToolBar()
        title = getString(R.string.plant_list)




        // The repository is assigned first because both the data source factory and
        // loadDataFromApi read it.
        repository = Repository.getInstance(baseContext)
        val dataSourceFactory = PlantDataSource.getInstance(repository)

        // The view model is scoped to this activity, so the provider returns the same instance
        // after a configuration change instead of building a new one.
        viewModel =
            ViewModelProvider(this, PlantViewModel.FACTORY(dataSourceFactory)).get(
                PlantViewModel::class.java
            )

        // The tabs are attached before any fetch starts, so the pager already exists when the view
        // model begins loading.
        setupViewPagerWithTabs()
        // Connectivity is checked only once, in onCreate; if the network comes or goes later,
        // nothing is fetched again.
        if (isNetworkAvailable(this)) {
            // Network is available; call the API to fetch the data
            loadDataFromApi()
        } else {
            // No network; fetch data from local database
            loadDataFromLocalDb()
        }


    }

    private fun loadDataFromApi() {
        // The profile is read from stored preferences; the two !! operators throw a
        // NullPointerException if no profile is saved or its contact is null.
        val data = repository.localStorage.appPreference.citizenProfileInfo
        viewModel.fetchCitizenPlantationData(data!!.contact!!)
    }

    private fun loadDataFromLocalDb() {
        // Fetch data from local database
        viewModel.fetchLocalData()
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        // Check if the device is connected to the network
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This returns true only when there is an active network and it reports itself connected;
        // it does not test whether the server can be reached.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun setupViewPagerWithTabs() {
        val pagerAdapter = PlantationPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // Set up the TabLayout to work with the ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Set the tab title based on the position
            tab.text = when (position) {
                // Only positions 0 and 1 get a title; any other page would show a tab with no
                // text.
                0 -> "Update Plantation Growth"
                1 -> "Updated Plantation"
                else -> null
            }
        }.attach()
    }
}
