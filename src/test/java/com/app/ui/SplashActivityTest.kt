/*
 * Robolectric tests that drive SplashActivity through the Host helpers and check which screen it
 * opens. On a first start it shows a two-language choice dialog, then asks for permissions, then
 * opens LoginActivity after a delay and finishes itself. On a later start, with the first-launch
 * flag cleared, a stored login and the three permissions already granted, it shows no dialog and
 * opens HomeActivity.
 */
package com.app.ui

import android.Manifest
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.home.activity.HomeActivity
import com.app.ui.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the start. */
class SplashActivityTest : AppTest() {

    @Test
    fun firstStartAsksLanguageThenPermissionsThenOpensLogin() {
        val splash = Host.launch(SplashActivity::class.java)
        val dialog = Host.latestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(listOf("English", "हिन्दी"), (0 until list.count).map { list.getItemAtPosition(it).toString() })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertTrue("permissions asked after the language", Host.grantPermissions(splash))
        // The clock is advanced 1500 ms and then 600 ms more, to 2100 ms in all, so the start of
        // the next screen must fall between 1.5 s and 2.1 s.
        Host.passTime(Duration.ofMillis(1500))
        assertNull("nothing opens before 2 s", Host.next(splash))
        Host.passTime(Duration.ofMillis(600))
        assertEquals(LoginActivity::class.java, Host.next(splash)!!.javaClass)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartWithCourtUserLoggedInOpensHome() {
        // commit() writes the flag at once, so it is already set when the activity reads it at
        // launch.
        Host.app.getSharedPreferences("APP_STATUS", 0).edit().putBoolean("FIRST_LAUNCH", false).commit()
        preferences.userLoggedIn = true
        preferences.userMobileNumber = "9000000010"
        preferences.otp = "123456"
        // All three permissions are granted beforehand, so no permission request stands between
        // the launch and the timed move to HomeActivity.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        val splash = Host.launch(SplashActivity::class.java)
        assertNull("no language dialog after the first run", Host.latestDialog())
        Host.passTime(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java, Host.next(splash)!!.javaClass)
    }
}
