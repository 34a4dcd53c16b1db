/*
 * Registers a plant as a citizen prepared by citizen(). The type spinner loads, fixAndPhoto
 * supplies a fix and a camera photo, and submit either sends the plantation to the server or, when
 * offline, keeps a draft that the citizen home counts. The third test shows that a type is
 * required and that others needs its extra name field filled. Each test uses its own mobile
 * number, so server plantations from other tests never show up in its checks.
 */
package com.app.ui

import android.view.View
import android.widget.EditText
import com.app.Host
import com.app.ui.citizen.home.CitizenHomeActivity
import com.app.ui.citizen.home.PlantRegisterActivity
import com.app.viewcomponent.FormSpinner
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 13: plant registration. */
class PlantRegisterActivityTest : PlantationAppTest() {

    private fun open(): PlantRegisterActivity {
        val activity = Host.launch(PlantRegisterActivity::class.java)
        // The types load after launch, so the adapter is awaited; the await result itself is not
        // asserted.
        Host.await { activity.view<FormSpinner>(R.id.spin_planttype).spinner.adapter != null }
        return activity
    }

    private fun PlantRegisterActivity.choose(position: Int) {
        // Settling after the selection lets the screen react, for example by showing or hiding the
        // others field.
        view<FormSpinner>(R.id.spin_planttype).spinner.setSelection(position)
        Host.settle()
    }

    @Test
    fun onlineRegistrationReachesServerAndClosesWithItsMessage() {
        citizen("9876513001")
        val activity = open()
        val adapter = activity.view<FormSpinner>(R.id.spin_planttype).spinner.adapter
        // Select is the placeholder at position 0, followed by the five types.
        assertEquals(listOf("Select", "Neem", "Peepal", "Mango", "Banyan", "others"),
            (0 until adapter.count).map { adapter.getItem(it).toString() })
        // The same five types are stored in plant_info; the query runs on the IO dispatcher, off
        // the main thread.
        assertEquals("plant types kept locally", 5, runBlocking(Dispatchers.IO) { db.query("SELECT * FROM plant_info", null).count })
        // Position 3 is Mango.
        activity.choose(3)
        // Done once the screen has put the encoded photo into imageBase64Str.
        fixAndPhoto(activity, 21.2514, 81.6296) { activity.imageBase64Str != null }
        assertEquals("21.2514, 81.6296", activity.text(R.id.coordinates))
        assertEquals("12 Civil Lines, Raipur", activity.text(R.id.tv_address))
        activity.view<EditText>(R.id.et_remark).setText("Mango near the school gate")
        activity.click(R.id.btn_submit)
        assertTrue(Host.await { activity.isFinishing })
        assertEquals("Plantation submitted successfully", lastToast())
        val sent = serverPlantations("9876513001").single()
        // Remark and latitude of the one server record are compared as a pair.
        assertEquals("Mango near the school gate" to 21.2514, sent.remark to sent.latitude)
    }

    @Test
    fun offlineRegistrationIsKeptAsDraftAndHomeCountRises() {
        citizen("9876513002")
        // The network goes off before home opens, so the home count starts at 0 with no drafts.
        offline()
        val home = Host.launch(CitizenHomeActivity::class.java)
        assertEquals("0", home.text(R.id.tv_count_plant))
        val activity = open()
        activity.choose(1)
        fixAndPhoto(activity, 21.25, 81.63) { activity.imageBase64Str != null }
        activity.click(R.id.btn_submit)
        // Offline submit opens a dialog whose second text is the offline message.
        assertEquals(activity.getString(R.string.offline_mode_message), dialogTexts()[1])
        val draft = runBlocking { db.newPlantationDao.getAllSurvey() }.single()
        // plantId 1 comes from choosing position 1.
        assertEquals(listOf("1", "9876513002", "12 Civil Lines, Raipur"), listOf(draft.plantId, draft.mobileNo, draft.address))
        assertTrue("nothing sent", serverPlantations("9876513002").isEmpty())
        // After settling, the still-open home shows the draft in its count.
        Host.settle()
        assertEquals("1", home.text(R.id.tv_count_plant))
    }

    @Test
    fun typeIsRequiredAndOthersNeedsTheExtraName() {
        citizen("9876513003")
        val activity = open()
        fixAndPhoto(activity, 21.25, 81.63) { activity.imageBase64Str != null }
        // With the placeholder still selected, submit is refused with the plant type toast.
        activity.click(R.id.btn_submit)
        assertEquals(activity.getString(R.string.error_plant_type), lastToast())
        val other = activity.findViewById<View>(R.id.et_other)
        assertFalse(other.isShown)
        // Position 5 is others.
        activity.choose(5)
        assertTrue("others shows the extra field", other.isShown)
        activity.click(R.id.btn_submit)
        // The empty extra field gets an error on its inner EditText, and nothing reaches the
        // server.
        assertNotNull("empty extra field refused", other.findViewById<EditText>(R.id.et_field).error)
        assertTrue(serverPlantations("9876513003").isEmpty())
    }
}
