/*
 * Drives the citizen's plantation list through Robolectric: plantations are seeded on the test
 * server or in the local table, the activity is launched, and each tab's rows are read back by
 * their address text. The shown helper selects a tab, waits until that tab's RecyclerView has
 * rows, and returns them, so it has to be called before reading a newly selected tab. The online
 * test also checks that the fetched plantations are kept locally and that each row's buttons start
 * the expected intents. The offline test reads only the local table.
 */
package com.app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.Host
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.app.ui.citizen.home.CitizenPlantationActivity
import com.app.ui.citizen.home.GrowthPlantRegisterActivity
import com.app.ui.home.activity.ImageViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 16: my plantations, in two tabs (waiting for a growth photo / with one). */
class CitizenPlantationActivityTest : PlantationAppTest() {

    private fun CitizenPlantationActivity.shown(tab: Int, list: Int): List<View> {
        view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Elvis binds tighter than the comparison, so a missing list or adapter counts as zero
        // rows and the wait goes on until the tab's adapter is filled.
        Host.await { findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0 > 0 }
        return rows(view(list))
    }

    private fun List<View>.addresses() = map { it.findViewById<TextView>(R.id.plantationAddress).text.toString() }

    @Test
    fun onlineFromGrowthServiceKeptLocallySplitInTabsWithRowActions() {
        citizen("9876516001")
        // Two plantations for one number; only the lake one gets a growth record below, which
        // should move it to the second tab.
        val park = plantedOnServer("9876516001", 21.25, 81.63, "Ward 9 park")
        val lake = plantedOnServer("9876516001", 21.26, 81.64, "Lake road")
        runBlocking {
            // Posts the growth record straight to the service, as a growth photo upload would,
            // with the lake id and a photo.
            repository.api.apiGrowthSalsaInterface.InsertGrowthRecord(JsonObject().apply {
                addProperty("id", lake); addProperty("mobile_no", "9876516001"); addProperty("image64", photo)
                addProperty("latitude2", 21.26); addProperty("longitude2", 81.64)
            })
        }
        val activity = Host.launch(CitizenPlantationActivity::class.java)
        val waiting = activity.shown(0, R.id.recyclerView)
        assertEquals(listOf("Ward 9 park"), waiting.addresses())
        // The activity keeps what it fetched, so both ids must be in the local table, including
        // the one shown only in the other tab.
        assertEquals(setOf(park, lake), localPlantations().map { it.id }.toSet())

        waiting.single().findViewById<View>(R.id.btnUpdatePhoto).performClick()
        // nextStartedActivity removes the intent it returns, so each click is followed by exactly
        // one read.
        val update = shadowOf(activity).nextStartedActivity
        assertEquals(GrowthPlantRegisterActivity::class.java.name, update.component!!.className)
        assertEquals(Triple(park, 21.25, 81.63), Triple(update.getIntExtra("plantationId", -1),
            update.getDoubleExtra("plantationLat", 0.0), update.getDoubleExtra("plantationLng", 0.0)))
        waiting.single().findViewById<View>(R.id.btnGetDirection).performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "com.google.android.apps.maps", maps.action to maps.`package`)
        // The destination is the plantation's own coordinates, 21.25 and 81.63.
        assertTrue(maps.dataString!!.contains("destination=21.25,81.63"))
        waiting.single().findViewById<View>(R.id.imageFirst).performClick()
        val picture = shadowOf(activity).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, picture.component!!.className)
        // The picture URL is built from the mobile number and the first picture's name, which
        // carries the plantation id.
        assertTrue(picture.getStringExtra("URL")!!.endsWith("/images/9876516001/Image1_$park.jpg"))

        // The second tab has its own RecyclerView id, so shown is passed a different list.
        assertEquals(listOf("Lake road"), activity.shown(1, R.id.plantationRecyclerView).addresses())
    }

    @Test
    fun offlineFromLocalTable() {
        citizen("9876516002")
        runBlocking {
            repository.insertPlantationData(listOf(
                PlantationDataEntity(41, "Temple lane", "2024-07-01 10:00:00", 21.25, 81.63, "9876516002", "Image1_41.jpg",
                    "kept", "1", null, null, null, null, "Raipur"),
                PlantationDataEntity(42, "Canal bank", "2024-07-02 10:00:00", 21.26, 81.64, "9876516002", "Image1_42.jpg",
                    "kept", "1", photo, 21.26, 81.64, "2024-08-02 10:00:00", "Raipur")))
        }
        // The two rows differ only in the growth fields: Temple lane has none and belongs in the
        // first tab, Canal bank has a photo, coordinates and a capture time and belongs in the
        // second.
        offline()
        val activity = Host.launch(CitizenPlantationActivity::class.java)
        assertEquals(listOf("Temple lane"), activity.shown(0, R.id.recyclerView).addresses())
        assertEquals(listOf("Canal bank"), activity.shown(1, R.id.plantationRecyclerView).addresses())
    }
}
