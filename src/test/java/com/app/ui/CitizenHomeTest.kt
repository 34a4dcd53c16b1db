/*
 * Drives the citizen home screen under Robolectric against the ReplacementServer. Helpers put a
 * citizen in a logged-in state through stored preferences and build local drafts for new
 * plantations and for growth updates. The upload test seeds the server with one online plantation,
 * stores drafts, then checks which drafts reach the server and which stay in the tables. The other
 * tests run with the network off and check the profile redirect, the permission denial, the draft
 * limit on registering, where each button leads, and a logout that must empty tables and
 * preferences.
 */
package com.app.ui

import android.util.Base64
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.data.model.CitizenProfileInfo
import com.app.data.repository.local.db.entity.CitizenPlantationRequest
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.citizen.home.CitizenHomeActivity
import com.app.ui.citizen.home.CitizenPlantationActivity
import com.app.ui.citizen.home.GrowthPlantDraftListHistory
import com.app.ui.citizen.home.PlantDraftListHistory
import com.app.ui.citizen.home.PlantRegisterActivity
import com.app.ui.citizen.home.PlantationHistory
import com.app.ui.citizenprofile.activity.CitizenProfileActivity
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 11: citizen home. */
class CitizenHomeTest : AppTest() {

    /**
     * A getter, so each use encodes a fresh 64-pixel square JPEG from Host.jpeg as Base64 text,
     * the form the drafts store pictures in.
     */
    private val picture get() = Base64.encodeToString(Host.jpeg(), Base64.DEFAULT)

    /**
     * Writes the preferences of a logged-in citizen directly. The stored profile has a district,
     * which keeps home from opening the profile screen; grant=false leaves location and camera
     * ungranted so home must ask.
     */
    private fun loggedIn(mobile: String, grant: Boolean = true) {
        if (grant) shadowOf(Host.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)
        preferences.userLoggedInCitizen = true
        preferences.userMobileNumberCitizen = mobile
        preferences.citizenMobileNumber = mobile
        preferences.citizenProfileInfo = CitizenProfileInfo(id = "7", name = "Asha", contact = mobile, activeStatus = 1, sex = "Female", district_cd = "2")
    }

    /**
     * The remark is how the tests tell drafts apart, both on the server and in the table. plantId
     * picks the plant type, and 42 is the type that stays unsent in the upload test.
     */
    private fun draft(mobile: String, plant: String, remark: String) = NewPlantation().apply {
        plantId = plant; this.remark = remark; mobileNo = mobile; address = "Ward 2, Bilaspur"
        latitude = 22.08; longitude = 82.14; accuracy = 5f; this.picture = this@CitizenHomeTest.picture
        distance = 1; location_status = 1
    }

    /**
     * id names the server plantation that this growth update belongs to. The upload test passes
     * 9999, an id other than the seeded plantation's, for the update that must stay.
     */
    private fun growthDraft(mobile: String, plantationId: Int) = GrowthPlantation().apply {
        id = plantationId; dist_cd = "2"; mobile_no = mobile; imgext = "jpeg"; image64 = picture
        latitude2 = 22.08; longitude2 = 82.14; updated_by = "7"
    }

    /** A citizen known to the portal, with one plantation submitted online; returns its id. */
    private fun citizenWithPlantation(mobile: String): Int = runBlocking {
        val api = repository.api
        api.apiSalsaInterface.updateCitizenProfile(hashMapOf("contact" to mobile, "name" to "Asha", "district_cd" to "2", "sex" to "Female", "address" to "Ward 2"))
        // The draft entity, serialised by Gson, is the request body, so the stored plantation
        // carries the same field values, including the remark "online".
        val body = com.google.gson.Gson().toJsonTree(draft(mobile, "1", "online")).asJsonObject
        assertTrue(api.apiSalsaInterface.submitDetailsCitizen(body).isSuccess())
        // single() throws unless the server holds exactly one plantation for this number, which is
        // why each test uses its own mobile number.
        api.apiGrowthSalsaInterface.getCitizenPlantation(CitizenPlantationRequest(mobile)).data.single().id
    }

    private fun counts(home: CitizenHomeActivity) = home.text(R.id.tv_count_plant) to home.text(R.id.tv_count_plant_growth)

    @Test
    fun job11_uploadsEveryDraftAndKeepsOnlyTheRejectedOne() {
        val mobile = "9876511111"
        val plantationId = citizenWithPlantation(mobile)
        loggedIn(mobile)
        val dao = repository.localStorage.appDB
        runBlocking {
            dao.newPlantationDao.insert(draft(mobile, "3", "mango by the gate"))
            dao.newPlantationDao.insert(draft(mobile, "4", "banyan at the pond"))
            dao.newPlantationDao.insert(draft(mobile, "42", "unknown type"))
            dao.growthPlantationDao.insert(growthDraft(mobile, plantationId))
            dao.growthPlantationDao.insert(growthDraft(mobile, 9999))
        }
        // Before launch, 3 new drafts and 2 growth drafts are stored, so a later 1 and 1 can only
        // come from uploads deleting rows.
        assertEquals("3" to "2", runBlocking(Dispatchers.IO) { dao.newPlantationDao.getAllCount() to dao.growthPlantationDao.getAllCount() })
        val home = Host.launch(CitizenHomeActivity::class.java)
        // Two new drafts and one growth update are accepted and removed. The plant-42 draft and
        // the growth row for 9999 remain, giving 1 and 1.
        assertTrue(Host.await { counts(home) == ("1" to "1") })
        // Waits another second and checks again, so a count that only passed through 1 and 1 on
        // its way elsewhere fails.
        Host.settle(1000)
        assertEquals("1" to "1", counts(home))
        val onServer = runBlocking { repository.api.apiGrowthSalsaInterface.getCitizenPlantation(CitizenPlantationRequest(mobile)).data }
        assertEquals(setOf("online", "mango by the gate", "banyan at the pond"), onServer.map { it.remark }.toSet())
        // The size check catches a draft sent twice, which the set comparison would hide. Three
        // distinct remarks over three rows means one of each.
        assertEquals(3, onServer.size)
        assertTrue(onServer.first { it.id == plantationId }.picture2 != null)
        val left = runBlocking { dao.newPlantationDao.getAllSurvey().single().remark to dao.growthPlantationDao.getAllSurvey().single().id }
        assertEquals("unknown type" to 9999, left)
    }

    @Test
    fun withoutStoredProfileOpensProfileScreenFirst() {
        preferences.userLoggedInCitizen = true
        val home = Host.launch(CitizenHomeActivity::class.java)
        assertEquals(CitizenProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull("no permission request before a profile exists", shadowOf(home).lastRequestedPermission)
    }

    @Test
    fun asksLocationAndCameraAndClosesWhenDenied() {
        loggedIn("9876511112", grant = false)
        Host.networkOff()
        val home = Host.launch(CitizenHomeActivity::class.java)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(setOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA), request.requestedPermissions.toSet())
        // Answers both permissions with -1, the value of PackageManager.PERMISSION_DENIED, as a
        // person tapping Deny would.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { -1 })
        Host.settle()
        assertEquals(home.getString(R.string.permission_denied), lastToast())
        assertTrue(home.isFinishing)
    }

    @Test
    fun registerOpensOnlyWhileFewerThan31Drafts() {
        loggedIn("9876511113")
        Host.networkOff()
        // Thirty stored drafts still allow registering. The thirty-first, added below, must make
        // the button show an alert instead.
        runBlocking { repeat(30) { repository.localStorage.appDB.newPlantationDao.insert(draft("9876511113", "1", "draft $it")) } }
        val home = Host.launch(CitizenHomeActivity::class.java)
        assertTrue(Host.await { counts(home).first == "30" })
        home.findViewById<android.view.View>(R.id.btnNewPlantResitration).performClick()
        // nextStartedActivity removes the intent it returns, so the null check at the end sees
        // only what the second click started.
        assertEquals(PlantRegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        runBlocking { repository.localStorage.appDB.newPlantationDao.insert(draft("9876511113", "1", "draft 31")) }
        assertTrue(Host.await { counts(home).first == "31" })
        home.findViewById<android.view.View>(R.id.btnNewPlantResitration).performClick()
        val alert = Host.latestDialog() as AlertDialog
        assertTrue(Host.texts(alert.window!!.decorView).contains(home.getString(R.string.offline_mode_plant_offline)))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun draftButtonsOpenListsOnlyWithDraftsOtherButtonsOpenTheirScreens() {
        loggedIn("9876511114")
        Host.networkOff()
        val home = Host.launch(CitizenHomeActivity::class.java)
        // Clears the last toast first so lastToast reflects only this click. Returns the started
        // activity's class name, or null when nothing started.
        fun click(id: Int): String? {
            ShadowToast.reset()
            home.findViewById<android.view.View>(id).performClick()
            Host.settle()
            return shadowOf(home).nextStartedActivity?.component?.className
        }
        // With no drafts stored, both draft buttons show no_data_found and start nothing.
        assertNull(click(R.id.savePlantDraftLocally))
        assertEquals(home.getString(R.string.no_data_found), lastToast())
        assertNull(click(R.id.savePlantGrowthLocally))
        assertEquals(home.getString(R.string.no_data_found), lastToast())
        runBlocking {
            repository.localStorage.appDB.newPlantationDao.insert(draft("9876511114", "1", "one"))
            repository.localStorage.appDB.growthPlantationDao.insert(growthDraft("9876511114", 5))
        }
        // Waits for the counters to show the new rows, so the buttons see drafts when clicked.
        assertTrue(Host.await { counts(home) == ("1" to "1") })
        assertEquals(PlantDraftListHistory::class.java.name, click(R.id.savePlantDraftLocally))
        assertEquals(GrowthPlantDraftListHistory::class.java.name, click(R.id.savePlantGrowthLocally))
        assertEquals(CitizenPlantationActivity::class.java.name, click(R.id.updatePlantGwoth))
        assertEquals(PlantationHistory::class.java.name, click(R.id.btnPlantHistory))
    }

    @Test
    fun menuProfileLanguageAndLogoutClearingTablesAndPreferences() {
        loggedIn("9876511115")
        // The general login flag is set too, so the check after logout proves that both flags are
        // cleared.
        preferences.userLoggedIn = true
        Host.networkOff()
        val home = Host.launch(CitizenHomeActivity::class.java)
        shadowOf(home).clickMenuItem(R.id.action_Profile)
        assertEquals(CitizenProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        shadowOf(home).clickMenuItem(R.id.action_language)
        Host.settle()
        assertTrue(Host.latestDialog() != null)
        Host.latestDialog()!!.dismiss()
        // A row in citizen_task_info_table that logout must delete.
        runBlocking { repository.insertCitizenTaskInfo(com.app.data.repository.local.db.entity.CitizenTaskInfoEntity(taskId = "1", picture = "p", remark = "r", address = "a", capturedOn = "c", locationStatus = true, distance = 1.0)) }
        shadowOf(home).clickMenuItem(R.id.action_logout)
        Host.settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
        assertTrue(!preferences.userLoggedInCitizen && !preferences.userLoggedIn)
        assertNull(preferences.citizenProfileInfo)
        // Counts with raw SQL through the Room open helper, independent of any DAO; use closes the
        // cursor after the single count column is read.
        val rows = repository.localStorage.appDB.openHelper.readableDatabase.query("SELECT count(*) FROM citizen_task_info_table")
        assertEquals(0, rows.use { it.moveToFirst(); it.getInt(0) })
    }
}
