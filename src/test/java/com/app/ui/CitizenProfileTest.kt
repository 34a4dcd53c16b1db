/*
 * Exercises the citizen profile screen: district and gender spinners, name and address fields, the
 * update button and back handling. The helpers reach the Spinner inside a FormSpinner, list its
 * adapter items, and save by clearing toasts, clicking update and letting the looper settle, so
 * the toast or field error seen afterwards belongs to that save. The tests cover a first save that
 * reaches the server and preferences, the order in which validation stops, and prefilling from a
 * stored profile, both offline and for an empty profile created at OTP time.
 */
package com.app.ui

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.data.model.CitizenProfileInfo
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.remote.Api
import com.app.ui.citizenprofile.activity.CitizenProfileActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 12: citizen profile. */
class CitizenProfileTest : AppTest() {

    private fun CitizenProfileActivity.spinner(id: Int) = view<FormSpinner>(id).spinner
    /**
     * Null while the spinner has no adapter, so the waits below compare the size instead of
     * failing.
     */
    private fun CitizenProfileActivity.items(id: Int) = spinner(id).adapter?.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
    private fun CitizenProfileActivity.nameError() = view<FormEditText>(R.id.et_name).findViewById<EditText>(R.id.et_field).error
    private fun CitizenProfileActivity.save() {
        // Clearing the last toast lets assertNull after a save prove that this save raised no
        // toast.
        ShadowToast.reset()
        findViewById<android.view.View>(R.id.btn_update).performClick()
        Host.settle()
    }

    @Test
    fun job12_firstProfileIsSentStoredAndConfirmedWithServerMessage() {
        preferences.citizenMobileNumber = "9876522221"
        val profile = Host.launch(CitizenProfileActivity::class.java)
        // The district list arrives asynchronously; five items are the Select prompt plus the four
        // districts the server returns.
        assertTrue(Host.await { profile.items(R.id.spin_district)?.size == 5 })
        assertEquals(listOf("Select", "Raipur", "Bilaspur", "Durg", "Bastar"), profile.items(R.id.spin_district))
        assertEquals("9876522221", profile.view<FormEditText>(R.id.et_mob).getFieldValue())
        val made = FormSpinner(profile, "District").apply { setAdapterData(arrayListOf("Raipur")) }
        // A FormSpinner built in code keeps its label and holds only the one item it was given.
        assertEquals("District" to 1, made.getLable() to made.spinner.count)
        // Before any profile exists, back must leave the screen open.
        profile.onBackPressed()
        assertFalse("Back refused before a profile exists", profile.isFinishing)
        // Position 2 is Bilaspur, stored below as district_cd "2"; position 2 of the gender list
        // becomes Female.
        profile.spinner(R.id.spin_district).setSelection(2)
        profile.view<FormEditText>(R.id.et_name).setText("Asha Verma")
        profile.spinner(R.id.spin_sex).setSelection(2)
        profile.view<EditText>(R.id.et_address).setText("Ward 2, Bilaspur")
        profile.save()
        assertTrue(Host.await { preferences.citizenProfileInfo != null })
        val alert = Host.latestDialog() as AlertDialog
        assertTrue(Host.texts(alert.window!!.decorView).contains("Profile registered successfully"))
        // The id is assigned on the server, so it is taken from the stored value; the rest must
        // match what was entered, with the preference mobile as contact.
        assertEquals(CitizenProfileInfo(id = preferences.citizenProfileInfo!!.id, name = "Asha Verma", contact = "9876522221", activeStatus = 1,
            otpStatus = 1, sex = "Female", address = "Ward 2, Bilaspur", district_cd = "2"), preferences.citizenProfileInfo)
        // Only confirming the success dialog finishes the activity.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun checksRunInOrderDistrictNameGenderAddressAndStopAtFirst() {
        preferences.citizenMobileNumber = "9876522222"
        val profile = Host.launch(CitizenProfileActivity::class.java)
        assertTrue(Host.await { profile.items(R.id.spin_district)?.size == 5 })
        val address = profile.view<EditText>(R.id.et_address)
        profile.save()
        assertEquals(profile.getString(R.string.error_msg_district), ShadowToast.getTextOfLatestToast())
        assertNull(profile.nameError())
        profile.spinner(R.id.spin_district).setSelection(1)
        profile.save()
        assertEquals(profile.getString(R.string.error_msg_name), profile.nameError())
        assertNull(ShadowToast.getTextOfLatestToast())
        profile.view<FormEditText>(R.id.et_name).setText("Asha")
        profile.save()
        assertEquals(profile.getString(R.string.error_msg_gender), ShadowToast.getTextOfLatestToast())
        assertNull(address.error)
        profile.spinner(R.id.spin_sex).setSelection(1)
        profile.save()
        assertEquals(profile.getString(R.string.error_msg_address), address.error)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull("nothing sent", preferences.citizenProfileInfo)
    }

    /** No network at all: the portal cannot be reached (the Api is built while this runs). */
    private fun offline(block: () -> Unit) {
        // Reads the private static _api by reflection so the cached client can be dropped and
        // rebuilt against another host, then put back.
        val api = Api::class.java.getDeclaredField("_api").apply { isAccessible = true }
        val kept = api.get(null)
        // Loopback port 1, so requests fail to connect instead of reaching the test server.
        System.setProperty("api.host", "http://127.0.0.1:1")
        api.set(null, null)
        try {
            Host.networkOff()
            block()
        } finally {
            System.setProperty("api.host", "http://127.0.0.1:${server.port}")
            api.set(null, kept)
        }
    }

    @Test
    fun existingProfilePreselectsGenderAndDistrictFromKeptListOfflineAndAllowsBack() = offline {
        preferences.citizenMobileNumber = "9876522223"
        preferences.citizenProfileInfo = CitizenProfileInfo(id = "9", name = "Ravi", contact = "9876522223", activeStatus = 1,
            sex = "Male", address = "Sector 5", district_cd = "3")
        // Only two districts are kept locally, giving the prompt plus two items; district_cd "3"
        // must select Durg by code, since Durg sits at position 2.
        runBlocking { repository.localStorage.appDB.districtDao.insertAll(listOf(DistrictInfo("1", "Raipur"), DistrictInfo("3", "Durg"))) }
        val profile = Host.launch(CitizenProfileActivity::class.java)
        assertTrue(Host.await { profile.items(R.id.spin_district)?.size == 3 })
        assertEquals("Durg", profile.spinner(R.id.spin_district).selectedItem.toString())
        assertEquals("Male", profile.spinner(R.id.spin_sex).selectedItem.toString())
        assertEquals("Ravi", profile.view<FormEditText>(R.id.et_name).getFieldValue())
        // An existing profile turns the button label into update.
        assertEquals(profile.getString(R.string.update), profile.text(R.id.btn_update))
        profile.onBackPressed()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun newCitizenProfileFromOtpHasNoDistrictAndOpensWithPromptSelected() {
        // A profile created at OTP time has no district and an empty sex, so both spinners must
        // stay on the prompt.
        preferences.citizenProfileInfo = CitizenProfileInfo(id = "1001", contact = "9876522224", activeStatus = 1, otpStatus = 1, sex = "")
        val profile = Host.launch(CitizenProfileActivity::class.java)
        assertTrue(Host.await { profile.items(R.id.spin_district)?.size == 5 })
        // Lets any deferred spinner selection run before the selections are read.
        Host.settle()
        assertEquals("Select" to "Select", profile.spinner(R.id.spin_district).selectedItem.toString() to profile.spinner(R.id.spin_sex).selectedItem.toString())
    }
}
