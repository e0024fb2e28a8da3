/*
 * Checks the route the login side takes to the permission screen. The androidx startup provider is
 * registered, the router opens the permission screen from a plain activity, the screen shows its
 * file and camera rows and requests permissions, and a fully granted result starts the home route
 * and finishes the screen.
 */
package com.telveza.vrhouse.measurement.feature.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.ralmedex.RouterConstants
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.utils.RouterUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestPermissionActivityTest {

    @Test
    fun theLoginsPermissionRouteAsksForTheMissingPermissionsThenOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // Runs the androidx startup initializers before the router is used below.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val login = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The started intent is read from the plain activity built above.
        RouterUtil.router!!.gotoPermission()
        val screen = Robolectric.buildActivity(RequestPermissionActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_file).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_camera).visibility)

        val asked = shadowOf(screen).lastRequestedPermission
        // containsAll only requires these two among the requested permissions; others may be
        // requested as well.
        assertTrue(asked.requestedPermissions.toList().containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The result echoes the request code and permission array that were actually requested,
        // all granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // The home screen is read from the application's shadow and compared with the class name
        // the route constant gives.
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_HOMEACTIVITY), shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
