/*
 * Drives the court home screen after courtLogin, covering the case spinner, the task details for
 * the chosen case, the perform and view buttons, the refresh and logout menu actions, the back
 * key, and a database in the first schema. Each test that shows the screen gets it through home(),
 * which launches it and awaits a spinner with two entries. The later assertions can then start
 * from the server's list. Stored cases, preferences and toasts are read through AppTest helpers,
 * and menu items are clicked through the Robolectric shadow.
 */
package com.app.ui

import android.view.View
import android.widget.Spinner
import com.app.AppTest
import com.app.Host
import com.app.data.repository.local.db.entity.UserInfo
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.home.activity.HistoryActivity
import com.app.ui.home.activity.HomeActivity
import com.app.ui.home.activity.PerformTaskActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 5: the court home. */
class HomeActivityTest : AppTest() {

    /**
     * The await result is dropped here, so a test that depends on the count, like the refresh
     * test, asserts it itself.
     */
    private fun home(): HomeActivity = Host.launch(HomeActivity::class.java).also {
        Host.await { it.view<Spinner>(R.id.spin_case).count == 2 }
    }

    @Test
    fun spinnerListsTheCasesAndPerformAndViewOpenTheChosenOne() {
        courtLogin()
        val home = home()
        val spinner = home.view<Spinner>(R.id.spin_case)
        // The order is checked, which makes position 1 below the second case.
        assertEquals(listOf("WPC-101-2024", "CRMP-205-2024"), (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() })
        // Selecting alone is not enough: the screen must settle before the task, judge and end
        // date fields show the second case.
        spinner.setSelection(1)
        Host.settle()
        assertEquals("Community service at the district hospital, weekly", home.text(R.id.tv_assign_task))
        assertEquals("Hon'ble Justice P. Rao", home.text(R.id.tv_judge_name))
        assertEquals("2024-11-10", home.text(R.id.tv_end_date))
        // One loop covers both buttons; each must start its own screen and pass the selected case
        // as a serializable UserInfo under the USER_INFO extra.
        for ((button, screen) in listOf(R.id.btn_perform to PerformTaskActivity::class.java, R.id.btn_view to HistoryActivity::class.java)) {
            home.view<View>(button).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            assertEquals("CRMP-205-2024", (intent.getSerializableExtra("USER_INFO") as UserInfo).caseId)
        }
    }

    @Test
    fun refreshLogsInAgainWithTheStoredOtpAndFollowsTheServer() {
        courtLogin()
        val home = home()
        // A row written straight into the local table shows up as a third spinner entry, so the
        // spinner follows the stored table.
        runBlocking { repository.localStorage.appDB.userDao.insertUser(UserInfo().apply { caseId = "OLD-1-2020"; caseNo = 1 }) }
        assertTrue(Host.await { home.view<Spinner>(R.id.spin_case).count == 3 })
        // Refresh must replace the local rows with the server's list, so the extra row drops out
        // and the count goes back to two.
        shadowOf(home).clickMenuItem(R.id.action_refresh)
        assertTrue(Host.await { home.view<Spinner>(R.id.spin_case).count == 2 })
        assertEquals(home.getString(R.string.refreshing), lastToast())
        assertEquals(listOf("WPC-101-2024", "CRMP-205-2024"), storedCases())
    }

    @Test
    fun logoutClearsTablesAndPreferencesAndOpensLogin() {
        courtLogin()
        // The citizen flag is set as well, so that logout can be shown to clear it along with the
        // court flag and the OTP.
        preferences.userLoggedInCitizen = true
        val home = home()
        shadowOf(home).clickMenuItem(R.id.action_logout)
        // The cleared table and flag are awaited together rather than checked right after the
        // click.
        assertTrue(Host.await { storedCases().isEmpty() && !preferences.userLoggedIn })
        assertFalse(preferences.userLoggedInCitizen)
        assertNull(preferences.otp)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun casesStoredByTheFirstVersionOutliveTheUpdate() {
        // Writes a version 1 pwms_db by hand, with the old UserInfo table and one row; reading
        // stored cases afterwards opens it through the app, and the row must still be there.
        Host.app.openOrCreateDatabase("pwms_db", 0, null).apply {
            execSQL("CREATE TABLE `UserInfo` (`caseNo` INTEGER NOT NULL, `caseId` TEXT, `orderDate` TEXT, `judge` TEXT, `petitionerAdvocatets` TEXT, " +
                "`petitionersName` TEXT, `contact` TEXT, `head` TEXT, `taskStartDate` TEXT, `taskEndDate` TEXT, PRIMARY KEY(`caseNo`))")
            execSQL("INSERT INTO UserInfo (caseNo, caseId) VALUES (1, 'WPC-101-2024')")
            version = 1
            close()
        }
        assertEquals(listOf("WPC-101-2024"), storedCases())
    }

    @Test
    fun backExitsOnlyWhenPressedTwice() {
        courtLogin()
        val home = home()
        // The first press only shows the exit toast and leaves the screen open; the second
        // finishes it.
        home.onBackPressed()
        assertEquals(home.getString(R.string.press_back_exit), lastToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
