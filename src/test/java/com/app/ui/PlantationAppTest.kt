/*
 * Shared base for the citizen plantation tests, on top of AppTest. citizen() sets up a logged-in
 * citizen, with a profile on the server and matching preferences. offline() and online() switch
 * the shadowed connectivity, and plantedOnServer and serverPlantations call the server API
 * directly. The view helpers lay out lists, click and read dialog texts. online() puts back the
 * network info captured when offline() first read network, so it is meant to follow offline().
 */
package com.app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.AppTest
import com.app.DeviceGeocoder
import com.app.Host
import com.app.data.model.CitizenProfileInfo
import com.app.data.repository.local.db.entity.CitizenPlantation
import com.app.data.repository.local.db.entity.CitizenPlantationRequest
import com.app.data.repository.local.db.entity.PlantationDataEntity
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Citizen state and device steps shared by the plantation job tests (jobs 13-18). */
abstract class PlantationAppTest : AppTest() {
    private val connectivity get() = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Lazy, so the active network is captured at its first read, which offline() does before
     * turning the network off.
     */
    private val network by lazy { connectivity.activeNetworkInfo }
    val db get() = repository.localStorage.appDB

    /** The state jobs 10 and 12 leave: an active profile on the server (OTP, registration) and stored locally. */
    fun citizen(mobile: String): CitizenProfileInfo = runBlocking {
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val api = repository.api.apiSalsaInterface
        api.getOTPCitizen(mobile)
        api.loginCitizen(mobile, server.latestOtp(mobile)!!)
        api.updateCitizenProfile(hashMapOf("contact" to mobile, "name" to "Asha", "sex" to "Female",
            "address" to "Ward 2", "district_cd" to "1")).data.also {
            preferences.citizenProfileInfo = it
            preferences.citizenMobileNumber = mobile
            preferences.userMobileNumberCitizen = mobile
        }
    }

    fun offline() {
        // A bare read forces the lazy capture while the network is still on.
        network
        Host.networkOff()
    }

    fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    /**
     * A fresh JPEG is encoded on each read.
     */
    val photo: String get() = Base64.encodeToString(Host.jpeg(), Base64.DEFAULT)

    /** A plantation registered earlier (job 13) on the server; returns its id. */
    fun plantedOnServer(mobile: String, lat: Double, lng: Double, address: String): Int = runBlocking {
        val body = JsonObject().apply {
            addProperty("plantId", "1"); addProperty("mobileNo", mobile); addProperty("address", address)
            addProperty("latitude", lat); addProperty("longitude", lng); addProperty("picture", photo)
        }
        // check throws if the server refuses the body.
        check(repository.api.apiSalsaInterface.submitDetailsCitizen(body).isSuccess)
        // The id of the last record in the server's list for that number is taken as the new
        // plantation's.
        serverPlantations(mobile).last().id
    }

    fun serverPlantations(mobile: String): List<CitizenPlantation> = runBlocking {
        repository.api.apiGrowthSalsaInterface.getCitizenPlantation(CitizenPlantationRequest(mobile)).data
    }

    fun localPlantations(): List<PlantationDataEntity> = runBlocking(Dispatchers.IO) { repository.getAllPlantationDataSync() }

    /** The first fix arrives, then the camera photo is taken through the picker and encoded. */
    fun fixAndPhoto(activity: Activity, lat: Double, lng: Double, encoded: () -> Boolean) {
        Host.gpsFix(lat, lng)
        // check throws if the address lookup for this fix ran on the main thread.
        check(!DeviceGeocoder.onMainThread) { "address looked up on the main thread" }
        activity.findViewById<View>(R.id.btn_capture_img).performClick()
        Host.takePhoto(activity)
        Host.await(encoded)
    }

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        Host.settle()
    }

    /** The rows the list shows, laid out as on a screen. */
    fun rows(list: RecyclerView): List<View> {
        // RecyclerView only makes child rows on layout; an exact 720 by 2400 pass yields only the
        // rows that fit in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Empty when no dialog has been shown; otherwise the texts of the latest dialog's views.
     */
    fun dialogTexts(): List<String> = Host.latestDialog()?.let { Host.texts(it.window!!.decorView) }.orEmpty()
}
