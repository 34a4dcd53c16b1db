/*
 * Turns a Location into a one-line address through the platform Geocoder, and measures the
 * great-circle distance between two Locations with the haversine formula on a spherical Earth.
 * getAddress returns null when the geocoder gives no list, an empty list, or throws IOException.
 * getDistanceInMeter logs its inputs and result and returns 0.0 on any exception.
 */
package com.app.libraries.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import java.io.IOException
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object FromGeolocation {

    suspend fun getAddress(
        context: Context,
        location: Location,
    ): String? {
        // Address text is produced in the device's default locale.
        val geocoder = Geocoder(context, Locale.getDefault())
        return try {
            // Asks for at most one match; a null list makes the whole function return null at
            // once.
            val address: List<Address> =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    ?: return null
            if (address.isNotEmpty()) {
                address[0].getAddressLine(0)
            } else
                null

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

    }


    fun getDistanceInMeter(startPoint: Location, endPoint: Location): Double {
        return try {
            Log.v("start", "${startPoint.latitude},${startPoint.longitude}")
            Log.v("end", "${endPoint.latitude},${endPoint.longitude}")

            val distanceMeters = calculateHaversineDistance(
                startPoint.latitude, startPoint.longitude,
                endPoint.latitude, endPoint.longitude
            )
            Log.v("distance", "Distance: $distanceMeters meters")
            distanceMeters

        } catch (e: Exception) {
            Log.e("getDistanceInMeter", "Error calculating distance: ${e.message}")
            0.0
        }
    }

    private fun calculateHaversineDistance(
        lat1: Double, lon1: Double,
        lat2: Double, lon2: Double
    ): Double {
        val R = 6371e3 // Earth's radius in meters
        val φ1 = Math.toRadians(lat1)
        val φ2 = Math.toRadians(lat2)
        val Δφ = Math.toRadians(lat2 - lat1)
        val Δλ = Math.toRadians(lon2 - lon1)

        // a is the square of half the chord length between the points on a unit sphere.
        val a = sin(Δφ / 2) * sin(Δφ / 2) +
                cos(φ1) * cos(φ2) *
                sin(Δλ / 2) * sin(Δλ / 2)
        // c is the central angle in radians.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Example: points one degree of latitude apart give c ≈ 0.017453 rad, so about 111,195 m.
        return R * c
    }

}
