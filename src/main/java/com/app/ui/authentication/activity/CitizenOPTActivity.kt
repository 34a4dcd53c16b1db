/*
 * Verifies the OTP sent to a citizen's mobile number and routes the user by the result.
 * callActivity packs the number and the remember flag into the intent, and onCreate reads them
 * back and builds the LoginViewModel. The verify button sends the code collected by the OTP view
 * once it has six characters. The authentication result is observed as LiveData: a usable profile
 * is saved to preferences and opens CitizenHomeActivity. An inactive one is saved with the
 * logged-in flag cleared, and an alert then leads to LoginActivity.
 */
package com.app.ui.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.datasource.AuthenticationDataSource
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.ui.authentication.viewmodel.LoginViewModel
import com.app.ui.citizen.home.CitizenHomeActivity
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityOtpBinding

class CitizenOPTActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpBinding
    lateinit var loginViewModel: LoginViewModel
    /**
     * Read from the MOBILE extra in onCreate, which requires that extra to be present;
     * callActivity always supplies it.
     */
    lateinit var strMobile: String
    lateinit var repository: Repository
    /**
     * Holds the code last reported by the OTP view's completion listener and stays empty until a
     * full code has been entered.
     */
    var strOTP = ""

    var isRemember  = false

    companion object {
        /**
         * These extra keys must match the ones read back in onCreate.
         */
        fun callActivity(context: Context, strMobile: String, isRemember: Boolean) {
            val intent = Intent(context, CitizenOPTActivity::class.java)
            intent.putExtra("MOBILE", strMobile)
            intent.putExtra("REMEMBER", isRemember)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI runs before loginViewModel and strMobile are assigned, but its listeners only
        // read them on later taps, after onCreate has returned.
        initUI()

        repository = Repository.getInstance(baseContext)

        val detaSourceIns = AuthenticationDataSource.getInstance(repository)
        loginViewModel = ViewModelProviders.of(this, LoginViewModel.FACTORY(detaSourceIns))
            .get(LoginViewModel::class.java)
        strMobile = intent.getStringExtra("MOBILE")!!
        isRemember = intent.getBooleanExtra("REMEMBER",false)
    }

    private fun initUI() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.otpView.setOtpCompletionListener {
            strOTP = it
        }
        binding.btnVerify.setOnClickListener {
            // Taps are ignored unless the stored code has exactly six characters. For example, an
            // empty strOTP makes verify do nothing.
            if (strOTP.length == 6) {
                callServerToAuthenticate(strOTP)
            }
        }
    }

    fun callServerToAuthenticate(strOTP: String) {
        loginViewModel.userAuthenticationCitizen(strMobile, strOTP,isRemember).observe(this) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    if (it.data!!.isSuccess) {
                        val response = it.data!!.data
                        // An active status of 0 sends the user back to the login screen
                        if (response.activeStatus == null || response.activeStatus != 0){
                            repository.localStorage.appPreference.citizenProfileInfo = response
                            repository.localStorage.appPreference.citizenMobileNumber = strMobile
                            pushActivity(CitizenHomeActivity::class.java, true)
                            // finishAffinity removes the login and OTP screens from the task so
                            // Back does not return to them.
                            finishAffinity()
                        }
                        else{
                            repository.localStorage.appPreference.citizenProfileInfo = response
                            // Storing the profile while setting userLoggedInCitizen to false keeps
                            // the account details but marks the citizen as not logged in before
                            // the alert appears.
                            repository.localStorage.appPreference.userLoggedInCitizen = false
                            showAlert(getString(R.string.message), getString(R.string.alert_login),false, true) {
                                pushActivity(LoginActivity::class.java, true)
                                finishAffinity()
                            }
                        }
                    } else {
                        // When the server reports failure, its own message is shown and the user
                        // stays on this screen to try again.
                        toast(this@CitizenOPTActivity, it.data!!.message)
                    }
                }
                Status.ERROR -> {
                    toast(this@CitizenOPTActivity, getString(R.string.network_error))
                    hideProgressDialog()
                }
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.getting_user_please_wait))
                }
            }
        }
    }
}
