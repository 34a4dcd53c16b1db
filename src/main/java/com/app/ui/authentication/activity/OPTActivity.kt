/*
 * Checks a six-digit one-time code for the mobile number passed in by callActivity. The
 * remember-me flag comes with it. Once otpView reports a complete code and the user taps verify,
 * the number, code and flag go to LoginViewModel.userAuthentication. Success opens HomeActivity
 * and clears the task, and a rejection shows the server's message.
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
import com.app.extension.toast
import com.app.ui.authentication.viewmodel.LoginViewModel
import com.app.ui.home.activity.HomeActivity
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityOtpBinding

class OPTActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpBinding
    /**
     * Stays empty until the completion listener fills it, so verify does nothing before a full
     * code is entered.
     */
    var strOTP = ""
    var isRemember = false
    lateinit var loginViewModel: LoginViewModel
    lateinit var strMobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()

        val dataSource = AuthenticationDataSource.getInstance(Repository.getInstance(baseContext))
        loginViewModel = ViewModelProviders.of(this, LoginViewModel.FACTORY(dataSource))
            .get(LoginViewModel::class.java)

        // The extra must be present, or the non-null assertion throws; callActivity always sets
        // it.
        strMobile = intent.getStringExtra("MOBILE")!!
        // Defaults to false when the extra is absent.
        isRemember = intent.getBooleanExtra("REMEMBER", false)
    }

    private fun initUI() {
        binding.btnBack.setOnClickListener { finish() }
        binding.otpView.setOtpCompletionListener {
            strOTP = it
        }

        binding.btnVerify.setOnClickListener {
            // Any other length is ignored silently, e.g. "12345" sends nothing.
            if (strOTP.length == 6) {
                callServerToAuthenticate(strOTP)
            }

        }
    }

    fun callServerToAuthenticate(strOTP: String) {
        loginViewModel.userAuthentication(strMobile, strOTP, isRemember).observe(this) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        if (resource.data!!.isSuccess) {
                            pushActivity(HomeActivity::class.java)
                            // finishAffinity closes this screen and those below it in the task, so
                            // Back from HomeActivity cannot return to the login or OTP screens.
                            finishAffinity()
                        } else {
                            toast(this, resource.data!!.message)
                        }
                    }

                    Status.ERROR -> {
                        toast(this, getString(R.string.network_error))
                        hideProgressDialog()
                    }
                    Status.LOADING -> {
                        showProgressDialog(getString(R.string.getting_user_please_wait))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys here must match those read in onCreate.
         */
        fun callActivity(context: Context, strMobile: String, isRemember: Boolean) {
            val intent = Intent(context, OPTActivity::class.java)
            intent.putExtra("MOBILE", strMobile)
            intent.putExtra("REMEMBER", isRemember)
            context.startActivity(intent)
        }
    }
}
