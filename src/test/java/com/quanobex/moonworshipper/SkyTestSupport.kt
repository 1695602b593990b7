/*
 * Helpers for tests that need a device location or must wait on the app's background work.
 * placeDevice grants coarse location and feeds a fix to the shadow LocationManager. waitUntil
 * alternates idling the main looper with short sleeps so that real executor threads can finish.
 */
package com.quanobex.moonworshipper

import android.Manifest
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Shared by the weather and sun-times tests: the device's place, and waiting on the app's executors. */

/** Grants the location permission and gives the platform a fix at [lat], [lng] (the app's GeoLocation reads it). */
fun placeDevice(app: App, lat: Double, lng: Double) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    val location = Location(LocationManager.NETWORK_PROVIDER).apply {
        latitude = lat
        longitude = lng
        // The fix is stamped with the current time, so it counts as recent.
        time = System.currentTimeMillis()
    }
    shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(location)
}

/** Runs the main looper until [done] holds (the app's disk and network executors are real threads). */
fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        // The condition is checked after each idle, so even one that already holds gets one looper
        // pass first.
        if (done()) return
        Thread.sleep(20)
    }
    // fail throws, ending the test with a message naming what was awaited.
    fail("timed out waiting for $what")
}
