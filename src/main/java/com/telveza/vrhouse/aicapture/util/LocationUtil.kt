/*
 * Keeps the newest location fix in mLocation while updates are requested. startLocationListen
 * needs fine-location permission. It seeds mLocation from a last known fix and subscribes the
 * shared listener to each enabled provider of GPS and network, and every update then overwrites
 * mLocation. stopLocationListen removes that listener, but mLocation keeps its value.
 */
package com.telveza.vrhouse.aicapture.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.ralmedex.stone.utils.Utils

/** Last GPS/network fix, kept while a capture point is being taken. */
object LocationUtil {
    var mLocation: Location? = null
    private var locationManager: LocationManager? = null

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            mLocation = location
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    fun checkLocationEnabled(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun startLocationListen(activity: Activity) {
        // Without permission it returns before stopping or registering anything, so any earlier
        // subscription stays as it was.
        if (activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        stopLocationListen()
        locationManager = manager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!manager.isProviderEnabled(provider)) continue
            // Only fills an empty mLocation, so a fix already held survives a restart.
            manager.getLastKnownLocation(provider)?.let { if (mLocation == null) mLocation = it }
            // Updates every 1000 ms with no minimum distance; both providers share one listener,
            // so whichever reports last wins.
            manager.requestLocationUpdates(provider, 1000L, 0f, listener)
        }
    }

    fun stopLocationListen() {
        locationManager?.removeUpdates(listener)
        locationManager = null
    }
}
