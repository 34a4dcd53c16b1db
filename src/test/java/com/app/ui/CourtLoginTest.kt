/*
 * Tests the court login screens and the OTP screen against the test server. enter types a number,
 * clicks login and settles; otpScreen has the server issue an OTP and then opens the OTP screen
 * with the extras the login screen passes; verify types and submits a code. Whether a request went
 * out is judged by comparing server.latestOtp before and after, and started screens are read
 * through startedBy or shadowOf. The remember flag passed to the OTP screen decides what the next
 * login screen prefills.
 */
package com.app.ui

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.app.AppTest
import com.app.Host
import com.app.ui.authentication.activity.CitizenLoginActivity
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.authentication.activity.LoginActivityMain
import com.app.ui.authentication.activity.OPTActivity
import com.app.ui.home.activity.HomeActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Jobs 3 and 4: court login (LoginActivity, LoginActivityMain) and its OTP screen. */
class CourtLoginTest : AppTest() {

    private fun LoginActivity.enter(mobile: String) {
        view<EditText>(R.id.et_user).setText(mobile)
        view<View>(R.id.btn_login).performClick()
        Host.settle()
    }

    /** The OTP screen as the login screen opens it, once the server has sent [mobile] an OTP. */
    private fun otpScreen(mobile: String, remember: Boolean): OPTActivity {
        // The OTP screen only checks a code, so the server must issue one first, as the login
        // click would.
        runBlocking { repository.api.apiInterface.getOTP(mobile) }
        return Host.launch(OPTActivity::class.java,
            Intent(Host.app, OPTActivity::class.java).putExtra("MOBILE", mobile).putExtra("REMEMBER", remember))
    }

    private fun OPTActivity.verify(otp: String) {
        view<EditText>(R.id.otp_view).setText(otp)
        view<View>(R.id.btn_verify).performClick()
    }

    @Test
    fun tenDigitNumberGetsAnOtpAndOpensTheOtpScreen() {
        val login = Host.launch(LoginActivity::class.java)
        login.view<CheckBox>(R.id.checkbox_remember_me).isChecked = true
        // May be null if no OTP was sent yet; the test only needs it to change.
        val before = server.latestOtp("9000000010")
        login.enter("9000000010")
        val next = startedBy(login)!!
        assertEquals(OPTActivity::class.java.name, next.component!!.className)
        assertEquals("9000000010", next.getStringExtra("MOBILE"))
        assertTrue(next.getBooleanExtra("REMEMBER", false))
        assertNotEquals("the server sent a new OTP", before, server.latestOtp("9000000010"))
    }

    @Test
    fun emptyOrShortNumberShowsTheFieldErrorAndSendsNothing() {
        val login = Host.launch(LoginActivity::class.java)
        // An empty string and a nine-digit number both fail the ten-digit check.
        for (mobile in listOf("", "900000001")) {
            login.enter(mobile)
            assertEquals(login.getString(R.string.error_mobile), login.view<EditText>(R.id.et_user).error)
        }
        // Falls through to the toast only when no dialog exists, so both a progress dialog and an
        // answer toast fail this.
        assertNull("no request, so no progress and no answer", Host.latestDialog() ?: lastToast())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun withoutNetworkOrForAnUnknownNumberAMessageShows() {
        val login = Host.launch(LoginActivity::class.java)
        login.enter("9123456789")
        // An unknown number still reaches the server, whose message is shown as a toast.
        Host.await { lastToast() != null }
        assertEquals("No case is registered with this mobile number", lastToast())
        // With the network off, the same click must show the network error and leave the server's
        // latest OTP unchanged.
        Host.networkOff()
        val otp = server.latestOtp("9000000011")
        login.enter("9000000011")
        assertEquals(login.getString(R.string.network_error), lastToast())
        assertEquals("no new OTP sent", otp, server.latestOtp("9000000011"))
    }

    @Test
    fun helplineAndLinksStartTheirIntents() {
        val login = Host.launch(LoginActivity::class.java)
        login.view<View>(R.id.tv_call_helpline).performClick()
        // Without CALL_PHONE the helpline opens the dialer; granting it below switches the same
        // click to ACTION_CALL.
        assertEquals("without the call permission the dialer opens", Intent.ACTION_DIAL, shadowOf(login).nextStartedActivity.action)
        shadowOf(Host.app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        login.view<View>(R.id.tv_call_helpline).performClick()
        val call = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+910000000000", call.dataString)
        login.view<View>(R.id.main_high_court).performClick()
        assertEquals(LoginActivityMain::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        login.view<View>(R.id.salsa_plantation).performClick()
        assertEquals(CitizenLoginActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainLoginScreenPrefillsARememberedNumberAndRequestsItsOtp() {
        preferences.rememberLogin = true
        preferences.userMobileNumber = "9000000011"
        val main = Host.launch(LoginActivityMain::class.java)
        assertEquals("9000000011", main.text(R.id.et_user))
        assertTrue(main.view<CheckBox>(R.id.checkbox_remember_me).isChecked)
        main.view<View>(R.id.tv_call_helpline).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        main.view<View>(R.id.btn_login).performClick()
        val next = startedBy(main)!!
        assertEquals(OPTActivity::class.java.name, next.component!!.className)
        assertEquals("9000000011", next.getStringExtra("MOBILE"))
    }

    @Test
    fun otpFromTheServerLogsInStoresTheCasesAndOpensHome() {
        val logged = StringBuilder()
        // Collects OkHttp's log messages while the code is verified, so the test can check the OTP
        // never appears in them.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(log)
        val otp = otpScreen("9000000010", remember = true)
        otp.verify(server.latestOtp("9000000010")!!)
        val home = startedBy(otp)!!
        // Removed before the assertions so a failure cannot leave the handler attached for later
        // tests.
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(log)
        assertFalse("no OTP in the log", logged.contains(server.latestOtp("9000000010")!!))
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue("the login screens are gone", otp.isFinishing)
        // The cases the login answer returns for this number, read back from UserInfo in caseNo
        // order.
        assertEquals(listOf("WPC-101-2024", "CRMP-205-2024"), storedCases())
        assertTrue(preferences.userLoggedIn)
        assertEquals("9000000010", preferences.userMobileNumber)
    }

    @Test
    fun wrongOtpShowsTheServersMessageAndStays() {
        val otp = otpScreen("9000000010", remember = false)
        // Picks a code that cannot equal the issued one.
        otp.verify(if (server.latestOtp("9000000010") == "000000") "111111" else "000000")
        Host.await { lastToast() != null }
        assertEquals("Invalid OTP", lastToast())
        assertFalse(otp.isFinishing)
        assertFalse(preferences.userLoggedIn)
        assertEquals(emptyList<String>(), storedCases())
    }

    @Test
    fun rememberMeChoiceDecidesThePrefillNextTime() {
        // Logging in with remember off must leave the next login screen with an empty number and
        // an unchecked box.
        val otp = otpScreen("9000000011", remember = false)
        otp.verify(server.latestOtp("9000000011")!!)
        startedBy(otp)
        val next = Host.launch(LoginActivity::class.java)
        assertEquals("", next.text(R.id.et_user))
        assertFalse(next.view<CheckBox>(R.id.checkbox_remember_me).isChecked)
    }
}
