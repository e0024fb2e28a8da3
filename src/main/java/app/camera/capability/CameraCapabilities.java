/*
 * Reports what a camera supports, given the camera type and connection type fixed at construction.
 * Each query branches on the camera type, mostly by enum ordinal, to give option keys, mode ids,
 * video option names read by reflection, or a preview flag.
 */
package app.camera.capability;

import com.melsatra.insta360.basecamera.camera.BaseCamera;
import com.melsatra.insta360.basecamera.camera.CameraType;
import com.melsatra.onecamera.OneDriverInfo;
import app.camera.capability.option.DefaultOptionProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraCapabilities {

    public final CameraType cameraType;
    public final BaseCamera.ConnectType connectType;

    public CameraCapabilities(CameraType type, BaseCamera.ConnectType connectType) {
        this.cameraType = type;
        this.connectType = connectType;
    }

    /**
     * Option Key 列表，BLE 连接下特定相机类型只返回固定的几项
     */
    public List<String> getOptionKeys() {
        // Only a BLE connection with ordinal 8 gets the three-key list; every other combination
        // falls through to the default keys.
        if (connectType == BaseCamera.ConnectType.BLE) {
            if (cameraType.ordinal() == 8) {
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove keys.
                return Arrays.asList("camera_type",
                        "serial_number",
                        "media_offset");
            }
            return DefaultOptionProvider.getDefaultOptionKeys();
        }
        return DefaultOptionProvider.getDefaultOptionKeys();
    }

    /**
     * 按相机类型返回模式 Id
     */
    public int[] getModeIds() {
        // Branches on enum ordinal, so reordering CameraType constants changes which ids a type
        // gets.
        switch (cameraType.ordinal()) {
            case 2:
                return new int[]{1, 6, 7, 2, 9, 12, 17};
            case 10:
                return new int[]{1, 6, 7, 9, 17};
            default:
                // Other types get an empty array rather than null, so callers can iterate without
                // a check.
                return new int[]{};
        }
    }

    /**
     * 通过反射读取 MultiVideoOptions 中的字符串常量
     */
    public List<String> getVideoOptionNames() {
        if (cameraType.ordinal() == 2 || cameraType.ordinal() == 10) {
            List<String> modes = new ArrayList<>();
            Class clazz = OneDriverInfo.MultiVideoOptions.class;
            // getDeclaredFields has no guaranteed order, so the returned names follow no fixed
            // order.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType().equals(String.class)) {
                    try {
                        // get(null) reads the field as a static value.
                        modes.add((String) field.get(null));
                    } catch (IllegalAccessException e) {
                        // A field that cannot be accessed is logged and skipped, so the list can
                        // be shorter than the String fields declared.
                        e.printStackTrace();
                    }
                }
            }
            return modes;
        }
        return Collections.emptyList();
    }

    /**
     * 是否支持预览
     */
    public boolean isPreviewSupported() {
        List<CameraType> supportTypes = Arrays.asList(CameraType.AKIKO,
                CameraType.DRONE,
                CameraType.ONERS,
                CameraType.ONEX2,
                CameraType.X3,
                CameraType.GO2);
        // Matches by enum identity; the list is rebuilt on each call.
        return supportTypes.contains(cameraType);
    }


}
