/*
 * Runs OTP login for two account kinds, a user flow and a citizen flow, each wrapping a
 * data-source call in launchDataLoad and returning LiveData. Requesting an OTP and verifying it
 * are separate calls, and only a successful verification writes local state. The user flow
 * replaces cached users and sets its preference keys, while the citizen flow changes only citizen
 * keys, which the remember getters read back.
 */
package com.app.ui.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.app.base.BaseViewModel
import com.app.data.model.CitizenProfileInfo
import com.app.data.model.OTPInfo
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.repository.local.db.entity.UserInfo
import com.app.datasource.AuthenticationDataSource
import com.app.util.singleArgViewModelFactory

class LoginViewModel(private val repository: AuthenticationDataSource) : BaseViewModel() {

    fun userAuthentication(
        mobile: String,
        otp: String,
        remember: Boolean
    ): LiveData<Resource<Response<List<UserInfo>>>> {
        return launchDataLoad {
            val response = repository._userAuthentication(mobile, otp)
            if (response.isSuccess()) {
                // Clearing first leaves only this response's users in the table.
                repository.repository.localStorage.appDB.userDao.clearTable()
                repository.repository.localStorage.appDB.userDao
                    .insertAll(response.data)
                repository.repository.localStorage.appPreference.userMobileNumber = mobile
                repository.repository.localStorage.appPreference.userLoggedIn = true
                repository.repository.localStorage.appPreference.otp = otp
                // Written on every success, so unchecking remember resets an earlier true.
                if (remember) {
                    repository.repository.localStorage.appPreference.rememberLogin = true
                } else {
                    repository.repository.localStorage.appPreference.rememberLogin = false
                }
            }
            // Returned whether or not it succeeded, so callers also see failures.
            response
        }
    }



    fun userAuthenticationCitizen(
        mobile: String,
        otp: String,
        remember: Boolean
    ): LiveData<Resource<Response<CitizenProfileInfo>>> {
        return launchDataLoad {
            val response = repository._userAuthenticationCitizen(mobile, otp)
            // No database write here, and user-flow keys stay untouched.
            if (response.isSuccess()) {
                repository.repository.localStorage.appPreference.userMobileNumberCitizen = mobile
                repository.repository.localStorage.appPreference.userLoggedInCitizen = true
                if (remember) {
                    repository.repository.localStorage.appPreference.rememberLoginCitizen = true
                } else {
                    repository.repository.localStorage.appPreference.rememberLoginCitizen = false
                }
            }
            response
        }
    }


    fun getOTP(mobile: String): LiveData<Resource<OTPInfo>> {
        return launchDataLoad {
            repository._getOTP(
                mobile
            )
        }
    }
    /**
     * Read from preferences on each access, never cached here.
     */
    val isUserRemembered
        get() = repository.repository.localStorage.appPreference.rememberLogin

    val isUserRememberedCitizen
        get() = repository.repository.localStorage.appPreference.rememberLoginCitizen

    fun getOTPCitizen(mobile: String): LiveData<Resource<OTPInfo>> {
        return launchDataLoad {
            repository._getOTPCitizen(
                mobile
            )
        }
    }
    companion object {
        /**
         * Builds the view model with the data source as its one constructor argument.
         */
        val FACTORY = singleArgViewModelFactory(::LoginViewModel)
    }
}
