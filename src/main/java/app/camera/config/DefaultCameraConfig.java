/*
 * Supplies the camera manager's setup: a fixed list of supported camera types, empty
 * authorization, forbidden-activation and activation-check lists, false for authorization and for
 * saving preview and gyro data, a VPN check over all system networks, and an open-camera hook that
 * keeps only cameras of one connection type. The constructor ignores its argument, so no state is
 * kept between calls.
 */
package app.camera.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.melsatra.insta360.basecamera.CameraModule;
import com.melsatra.insta360.basecamera.camera.BaseCamera;
import com.melsatra.insta360.basecamera.camera.CameraManager;
import com.melsatra.insta360.basecamera.camera.CameraType;
import com.melsatra.insta360.basecamera.camera.check.ICameraCheck;
import com.melsatra.sdkcamera.camera.InstaCameraManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 相机的初始化配置
 */
public class DefaultCameraConfig implements CameraManager.IConfiguration {

    /**
     * @param cameraManager 相机管理类
     */
    public DefaultCameraConfig(InstaCameraManager cameraManager) {

    }

    @Override
    public List<CameraType> getSupportCamera() {
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove types from it.
        return Arrays.asList(CameraType.NANOS, CameraType.AKIKO, CameraType.ONERS, CameraType.ONEX, CameraType.ONEX2, CameraType.GO2, CameraType.DRONE, CameraType.X3);
    }

    @Override
    public List<CameraType> getAuthorizationCamera() {
        // A new empty list is built on each call, so no camera type is marked as needing
        // authorization.
        return new ArrayList<>();
    }

    @Override
    public List<CameraType> getForbidActiveCamera() {
        return new ArrayList<>();
    }

    @Override
    public boolean isVpnEstablishedByOtherApp() {//判断机子有无vpn
        // Any failure while querying networks, including a null application context, is caught and
        // printed, and the method then returns false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) CameraModule.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    // Returns on the first network whose type is VPN and skips networks with no
                    // info; if none match, the loop ends and false is returned.
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<ICameraCheck> getCameraCheckActivationList(String cameraType, BaseCamera.ConnectType connectType) {
        return new ArrayList<>();
    }

    @Override
    public boolean isAuthorized(String sn) {
        return false;
    }

    @Override
    public boolean savePreviewStreamAndGyroData() {
        return false;
    }

    @Override
    public boolean onOpenCamera(BaseCamera.ConnectType connectType, List<BaseCamera> cameraList) {
        // 只保留当前连接方式的相机, 其余的销毁
        for (BaseCamera camera : cameraList) {
            // Only cameras whose connection type differs from the requested one are destroyed, so
            // with two cameras where one matches connectType, only the other is destroyed.
            if (camera.getConnectType() != connectType) {
                CameraManager.getInstance().destroyCamera(camera);
            }
        }
        // Returns true whether or not any camera was destroyed.
        return true;
    }
}
