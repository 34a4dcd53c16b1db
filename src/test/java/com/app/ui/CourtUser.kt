package com.app.ui

import android.app.Activity
import android.content.Intent
import com.app.AppTest
import com.app.Host
import com.app.data.repository.local.db.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The state the app holds once a court user has logged in with an OTP from the server (number,
 * OTP and logged-in flag stored, the cases in the local table); returns those cases.
 */
fun AppTest.courtLogin(mobile: String = "9000000010"): List<UserInfo> = runBlocking {
    repository.api.apiInterface.getOTP(mobile)
    val otp = AppTest.server.latestOtp(mobile)!!
    preferences.userMobileNumber = mobile
    preferences.otp = otp
    preferences.userLoggedIn = true
    repository.api.apiInterface.login(mobile, otp).data.also { repository.localStorage.appDB.userDao.insertAll(it) }
}

/** The case ids in the local UserInfo table. */
fun AppTest.storedCases(): List<String> =
    repository.localStorage.appDB.query("SELECT caseId FROM UserInfo ORDER BY caseNo", null).use { c ->
        List(c.count) { c.moveToPosition(it); c.getString(0) }
    }

/** Waits (up to 10 s) for the next activity [from] starts, skipping permission requests; null if none. */
fun startedBy(from: Activity): Intent? {
    var intent: Intent? = null
    Host.await {
        do intent = shadowOf(from).nextStartedActivity while (intent != null && intent!!.component == null)
        intent != null
    }
    return intent
}

/** Starts the activity [intent] names, as the system would. */
fun launch(intent: Intent): Activity =
    Host.launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
