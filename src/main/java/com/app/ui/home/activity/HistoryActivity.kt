/*
 * Shows the history list for the user passed in the launching intent, loaded through a view model
 * and reloaded on swipe. onCreate builds the view, reads the user, creates the adapter and view
 * model, then starts the first load. getTaskList observes the result and sets the swipe spinner
 * and the list by status. Tapping an item opens ImageViewActivity with that item's image URL and a
 * shared transition name.
 */
package com.app.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.model.TaskInfo
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.UserInfo
import com.app.datasource.HomeDataSource
import com.app.extension.pushActivityIntent
import com.app.extension.setUp
import com.app.extension.toast
import com.app.ui.home.adpater.HistoryAdapter
import com.app.ui.home.viewmodel.HomeViewModel
import com.app.util.Const
import com.app.util.ItemOffsetDecoration
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityHistoryBinding

class HistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryBinding
    lateinit var userInfo: UserInfo
    lateinit var homeViewModel: HomeViewModel
    lateinit var repository: Repository
    lateinit var historyAdapter: HistoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI only touches binding views; its refresh listener reads userInfo and homeViewModel
        // only when a swipe happens, after onCreate has assigned them.
        initUI()
        setSupportActionBar(binding.root.findViewById(R.id.tool_bar))
        showBackOnToolBar()
        title = getString(R.string.history_title)
        repository = Repository.getInstance(baseContext)
        // A missing or differently typed USER_INFO extra makes this cast throw, since the target
        // type is non-null.
        userInfo = intent?.getSerializableExtra("USER_INFO") as UserInfo
        historyAdapter = HistoryAdapter()
        // The callback gets the tapped item's image URL and view; the view's transition name goes
        // into the intent and the view itself goes to pushActivityIntent.
        historyAdapter.itemClick = { imageURL, view ->
            val intent = Intent(baseContext, ImageViewActivity::class.java)
            intent.putExtra("URL", imageURL)
            intent.putExtra(Const.IMAGE_TRANSITION_NAME, ViewCompat.getTransitionName(view))
            pushActivityIntent(intent, false, view)
        }
        binding.recyclerViewHistory.adapter = historyAdapter
        homeViewModel = ViewModelProviders.of(
            this,
            HomeViewModel.FACTORY(HomeDataSource.getInstance(repository))
        ).get(HomeViewModel::class.java)
        // First load; later loads come only from swipe-to-refresh.
        getTaskList()
    }

    private fun initUI() {
        binding.recyclerViewHistory.setUp(baseContext)
        binding.recyclerViewHistory.addItemDecoration(
            ItemOffsetDecoration(
                baseContext, R.dimen.recycler_margin
            )
        )
        binding.swipeContainer.setOnRefreshListener {
            getTaskList()
        }
    }

    private fun getTaskList() {
        Log.d("CaseHistory", userInfo.caseId + "@" + userInfo.contact)
        // observe(this) ties the observer to this activity's lifecycle.
        homeViewModel.getUserHistory(userInfo.caseId).observe(this) {
            it?.let {
                // LOADING turns the spinner on; SUCCESS and ERROR both turn it off.
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.swipeContainer.isRefreshing = false
                        // A null data in a SUCCESS result throws here; when isSuccess is false,
                        // only the message is shown and the current list stays as it was.
                        if (it.data!!.isSuccess) {
                            setTaskListAdapter(
                                ArrayList(it.data!!.data)
                            )
                        } else
                            toast(this, it.data!!.message)
                    }
                    Status.ERROR -> {
                        toast(this, getString(R.string.network_error))
                        binding.swipeContainer.isRefreshing = false
                    }
                    Status.LOADING -> {
                        binding.swipeContainer.isRefreshing = true
                    }
                }

            }

        }
    }

    /**
     * Hands the whole list to the adapter through setData.
     */
    fun setTaskListAdapter(taskList: ArrayList<TaskInfo>) {
        historyAdapter.setData(taskList)

    }
}
