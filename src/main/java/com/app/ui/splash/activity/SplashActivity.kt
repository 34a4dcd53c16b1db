/*
 * Shows the splash screen with the app version, then holds navigation behind a first-run language
 * choice and a permission request. Once the permissions are accepted, the view model waits two
 * seconds and sets its loading flag to false. The observer registered in setupObservers then opens
 * HomeActivity, CitizenHomeActivity or LoginActivity.
 */
package com.app.ui.splash.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.repository.Repository
import com.app.extension.checkIfAppRunningFirstTime
import com.app.extension.pushActivity
import com.app.extension.setVersionName
import com.app.extension.toast
import com.app.libraries.language.LanguageDialog
import com.app.libraries.language.OnLanguageSelectListener
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.citizen.home.CitizenHomeActivity
import com.app.ui.home.activity.HomeActivity
import com.app.ui.splash.viewmodel.SplashViewModel
import com.kotlinpermissions.KotlinPermissions
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // The factory passes the repository into the view model's constructor. This must run
        // before setupObservers and both permission paths, since they all read splashViewModel.
        splashViewModel = ViewModelProviders.of(this, SplashViewModel.FACTORY(Repository.getInstance(baseContext))).get(SplashViewModel::class.java)
        setupObservers()
        // On the first run, the permission request waits until the language dialog reports a
        // selection; on later runs it starts at once.
        if (checkIfAppRunningFirstTime()) {
            LanguageDialog.newInstance().apply {
                setOnLanguageSelectListener(object : OnLanguageSelectListener {
                    override fun onSelectLanguage() {
                        checkRequestPermission()
                    }
                })
            }.show(supportFragmentManager, LanguageDialog.Companion::class.java.simpleName)
        } else {
            checkRequestPermission()
        }
    }

    fun setupObservers() {
        // Loading starts as true, so nothing navigates until waitAndPush sets it to false. The
        // branches are checked in order, so if both login flags are set, HomeActivity wins.
        splashViewModel.isLoading().observe(this, Observer<Boolean> {
            if (!it) {
                when {
                    splashViewModel.isUserLoggedIn() -> {
                        pushActivity(HomeActivity::class.java, true)
                    }
                    splashViewModel.isUserLoggedINCitizen() -> pushActivity(CitizenHomeActivity::class.java, true)
                    else -> {
                        pushActivity(LoginActivity::class.java, true)
                    }
                }
            }
        })
    }

    private fun initUI() {
        binding.tvVersionNo.setVersionName()
    }

    fun checkRequestPermission() {
        // Acceptance starts the 2000 ms wait; denial shows a toast and finishes the activity, so
        // no navigation happens.
        KotlinPermissions.with(this@SplashActivity)
                .permissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.CALL_PHONE
                )
                .onAccepted { splashViewModel.waitAndPush(2000L) }
                .onDenied { toast(this, getString(R.string.permission_denied)); finish() }
                .onForeverDenied { Log.v("onForeverDenied", "") }
                .ask()
    }
}
