/*
 * Walks a citizen through the login and OTP screens against the ReplacementServer, whose issued
 * codes the tests read back with latestOtp. The helpers chain: login types a number and presses
 * login, otpScreen starts the activity login opened and expects the OTP screen, and verify enters
 * a code. verify then waits for one of the outcomes the tests check: the screen finishing, an
 * alert, or a new toast. The tests cover the intent extras, the demo number, the offline and
 * bad-number checks, a successful verify with remember-me, an inactive account and a wrong code.
 */
package com.app.ui

import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.ui.authentication.activity.CitizenLoginActivity
import com.app.ui.authentication.activity.CitizenOPTActivity
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.citizen.home.CitizenHomeActivity
import com.app.ui.citizen.home.DemoActivity
import com.app.ui.citizenprofile.activity.CitizenProfileActivity
import com.ralrobex.highcourtmvvm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 9 and 10: citizen login and citizen OTP. */
class CitizenLoginTest : AppTest() {

    /**
     * Waits for any toast, such as the OTP-sent message. await gives up after ten seconds and its
     * result is ignored here, so callers assert on what follows.
     */
    private fun login(mobile: String, remember: Boolean = false): CitizenLoginActivity {
        val login = Host.launch(CitizenLoginActivity::class.java)
        login.view<EditText>(R.id.et_user).setText(mobile)
        login.view<android.widget.CheckBox>(R.id.checkbox_remember_me_citizen).isChecked = remember
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        Host.await { lastToast() != null }
        return login
    }

    /**
     * The cast throws ClassCastException if login opened any other activity.
     */
    private fun otpScreen(mobile: String, remember: Boolean = false): CitizenOPTActivity =
        Host.next(login(mobile, remember)) as CitizenOPTActivity

    /**
     * Remembers the current toast, so a different message counts as an outcome even when a toast
     * was already showing.
     */
    private fun verify(otp: CitizenOPTActivity, code: String) {
        val before = lastToast()
        otp.view<EditText>(R.id.otp_view).setText(code)
        otp.findViewById<android.view.View>(R.id.btn_verify).performClick()
        Host.await { otp.isFinishing || Host.latestDialog() is AlertDialog || lastToast() != before }
    }

    @Test
    fun job9_numberRequestsOtpAndOpensOtpScreenWithRememberChoice() {
        val login = login("9876543210", remember = true)
        assertEquals("OTP sent to 9876543210", lastToast())
        val next = shadowOf(login).nextStartedActivity
        assertEquals(CitizenOPTActivity::class.java.name, next.component!!.className)
        assertEquals("9876543210", next.getStringExtra("MOBILE"))
        // REMEMBER carries the checkbox state; with false as the default, only a true extra
        // passes.
        assertTrue(next.getBooleanExtra("REMEMBER", false))
        assertNotNull("the picture at the top shows", login.view<ImageView>(R.id.easyGifView).drawable)
    }

    @Test
    fun demoNumberOpensDemoWithoutOtp() {
        val login = Host.launch(CitizenLoginActivity::class.java)
        login.view<EditText>(R.id.et_user).setText("9000000001")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        Host.settle()
        assertEquals(DemoActivity::class.java, Host.next(login)!!.javaClass)
        assertTrue(login.isFinishing)
        // No OTP was issued for the demo number, so the server has none to return.
        assertNull(server.latestOtp("9000000001"))
    }

    @Test
    fun offlineShowsNetworkMessageBeforeFieldChecks() {
        val login = Host.launch(CitizenLoginActivity::class.java)
        // The network goes off after launch while the number field is still empty. The network
        // toast with no field error shows that connectivity is checked first.
        Host.networkOff()
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals(login.getString(R.string.network_error), lastToast())
        assertNull(login.view<EditText>(R.id.et_user).error)
    }

    @Test
    fun emptyOrShortNumberShowsFieldError() {
        val login = Host.launch(CitizenLoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals(login.getString(R.string.error_mobile), login.view<EditText>(R.id.et_user).error)
        // Five digits still count as too short, so the field error stays and nothing starts.
        login.view<EditText>(R.id.et_user).setText("98765")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        Host.settle()
        assertEquals(login.getString(R.string.error_mobile), login.view<EditText>(R.id.et_user).error)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun job10_serverCodeStoresProfileAndOpensHome() {
        val otp = otpScreen("9876500001", remember = true)
        verify(otp, server.latestOtp("9876500001")!!)
        assertEquals("9876500001", preferences.citizenProfileInfo!!.contact)
        assertEquals("9876500001", preferences.citizenMobileNumber)
        assertTrue(preferences.userLoggedInCitizen)
        assertTrue(preferences.rememberLoginCitizen)
        val home = Host.next(otp)!!
        assertEquals(CitizenHomeActivity::class.java, home.javaClass)
        assertTrue(otp.isFinishing)
        // a new citizen's profile has no district yet: home sends them to the profile screen first
        val profile = Host.next(home)!!
        assertEquals(CitizenProfileActivity::class.java, profile.javaClass)
        profile.onBackPressed()
        assertFalse("Back refused until the profile has a district", profile.isFinishing)
        // displayOptions ANDed with DISPLAY_HOME_AS_UP is 0 only when the Up flag is cleared.
        assertEquals("no Up arrow while Back is refused", 0, (profile as CitizenProfileActivity).supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        // remember-me: the next login screen is prefilled
        val again = Host.launch(CitizenLoginActivity::class.java)
        assertEquals("9876500001", again.text(R.id.et_user))
    }

    @Test
    fun inactiveAccountGetsAlertAndGoesBackToLogin() {
        val otp = otpScreen("9000000002")
        verify(otp, server.latestOtp("9000000002")!!)
        val alert = Host.latestDialog() as AlertDialog
        // first throws if alert_login is not among the dialog's visible texts, so the equality
        // mainly confirms its presence.
        assertEquals(otp.getString(R.string.alert_login), Host.texts(alert.window!!.decorView).first { it == otp.getString(R.string.alert_login) })
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        assertTrue(otp.isFinishing)
        assertNull(preferences.citizenMobileNumber)
        assertFalse("the next start opens login", preferences.userLoggedInCitizen)
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        val otp = otpScreen("9876500002")
        // Picks a code that cannot match the issued one: if the server sent 111111 the test sends
        // 222222, otherwise 111111.
        val wrong = if (server.latestOtp("9876500002") == "111111") "222222" else "111111"
        verify(otp, wrong)
        // The expected toast is the server's own message text.
        assertEquals("Invalid OTP", lastToast())
        assertTrue(!otp.isFinishing)
    }
}
