package com.app.datasource

import com.app.data.model.CitizenProfileInfo
import com.app.data.model.OTPInfo
import com.app.data.model.Response
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.UserInfo
import com.app.util.SingletonHolder

/**
 * Splits login between users (apiInterface) and citizens (apiSalsaInterface); each flow must use
 * its own interface.
 */
class AuthenticationDataSource(val repository: Repository) {

    /**
     * User login to the server, server responds with user info
     * */
    suspend fun _userAuthentication(mobile: String, otp: String): Response<List<UserInfo>> {
        return repository.api.apiInterface.login(mobile, otp)
    }

    /**
     * first step in login/verify process, to generate otp for user
     * */
    suspend fun _getOTP(mobile:String):OTPInfo{
        return repository.api.apiInterface.getOTP(mobile)
    }

    /**
     * first step in login/verify process, to generate otp for Citizen
     * */
    suspend fun _getOTPCitizen(mobile:String):OTPInfo{
        // Citizen OTP goes through apiSalsaInterface, so it is not interchangeable with _getOTP.
        return repository.api.apiSalsaInterface.getOTPCitizen(mobile)
    }

    /**
     * User login to the server, server responds with Citizen info
     * */
    suspend fun _userAuthenticationCitizen(mobile: String, otp: String): Response<CitizenProfileInfo> {
        return repository.api.apiSalsaInterface.loginCitizen(mobile, otp)
    }


    /**
     * The constructor reference is how the holder builds this class from a Repository.
     */
    companion object : SingletonHolder<AuthenticationDataSource, Repository>(::AuthenticationDataSource)
}
