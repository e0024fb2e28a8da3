/*
 * Checks and requests the runtime permissions the capture needs, always against the application
 * context from Utils.getApp(). all is the camera and storage set plus the two location
 * permissions; the other calls work on the camera and storage set alone.
 */
package com.telveza.vrhouse.measurement.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralmedex.stone.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object PermissionUtil {
    private val cameraAndReadWrite = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val all = cameraAndReadWrite + arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * true only when each permission in the array is granted; an empty array would give true.
     */
    private fun granted(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** true when every permission the capture needs is granted. */
    fun checkAllPermission(): Flow<Boolean> = flow { emit(granted(all)) }

    fun checkCameraAndReadWritePermission(): Boolean = granted(cameraAndReadWrite)

    /**
     * The user's answer arrives later in the activity's onRequestPermissionsResult with this
     * requestCode.
     */
    fun requestCameraAndReadWritePermission(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, cameraAndReadWrite, requestCode)
}
