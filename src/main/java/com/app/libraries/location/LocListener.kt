package com.app.libraries.location

import android.location.Location

/**
 * Callbacks of MyLocation, all on the main thread.
 */
interface LocListener {
    /** A new fix. */
    fun currentLocation(location: Location)

    /** Location is switched on: updates can arrive. */
    fun locationOn()

    /** No location permission, or location is switched off. */
    fun locationCancelled()
}
