package com.app.libraries.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest

/**
 * Location updates from the platform LocationManager (GPS and network providers) at the request's
 * interval, delivered on the main looper. With singleUpdate true, updates stop after the first fix.
 */
class MyLocation(
    activity: Activity,
    private val locationRequest: LocationRequest,
    private val singleUpdate: Boolean,
    private val listener: LocListener
) {
    private val context: Context = activity
    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var isUpdating = false

    private val platformListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            deliver(location)
        }

        override fun onProviderEnabled(provider: String) {
            listener.locationOn()
        }

        // This and onStatusChanged are abstract before API 30, so they are implemented here.
        override fun onProviderDisabled(provider: String) {
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    /**
     * Starts updates; a second call while they run does nothing. Without permission only
     * locationCancelled() is called. Only the fixes the updates bring are delivered, never a stale
     * last known one.
     */
    fun startLocation() {
        if (!hasPermission()) {
            listener.locationCancelled()
            return
        }
        if (isUpdating) return
        val providers = PROVIDERS.filter { locationManager.allProviders.contains(it) }
        val enabled = providers.filter { locationManager.isProviderEnabled(it) }
        if (enabled.isEmpty()) listener.locationCancelled() else listener.locationOn()
        isUpdating = true
        // Disabled providers are registered too, so fixes arrive once location is turned on.
        for (provider in providers) {
            locationManager.requestLocationUpdates(
                provider, locationRequest.intervalMillis, 0f, platformListener, Looper.getMainLooper()
            )
        }
    }

    fun endUpdates() {
        if (!isUpdating) return
        isUpdating = false
        locationManager.removeUpdates(platformListener)
    }

    private fun deliver(location: Location) {
        if (!isUpdating) return
        if (singleUpdate) endUpdates()
        listener.currentLocation(location)
    }

    private fun hasPermission(): Boolean =
        PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        private val PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
