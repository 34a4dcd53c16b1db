/*
 * Collects a citizen's mobile number, checks the network and the input, and asks the server for an
 * OTP through LoginViewModel, moving on to CitizenOPTActivity when the request succeeds. onCreate
 * builds the view model from the shared Repository and AuthenticationDataSource. It wires both the
 * login button and the keyboard GO action to the same attempLogin checks, and prefills the number
 * when the user was remembered. Each request returns LiveData that is observed here, and its
 * loading, success and error states drive the progress dialog and the toasts.
 */
package com.app.ui.authentication.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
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
import com.app.ui.citizen.home.DemoActivity
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenLoginBinding

class CitizenLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityCitizenLoginBinding
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCitizenLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        val dataSourceIns = AuthenticationDataSource.getInstance(Repository.getInstance(baseContext))
        // The factory is only used when no LoginViewModel exists yet for this activity, so the
        // same instance survives configuration changes.
        loginViewModel = ViewModelProviders.of(this, LoginViewModel.FACTORY(dataSourceIns)).get(LoginViewModel::class.java)

        binding.btnLogin.setOnClickListener {
            attempLogin()
        }

        // For a remembered user the stored number is restored, the cursor is placed at its end and
        // the checkbox is ticked, so the same choice is sent on to the OTP screen.
        if (loginViewModel.isUserRememberedCitizen) {
            binding.etUser.setText(dataSourceIns.repository.localStorage.appPreference.userMobileNumberCitizen)
            binding.etUser.setSelection(binding.etUser.length())
            binding.checkboxRememberMeCitizen.isChecked = true
        }
    }

    private fun initUI() {
        // Returning true for IME_ACTION_GO consumes the action so the keyboard does not also run
        // its default handling, while other actions fall through with false.
        binding.etUser.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_GO) {
                attempLogin()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Checks run in order and stop at the first failure: network, then an empty field, then fewer
     * than 10 characters. For example, a 9-digit entry focuses the field and shows error_mobile
     * without calling the server.
     */
    private fun attempLogin() {
        if (!hasNetworkAvailable(baseContext)) {
            toast(this@CitizenLoginActivity, getString(R.string.network_error))
            return
        }
        if (binding.etUser.isEmpty()) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }
        if (binding.etUser.value().length < 10) {
            binding.etUser.requestFocus()
            binding.etUser.error = getString(R.string.error_mobile)
            return
        }

        binding.etUser.hideSoftKeyboard()
        callServerToGetOPT(binding.etUser.value())
    }

    private fun callServerToGetOPT(username: String) {
        // Demo account opens the demo screen without OTP verification
        if (username == "9000000001") {
            pushActivity(DemoActivity::class.java, true)
            return
        }

        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started, and removes the observer when it is destroyed.
        loginViewModel.getOTPCitizen(username).observe(this) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // On success the checkbox state is forwarded so the OTP screen can pass it on
                    // when authenticating. A failed response shows errorMessage only when the
                    // server sent one.
                    if (it.data!!.success) {
                        CitizenOPTActivity.callActivity(this,username, binding.checkboxRememberMeCitizen.isChecked )
                        toast(this@CitizenLoginActivity, it.data!!.successMessage!!)
                    } else {
                        if (it.data!!.errorMessage != null) {
                            toast(
                                this@CitizenLoginActivity,
                                it.data!!.errorMessage!!
                            )
                        }
                    }
                }
                // Any error state shows the network_error text, whatever its cause.
                Status.ERROR -> {
                    toast(this@CitizenLoginActivity, getString(R.string.network_error))
                    hideProgressDialog()
                }
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.getting_user_please_wait))
                }
            }
        }
    }
}
