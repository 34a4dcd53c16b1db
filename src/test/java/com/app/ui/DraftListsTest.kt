/*
 * Tests the two draft lists kept on the device, one for new plantations and one for growth
 * records. Drafts are inserted straight into the Room DAOs, the list activity is launched, and
 * rows are found by their address text. Each upload is first tried offline, where it must only
 * toast the network error, then online, where an accepted draft leaves both the list and the table
 * and appears on the server. A draft the server refuses stays in the list.
 */
package com.app.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.Host
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.ui.citizen.home.GrowthPlantDraftListHistory
import com.app.ui.citizen.home.PlantDraftListHistory
import com.app.ui.home.activity.ImageViewActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 14 and 15: the plantation and growth drafts kept on the device, uploaded one by one. */
class DraftListsTest : PlantationAppTest() {

    private fun RecyclerView.texts() = rows(this).map { it.findViewById<TextView>(R.id.tv_address).text.toString() }

    /**
     * All drafts belong to one number; plantId sets the plant type, and type 7 is refused by the
     * server in the test below.
     */
    private fun draft(address: String, plantId: String) = NewPlantation().apply {
        this.plantId = plantId; this.address = address; mobileNo = "9876514001"; picture = photo
        latitude = 21.25; longitude = 81.63; accuracy = 5f; remark = "kept offline"; distance = 1; location_status = 1
    }

    @Test
    fun plantationDraftUploadedWhenAcceptedLeavesListAndDevice() {
        citizen("9876514001")
        runBlocking { db.newPlantationDao.insert(draft("Ward 9 park", "2")); db.newPlantationDao.insert(draft("Lake road", "7")) }
        val activity = Host.launch(PlantDraftListHistory::class.java)
        val list = activity.view<RecyclerView>(R.id.recycler_view_history_plant)
        // Sorted because the list order is not part of the check.
        assertEquals(listOf("Lake road", "Ward 9 park"), list.texts().sorted())
        // A lambda, so the row is looked up again each time; the list may rebind its views after
        // it changes.
        val parkRow = { rows(list).first { it.findViewById<TextView>(R.id.tv_address).text == "Ward 9 park" } }
        // The picture is decoded asynchronously, so the test waits for the drawable.
        assertTrue("picture shown", Host.await { parkRow().findViewById<ImageView>(R.id.ivTaskImg).drawable != null })

        parkRow().performClick()
        val picture = shadowOf(activity).nextStartedActivity
        // The viewer gets the draft's own base64 string as its URL.
        assertEquals(ImageViewActivity::class.java.name to photo, picture.component!!.className to picture.getStringExtra("URL"))

        offline()
        parkRow().findViewById<android.view.View>(R.id.btn_upload_plant).performClick()
        assertEquals(activity.getString(R.string.network_error), lastToast())
        online()
        parkRow().findViewById<android.view.View>(R.id.btn_upload_plant).performClick()
        // Waits for the accepted draft to drop out of the list before checking the toast, server
        // and table.
        Host.await { list.texts() == listOf("Lake road") }
        assertEquals("Plantation submitted successfully", lastToast())
        assertEquals("Ward 9 park", serverPlantations("9876514001").single().address)
        assertEquals(listOf("Lake road"), runBlocking { db.newPlantationDao.getAllSurvey() }.map { it.address })

        rows(list).single().findViewById<android.view.View>(R.id.btn_upload_plant).performClick()
        // The server refuses plant type 7 with this message, and the draft must stay listed.
        assertTrue(Host.await { lastToast() == "Unknown plant type 7" })
        assertEquals("a refused draft stays", listOf("Lake road"), list.texts())
    }

    @Test
    fun growthDraftUploadedWhenAcceptedLeavesListAndDevice() {
        citizen("9876514002")
        val id = plantedOnServer("9876514002", 21.25, 81.63, "Ward 9 park")
        runBlocking {
            db.growthPlantationDao.insert(GrowthPlantation().apply {
                this.id = id; dist_cd = "1"; mobile_no = "9876514002"; imgext = "jpeg"; image64 = photo
                latitude2 = 21.2501; longitude2 = 81.6302; updated_by = "1000"
            })
        }
        val activity = Host.launch(GrowthPlantDraftListHistory::class.java)
        val list = activity.view<RecyclerView>(R.id.recycler_view_history_plant)
        // Growth draft rows show the second coordinates as latitude, longitude in place of an
        // address.
        assertEquals(listOf("21.2501, 81.6302"), list.texts())
        rows(list).single().performClick()
        assertEquals(photo, shadowOf(activity).nextStartedActivity.getStringExtra("URL"))

        offline()
        rows(list).single().findViewById<android.view.View>(R.id.btn_upload_plant).performClick()
        assertEquals(activity.getString(R.string.network_error), lastToast())
        online()
        rows(list).single().findViewById<android.view.View>(R.id.btn_upload_plant).performClick()
        Host.await { list.texts().isEmpty() }
        assertEquals("Growth record saved successfully", lastToast())
        assertEquals(21.2501, serverPlantations("9876514002").single().latitude2)
        // The accepted growth draft is gone from the device table as well.
        assertEquals(0, runBlocking { db.growthPlantationDao.getAllSurvey() }.size)
    }
}
