/*
 * Turns accelerometer and magnetometer readings into a compass heading and a field strength, held
 * by one lazily created instance. startSensorListen registers this object for both sensors at UI
 * rate. Each onSensorChanged stores the new vector, rebuilds the rotation matrix from the latest
 * pair and saves the azimuth in degrees. startSensorListen calls stopSensorListen first, so a
 * restart replaces the old registration instead of adding one.
 */
package com.telveza.vrhouse.aicapture.util

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Compass heading (degrees, 0 = north) and magnetic field strength (uT) for the capture points. */
class KFSensorHelper private constructor() : SensorEventListener {
    companion object {
        private val helper by lazy { KFSensorHelper() }

        @JvmStatic
        fun getInstance() = helper
    }

    var heading = 0f
        private set
    var geoMagnitude = 0f
        private set

    /** While true, each magnetometer reading updates geoMagnitude. */
    var calcMagnitude = true
    private var sensorManager: SensorManager? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)

    fun startSensorListen(activity: Activity) {
        stopSensorListen()
        // Reset here so that each new session measures field strength again, even if a caller had
        // frozen it.
        calcMagnitude = true
        val manager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun stopSensorListen() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> System.arraycopy(event.values, 0, gravity, 0, 3)
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                // Length of the field vector, e.g. (30, 0, 40) uT gives 50 uT; while calcMagnitude
                // is false, the last value stays.
                if (calcMagnitude) geoMagnitude = sqrt(geomagnetic[0] * geomagnetic[0] + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2])
            }
        }
        val r = FloatArray(9)
        // getRotationMatrix returns false when gravity is too weak, e.g. still zero before the
        // first accelerometer reading; heading then keeps its last value.
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(r, orientation)
            // Maps the azimuth from -180..180 to 0..360: -90 becomes 270, and 45 stays 45.
            heading = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
