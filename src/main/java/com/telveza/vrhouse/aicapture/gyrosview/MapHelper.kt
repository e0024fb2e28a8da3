/*
 * initMapSession checks, in order, for a camera, an installed AR services package and a high
 * enough version code, and returns the first check that fails. Only when all three pass does it
 * resume the scene view. requireResume and destroy later drive the same view.
 */
package com.telveza.vrhouse.aicapture.gyrosview

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.ar.sceneform.ArSceneView

/** Checks that AR tracking (ARCore) can run on this phone and runs the AR session of the scene view. */
class MapHelper(private val activity: Activity, private val sceneView: ArSceneView) {
    enum class MapInitResult { MAP_INIT_NORMAL, MAP_CANT_SUPPORT, MAP_INIT_ERROR, MAP_NEED_UPDATE, MAP_NEED_INSTALL }

    companion object {
        private const val AR_PACKAGE = "com.google.ar.core"
        private const val AR_MIN_VERSION = 190_000_000L
    }

    fun initMapSession(): MapInitResult {
        val pm = activity.packageManager
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return MapInitResult.MAP_CANT_SUPPORT
        val info = try {
            pm.getPackageInfo(AR_PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return MapInitResult.MAP_NEED_INSTALL
        }
        // PackageInfoCompat returns the long version code on newer API levels and the int
        // versionCode on older ones.
        if (PackageInfoCompat.getLongVersionCode(info) < AR_MIN_VERSION) return MapInitResult.MAP_NEED_UPDATE
        // Any exception thrown by resume is turned into MAP_INIT_ERROR instead of being passed up.
        return try {
            sceneView.resume()
            MapInitResult.MAP_INIT_NORMAL
        } catch (e: Exception) {
            MapInitResult.MAP_INIT_ERROR
        }
    }

    fun requireResume() {
        sceneView.resume()
    }

    fun destroy() {
        sceneView.pause()
        sceneView.destroy()
    }
}
