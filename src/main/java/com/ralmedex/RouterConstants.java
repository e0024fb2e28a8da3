/*
 * Maps route path strings to fully qualified activity class names. Each PATH_ constant holds one
 * path. getRoute compares its argument against these paths in turn and returns the class name for
 * the first match. An unknown or null path yields an empty string.
 */
package com.ralmedex;

/**
 * <pre>
 *     路由路径配置文件
 * </pre>
 *
 */
public class RouterConstants {

    /**
     * HomeActivity
     * PATH：common/act/home
     */
    public static final String PATH_HOMEACTIVITY = "common/act/home";


    /**
     * CameraListActivity
     * PATH：common/act/camera/list
     */
    public static final String PATH_CAMERALISTACTIVITY = "common/act/camera/list";


    /**
     * Show123WebActivity
     * PATH：common/act/showweb
     */
    public static final String PATH_SHOW123WEBACTIVITY = "common/act/showweb";


    /**
     * PrepareCaptureActivity
     * PATH：common/act/prepare
     */
    public static final String PATH_PREPARECAPTUREACTIVITY = "common/act/prepare";

    /**
     * BlankActivity
     * PATH：common/act/blank
     */
    public static final String PATH_BLANKACTIVITY = "common/act/blank";

    /**
     * PreCheckActivity
     * PATH：common/act/precheck
     */
    public static final String PATH_PRECHECKACTIVITY = "common/act/precheck";
    /**
     * PermissionActivity
     * PATH：common/act/permission
     */
    public static final String PATH_PERMISSIONACTIVITY = "common/act/permission";
    /**
     * BindCameraActivity
     * PATH：common/act/camera/bind
     */
    public static final String PATH_BINDCAMERAACTIVITY = "common/act/camera/bind";


    /**
     * LoginActivity
     * PATH：common/act/login
     */
    public static final String PATH_LOGINACTIVITY = "common/act/login";


    /**
     * Each check calls equals on the constant rather than on the argument, so a null pathString
     * matches nothing and reaches the empty result instead of throwing; the first equal constant
     * decides the result.
     */
    public static String getRoute(String pathString) {
        if (RouterConstants.PATH_HOMEACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.home.HomeActivity";

        if (RouterConstants.PATH_CAMERALISTACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity";

        if (RouterConstants.PATH_SHOW123WEBACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity";

        if (RouterConstants.PATH_PREPARECAPTUREACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity";

        if (RouterConstants.PATH_BLANKACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.blank.BlankActivity";

        if (RouterConstants.PATH_PRECHECKACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.precheck.PreCheckActivity";

        // The permission path resolves to a class named RequestPermissionActivity, not the
        // PermissionActivity named in the constant's comment, so callers receive that name.
        if (RouterConstants.PATH_PERMISSIONACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.permission.RequestPermissionActivity";

        if (RouterConstants.PATH_BINDCAMERAACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity";

        if (RouterConstants.PATH_LOGINACTIVITY.equals(pathString))
            return "com.telveza.vrhouse.measurement.feature.login.LoginActivity";


        // An empty string, not null, marks an unknown path: getRoute("common/act/other") returns
        // "" because no constant equals it, so callers must test for this before using the result
        // as a class name.
        return "";

    }
}
