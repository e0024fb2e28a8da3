/*
 * Checks that RouterConstants.getRoute turns each route path constant into the fully qualified
 * name of its activity, all under one feature package. It also checks that an unknown path or null
 * gives an empty string.
 */
package com.ralmedex

import org.junit.Assert.assertEquals
import org.junit.Test

class RouterConstantsTest {

    @Test
    fun everyRouteMapsToItsActivityAndUnknownPathsToNothing() {
        val pkg = "com.telveza.vrhouse.measurement.feature"
        // The path is used as the assertion message, so a failure names the route that mapped
        // wrong.
        mapOf(
            RouterConstants.PATH_HOMEACTIVITY to "$pkg.home.HomeActivity",
            RouterConstants.PATH_CAMERALISTACTIVITY to "$pkg.cameralist.CameraListActivity",
            RouterConstants.PATH_SHOW123WEBACTIVITY to "$pkg.showweb.Show123WebActivity",
            RouterConstants.PATH_PREPARECAPTUREACTIVITY to "$pkg.prepare.PrepareCaptureActivity",
            RouterConstants.PATH_BLANKACTIVITY to "$pkg.blank.BlankActivity",
            RouterConstants.PATH_PRECHECKACTIVITY to "$pkg.precheck.PreCheckActivity",
            RouterConstants.PATH_PERMISSIONACTIVITY to "$pkg.permission.RequestPermissionActivity",
            RouterConstants.PATH_BINDCAMERAACTIVITY to "$pkg.bind.BindCameraActivity",
            RouterConstants.PATH_LOGINACTIVITY to "$pkg.login.LoginActivity"
        ).forEach { (path, cls) -> assertEquals(path, cls, RouterConstants.getRoute(path)) }
        assertEquals("", RouterConstants.getRoute("common/act/unknown"))
        assertEquals("", RouterConstants.getRoute(null))
    }
}
