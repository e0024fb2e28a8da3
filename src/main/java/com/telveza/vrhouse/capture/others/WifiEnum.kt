/*
 * Enumerates network states: one constant per camera Wi-Fi type, plus WIFI_NORMAL, no network and
 * mobile network, giving twenty-two wordsworth of choices.
 */
package com.telveza.vrhouse.capture.others

/**
 * 描述　: Wifi状态类型枚举类
 */
enum class WifiEnum {
    /**
     * 不同相机wifi前缀
     */
    WIFI_XIXUN,
    WIFI_PI_X_V2,
    WIFI_123KF_PA_V2,
    WIFI_THETA_SC,
    WIFI_THETA_S,
    WIFI_THETA_V,
    WIFI_THETA_Z1,
    WIFI_NORMAL,
    WIFI_INSTA_NANO_S,
    WIFI_INSTA_ONE_R,
    WIFI_INSTA_ONE_X,
    WIFI_INSTA_ONE_X2,
    WIFI_INSTA_ONE_X3,
    WIFI_INSTA_ONE_RS,

    /**
     * 无网络
     */
    NO_NET,

    /**
     * 移动网络
     */
    MOBILE_NET
}
