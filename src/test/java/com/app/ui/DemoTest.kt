/*
 * Checks the demo account screen: four buttons each answer with the no-data toast, the growth
 * update button shows the offline dialog, and none of them opens a screen. The profile menu opens
 * a guest profile with fixed values and no visible update button, and logout opens the login
 * screen and finishes the demo screen.
 */
package com.app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.citizen.home.DemoActivity
import com.app.ui.citizen.home.DemoProfileActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.ralrobex.highcourtmvvm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 19: the demo account. */
class DemoTest : AppTest() {

    @Test
    fun job19_buttonsAnswerWithMessagesProfileIsTheGuestAndLogoutReturnsToLogin() {
        val demo = Host.launch(DemoActivity::class.java)
        for (id in listOf(R.id.btnNewPlantResitration, R.id.savePlantDraftLocally, R.id.savePlantGrowthLocally, R.id.btnPlantHistory)) {
            // Reset for each button so the toast checked is the one that button raised.
            ShadowToast.reset()
            demo.findViewById<View>(id).performClick()
            assertEquals(demo.getString(R.string.no_data_found), lastToast())
        }
        demo.findViewById<View>(R.id.updatePlantGwoth).performClick()
        val alert = Host.latestDialog() as AlertDialog
        assertTrue(Host.texts(alert.window!!.decorView).contains(demo.getString(R.string.offline_mode_plant_offline)))
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.settle()
        // Null means none of the clicks above started an activity.
        assertNull("no screen opened by the buttons", shadowOf(demo).nextStartedActivity)

        shadowOf(demo).clickMenuItem(R.id.action_Profile)
        val profile = Host.next(demo) as DemoProfileActivity
        assertEquals(listOf("9000000000", "Guest"), listOf(R.id.et_mob, R.id.et_name).map { profile.view<FormEditText>(it).getFieldValue() })
        assertEquals("Bhopal,Madhya Pradesh", profile.text(R.id.et_address))
        assertEquals("Male" to "Bhopal", profile.view<FormSpinner>(R.id.spin_sex).selectedItem.toString() to profile.view<FormSpinner>(R.id.spin_district).selectedItem.toString())
        // Accepts either hidden or gone, so the guest profile cannot be saved.
        assertTrue(profile.view<View>(R.id.btn_update).visibility != View.VISIBLE)

        shadowOf(demo).clickMenuItem(R.id.action_logout)
        assertEquals(LoginActivity::class.java, Host.next(demo)!!.javaClass)
        assertTrue(demo.isFinishing)
    }
}
