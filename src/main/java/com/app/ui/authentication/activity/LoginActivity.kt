/*
 * Runs a login screen that takes a mobile number, checks it on the device and asks the view model
 * for a one-time password before opening the verification screen. onCreate builds the view model
 * over a data source taken from shared repository instances, wires the listeners and refills the
 * number when the user is remembered. The button and the keyboard Go action both call attempLogin,
 * which checks the network and the number before callServerToGetOPT observes the result and shows
 * or hides the progress dialog. Two text links open other login screens, and each is underlined
 * across its full text.
 */
package com.app.ui.authentication.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.ralrobex.highcourtmvvm.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The Go listener set here reads loginViewModel only when it fires, which happens after
        // onCreate has assigned it below.
        initUI()

        val authenticationDataSource =
            AuthenticationDataSource.getInstance(Repository.getInstance(baseContext))
        loginViewModel = ViewModelProviders.of(
            this,
            LoginViewModel.FACTORY(authenticationDataSource)
        ).get(LoginViewModel::class.java)

        binding.btnLogin.setOnClickListener {
            attempLogin()
        }

        if (loginViewModel.isUserRemembered) {
            // Refills the stored number from app preferences and moves the cursor to its end so
            // the user can keep typing or edit it.
            binding.etUser.setText(authenticationDataSource.repository.localStorage.appPreference.userMobileNumber)
            binding.etUser.setSelection(binding.etUser.length())
            binding.checkboxRememberMe.isChecked = true
        }

        binding.tvCallHelpline.setOnClickListener {
            // ACTION_CALL starts the call without opening the dialer, which Android allows only
            // with the CALL_PHONE permission; without it the dialer opens with the number.
            val callAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
            // With the permission the call starts at once; without it the same tel: URI only fills
            // in the dialer.
            val intent = Intent(if (callAllowed) Intent.ACTION_CALL else Intent.ACTION_DIAL)
            val phoneNumber = "+910000000000"
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        }

        binding.mainHighCourt.setOnClickListener {
            pushActivity(LoginActivityMain::class.java, false)
        }

        binding.salsaPlantation.setOnClickListener {
            pushActivity(CitizenLoginActivity::class.java, false)
        }


        val spanString = SpannableString(binding.salsaPlantation.text.toString())
        val underlineSpan: UnderlineSpan = UnderlineSpan()
        // The span runs from 0 to the full text length, so the whole label is underlined; the same
        // is done for the other link below.
        spanString.setSpan(underlineSpan, 0, binding.salsaPlantation.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.salsaPlantation.text = spanString

        val spanString1 = SpannableString(binding.mainHighCourt.text.toString())
        val underlineSpan1: UnderlineSpan = UnderlineSpan()
        spanString1.setSpan(underlineSpan1, 0, binding.mainHighCourt.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.mainHighCourt.text = spanString1
    }

    private fun initUI() {
        binding.etUser.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only IME_ACTION_GO is consumed; returning false for other actions leaves them to the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                attempLogin()
                handled = true
            }
            handled
        }
    }

    // validates the entered mobile number before requesting an OTP
    private fun attempLogin() {
        if (!hasNetworkAvailable(baseContext)) {
            toast(this, getString(R.string.network_error))
            return
        }

        if (binding.etUser.isEmpty()) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }
        // There is only a lower bound: "98765" has 5 characters and is rejected, while any value
        // of 10 or more characters goes on to the OTP request.
        if (binding.etUser.value().length < 10) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }
        binding.etUser.hideSoftKeyboard()
        callServerToGetOPT(binding.etUser.value())
    }

    // requests an OTP from the server for the given mobile number
    private fun callServerToGetOPT(username: String) {
        loginViewModel.getOTP(username).observe(this) {
            // Null emissions are ignored, so the dialog stays as it was.
            it?.apply {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        // A successful response opens the OTP screen and passes the number and the
                        // remember-me state; if success is false and errorMessage is null, nothing
                        // is shown.
                        if (it.data!!.success) {
                            OPTActivity.callActivity(
                                this@LoginActivity,
                                username,
                                binding.checkboxRememberMe.isChecked
                            )
                        } else if (it.data!!.errorMessage != null) {
                            toast(this@LoginActivity, it.data!!.errorMessage!!)
                        }
                    }
                    // A failed request always shows the network error text, whatever the cause.
                    Status.ERROR -> {
                        toast(this@LoginActivity, getString(R.string.network_error))
                        hideProgressDialog()
                    }
                    // The dialog shown here is hidden again only by the SUCCESS or ERROR branches.
                    Status.LOADING -> {
                        showProgressDialog(this@LoginActivity.getString(R.string.getting_user_please_wait))
                    }
                }
            }
        }
    }
}
