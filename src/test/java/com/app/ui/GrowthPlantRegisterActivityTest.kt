/*
 * Tests submitting a growth photo for a plantation at 21.25, 81.63. update opens the activity with
 * the extras a plantation row sends, fakes a location fix and a photo until imageBase64Str is set,
 * and presses submit. A latitude of 21.2508 lies 0.0008 degrees, about 89 m, from the plantation
 * and passes; 21.251 lies about 111 m away and raises the distance alert. Offline, the submission
 * is kept as a growth draft and the local row gets the second picture.
 */
package com.app.ui

import android.content.Intent
import com.app.Host
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.app.ui.citizen.home.CitizenHomeActivity
import com.app.ui.citizen.home.GrowthPlantRegisterActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 17: the growth photo, taken within Const.LOCATION_DISTANCE (100 m) of the plantation. */
class GrowthPlantRegisterActivityTest : PlantationAppTest() {

    /** Opened as a row of job 16 opens it, the photo taken at [lat], [lng] and submitted. */
    private fun update(id: Int, lat: Double, lng: Double): GrowthPlantRegisterActivity {
        val intent = Intent(Host.app, GrowthPlantRegisterActivity::class.java)
            .putExtra("plantationId", id).putExtra("plantationLat", 21.25).putExtra("plantationLng", 81.63)
        val activity = Host.launch(GrowthPlantRegisterActivity::class.java, intent)
        // Waits until the photo has been encoded, since submitting earlier would have no picture.
        fixAndPhoto(activity, lat, lng) { activity.imageBase64Str != null }
        activity.click(R.id.btn_submit)
        return activity
    }

    @Test
    fun withinLimitOnlineIsSentAndReturnsHome() {
        citizen("9876517001")
        val id = plantedOnServer("9876517001", 21.25, 81.63, "Ward 9 park")
        val activity = update(id, 21.2508, 81.63)
        assertTrue(Host.await { activity.isFinishing })
        assertEquals(CitizenHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Growth record saved successfully", lastToast())
        assertEquals(21.2508, serverPlantations("9876517001").single().latitude2)
    }

    @Test
    fun fartherThanLimitAlertsWithDistanceAndSendsNothing() {
        citizen("9876517002")
        val id = plantedOnServer("9876517002", 21.25, 81.63, "Ward 9 park")
        val activity = update(id, 21.251, 81.63)
        // 0.001 degrees of latitude shows as 111 m, and the message is the dialog's second text.
        assertEquals(activity.getString(R.string.error_invalid_location_distance, 111), dialogTexts()[1])
        assertFalse(activity.isFinishing)
        // The server row still has no second picture, so nothing was sent.
        assertNull(serverPlantations("9876517002").single().picture2)
    }

    @Test
    fun offlineKeptAsGrowthDraftAndLocalRowGetsSecondPicture() {
        citizen("9876517003")
        runBlocking {
            repository.insertPlantationData(listOf(PlantationDataEntity(77, "Temple lane", "2024-07-01 10:00:00", 21.25, 81.63,
                "9876517003", "Image1_77.jpg", "kept", "1", null, null, null, null, "Raipur")))
        }
        offline()
        val activity = update(77, 21.2502, 81.6301)
        assertEquals(activity.getString(R.string.offline_mode_message), dialogTexts()[1])
        val draft = runBlocking { db.growthPlantationDao.getAllSurvey() }.single()
        // dist_cd "1" matches the local row's district, and the second coordinates are the fix,
        // not the plantation.
        assertEquals(listOf<Any>(77, "9876517003", "1", 21.2502, 81.6301), listOf(draft.id, draft.mobile_no, draft.dist_cd, draft.latitude2, draft.longitude2))
        // The local row is updated asynchronously, after the draft is written.
        Host.await { localPlantations().single().picture2 != null }
        val row = localPlantations().single()
        // The row's second picture is the same base64 string as the draft's.
        assertEquals(Triple(draft.image64, 21.2502, 81.6301), Triple(row.picture2, row.latitude2, row.longitude2))
        assertNotNull(row.picture2_captured_on)
    }
}
