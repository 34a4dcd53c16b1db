/*
 * Home screen that fills a spinner with UserInfo records observed from HomeViewModel and shows the
 * selected record's fields in text views. It opens PerformTaskActivity or HistoryActivity with
 * that record. The click and selection listeners are wired before the view models exist, which
 * works because they only read the spinner when the user acts. LoginViewModel re-runs
 * authentication with the stored mobile number and OTP, once at start and again from the refresh
 * menu item. The menu also handles logout and a language dialog, and the back key needs two
 * presses within two seconds to leave.
 */
package com.app.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.UserInfo
import com.app.datasource.AuthenticationDataSource
import com.app.datasource.HomeDataSource
import com.app.extension.pushActivity
import com.app.extension.pushActivityIntent
import com.app.extension.setNText
import com.app.extension.toast
import com.app.libraries.language.LanguageDialog
import com.app.libraries.language.OnLanguageSelectListener
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.authentication.viewmodel.LoginViewModel
import com.app.ui.home.viewmodel.HomeViewModel
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityHomeBinding

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Set by the first back press and cleared by a coroutine two seconds later. A second press
     * while it is true lets the activity close.
     */
    private var doubleBackToExitPressedOnce = false
    lateinit var loginViewModel: LoginViewModel
    lateinit var homeViewModel: HomeViewModel
    lateinit var repository: Repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        title = getString(R.string.app_title)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))

        // Both data sources take this repository, so it must be assigned before either view model
        // is built.
        repository = Repository.getInstance(baseContext)
        loginViewModel =
            ViewModelProviders.of(
                this,
                LoginViewModel.FACTORY(AuthenticationDataSource.getInstance(repository))
            )[LoginViewModel::class.java]

        homeViewModel =
            ViewModelProviders.of(
                this,
                HomeViewModel.FACTORY(HomeDataSource.getInstance(repository))
            )[HomeViewModel::class.java]

        // Each emission of the user list rebuilds the spinner adapter, so the spinner mirrors the
        // latest list.
        homeViewModel.getAllUsers().observe(this) { listUser ->

            setSpinner(listUser)

        }
       getDropDownValue()
    }

    /**
     * Re-runs authentication with the credentials kept in app preferences. The stored mobile
     * number and OTP must be non-null, or the !! operators throw NullPointerException. Only the
     * loading state gives feedback here, and error and success are ignored. The spinner content
     * still comes from the getAllUsers observer, not from this result.
     */
    private fun getDropDownValue() {
        loginViewModel.userAuthentication(
            repository.localStorage.appPreference.userMobileNumber!!,
            repository.localStorage.appPreference.otp!!,
            repository.localStorage.appPreference.rememberLogin
        ).observe(this@HomeActivity) {
            it?.let { state ->
                when (state.status) {
                    Status.LOADING -> {
                        toast(getString(R.string.refreshing))
                    }
                    Status.ERROR -> {
                    }
                    Status.SUCCESS -> {
                    }
                }
            }
        }

    }
    private fun setSpinner(list: List<UserInfo>) {
        // ArrayAdapter puts each item's toString() into the tv_lable view of row_spinner, so what
        // the rows show depends on UserInfo.toString().
        val aa = ArrayAdapter(baseContext, R.layout.row_spinner, R.id.tv_lable, list)
        binding.spinCase.adapter = aa
    }
    private fun initUI() {

        binding.btnPerform.setOnClickListener {
            // With an empty list the spinner has no selection, and the tap does nothing.
            if (binding.spinCase.selectedItem!=null) {
                val info = binding.spinCase.selectedItem as UserInfo
                val intent = Intent(baseContext, PerformTaskActivity::class.java)
                // UserInfo is Serializable. Receivers read the "USER_INFO" key.
                intent.putExtra("USER_INFO", info)
                pushActivityIntent(intent, false)
            }
        }
        binding.btnView.setOnClickListener {
            if (binding.spinCase.selectedItem!=null) {
                val info = binding.spinCase.selectedItem as UserInfo
                val intent = Intent(baseContext, HistoryActivity::class.java)
                // Both screens receive the selected record under the same key.
                intent.putExtra("USER_INFO", info)
                pushActivityIntent(intent, false)
            }
        }

        binding.spinCase.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast holds because the adapter is only built from a List<UserInfo> in
                // setSpinner.
                val info = binding.spinCase.selectedItem as UserInfo
                setSelectedCaseDetail(info)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


    }
    private fun setSelectedCaseDetail(userInfo: UserInfo) {
        binding.tvLitigantName.setNText(userInfo.petitionersName)
        binding.tvAssignTask.setNText(userInfo.head)
        binding.tvStartDate.setNText(userInfo.taskStartDate)
        binding.tvEndDate.setNText(userInfo.taskEndDate)
        binding.tvJudgeName.setNText(userInfo.judge)
        binding.tvAdvocateName.setNText(userInfo.petitionerAdvocatets)
        binding.tvOrderDate.setNText(userInfo.orderDate)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_logout -> {
                // Logout runs through the view model before the login screen is pushed.
                homeViewModel.logoutUser()
                pushActivity(LoginActivity::class.java, true)
            }
            R.id.action_refresh -> {
                getDropDownValue()
            }
            R.id.action_language -> {
                val dialog = LanguageDialog.newInstance()
                dialog.setOnLanguageSelectListener(object: OnLanguageSelectListener{
                    // Finishing and restarting with the same intent, with animations switched off,
                    // recreates the screen so its text is loaded again after the language choice.
                    override fun onSelectLanguage() {
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                })
                dialog.show(
                    supportFragmentManager,
                    LanguageDialog.Companion::class.java.simpleName
                )
            }
            else -> {
            }
        }
        // The super result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: a press at 0 s sets the flag and shows the hint. A second press at 1.5 s exits,
     * while a press at 2.5 s finds the flag cleared and shows the hint again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {

            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true
        toast(getString(R.string.press_back_exit))

        // The reset coroutine lives in GlobalScope, outside the activity's lifecycle, and only
        // writes the flag after the 2000 ms delay.
        GlobalScope.launch {
            delay(2000)
            doubleBackToExitPressedOnce = false
        }
    }

}
