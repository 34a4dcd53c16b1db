/*
 * Collects a mobile number, checks it, asks LoginViewModel for a one-time code, and on success
 * opens OPTActivity with the number and the remember-me choice. onCreate sets up the view binding
 * and builds the view model from AuthenticationDataSource. It fills in the stored number when the
 * user is remembered and wires the helpline and citizen-login links. The login button and the
 * keyboard's GO action both lead to attempLogin. attempLogin checks network and input before
 * callServerToGetOPT watches the request and moves the progress dialog through LOADING, SUCCESS
 * and ERROR.
 */
package com.app.ui.authentication.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.datasource.AuthenticationDataSource
import com.app.extension.hasNetworkAvailable
import com.app.extension.hideSoftKeyboard
import com.app.extension.isEmpty
import com.app.extension.pushActivity
import com.app.extension.toast
import com.app.extension.value
import com.app.ui.authentication.viewmodel.LoginViewModel
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityLoginMainBinding

class LoginActivityMain : BaseActivity() {

    private lateinit var binding: ActivityLoginMainBinding
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI reads binding.etUser, so it must run after binding is assigned; calling it
        // earlier would hit an uninitialized lateinit property.
        initUI()
        val dataSource = AuthenticationDataSource.getInstance(Repository.getInstance(baseContext))

        // The factory is needed because LoginViewModel is built with the data source; the provider
        // keeps the same instance across configuration changes of this activity.
        loginViewModel = ViewModelProviders.of(this, LoginViewModel.FACTORY(dataSource))
            .get(LoginViewModel::class.java)

        binding.btnLogin.setOnClickListener {
            attempLogin()
        }

        //Get App Preference
        if (loginViewModel.isUserRemembered) {
            binding.etUser.setText(dataSource.repository.localStorage.appPreference.userMobileNumber)
            // Moves the cursor to the end of the prefilled text, e.g. to index 10 for a ten-digit
            // number.
            binding.etUser.setSelection(binding.etUser.length())
            // Pre-checked so a remembered user keeps that choice on the OTP screen unless they
            // untick it.
            binding.checkboxRememberMe.isChecked = true
        }

        binding.tvCallHelpline.setOnClickListener {
            // ACTION_CALL places the call directly instead of opening the dialer, which depends on
            // the CALL_PHONE permission; without it the dialer opens with the number.
            val callAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
            val intent = Intent(if (callAllowed) Intent.ACTION_CALL else Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:+910000000000")
            startActivity(intent)
        }

        binding.salsaPlantation.setOnClickListener {
            pushActivity(CitizenLoginActivity::class.java, false)
        }
        val text = binding.salsaPlantation.text.toString()
        val content = SpannableString(text)
        // The span covers the whole label, from 0 to the text length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge from being underlined.
        content.setSpan(UnderlineSpan(), 0, binding.salsaPlantation.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.salsaPlantation.text = content
    }

    private fun initUI() {
        // Returning true consumes the GO action; any other action returns false so the keyboard's
        // default handling still runs.
        binding.etUser.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                attempLogin()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun attempLogin() {
        // Network is checked first, so no field error is shown while offline.
        if (!hasNetworkAvailable(baseContext)) {
            toast(this, getString(R.string.network_error))
            return
        }
        if (binding.etUser.isEmpty()) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }

        // Only a minimum is enforced: nine digits shows the error, while eleven or more are sent
        // as entered.
        if (binding.etUser.value().length < 10) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }
        binding.etUser.hideSoftKeyboard()
        callServerToGetOPT(binding.etUser.value())
    }

    private fun callServerToGetOPT(username: String) {

        // Each call adds a new observer on the result of getOTP(username), tied to this activity's
        // lifecycle.
        loginViewModel.getOTP(username).observe(this) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The dialog is closed before branching, so it goes away for both an
                        // accepted and a rejected number.
                        hideProgressDialog()
                        if (resource.data!!.success) {
                            OPTActivity.callActivity(this, username, binding.checkboxRememberMe.isChecked)
                        } else {
                            // When the server gives no errorMessage, a rejection shows nothing.
                            if (resource.data!!.errorMessage != null)
                                toast(this, resource.data!!.errorMessage!!)
                        }
                    }

                    Status.ERROR -> {
                        // Every ERROR result shows the same network message, whatever the cause.
                        toast(this, getString(R.string.network_error))
                        hideProgressDialog()

                    }
                    Status.LOADING -> {
                        // The dialog stays up until a SUCCESS or ERROR result arrives.
                        showProgressDialog(getString(R.string.getting_user_please_wait))
                    }
                }
            }
        }

    }


}
