/*
 * Collects string constants, most of them key names for stored settings such as the WLAN switch,
 * chosen city, filter index and API endpoints; being const val, each literal is inlined into the
 * code that uses it.
 */
package com.telveza.vrhouse.measurement.data

object KFConstants {

    const val closeWLAN = "closeWLAN" // 自动关闭WLAN

    const val preCheckCount = "preCheckCount"
    const val hadAssets = "hadAssets"
    const val CURRENT_LOCAL_VERSION = "CURRENT_LOCAL_VERSION"
    const val LAST_USER_NAME = "LAST_USER_NAME"
    const val checkPic = "checkPic"
    const val ZhongYuanFilterIndex = "ZhongYuanFilterIndex"
    const val AutoConnectWifi = "AutoConnectWifi"
    const val AiJiaCityId = "AiJiaCityId"
    const val AiJiaCityName = "AiJiaCityName"
    const val AiJiaCityDomain = "AiJiaCityDomain"

    const val THIRD_USER_NAME = "third_user_name"
    const val THIRD_USER_ID = "third_user_id"
    const val THIRD_LITE_TOKEN =
        "THIRD_LITE_TOKEN_PLACEHOLDER"

    const val THIRD_LITE_TOKEN_TEST =
        "THIRD_LITE_TOKEN_TEST_PLACEHOLDER"

    const val THIRD_TOKEN_TEST =
        "THIRD_TOKEN_TEST_PLACEHOLDER"
    const val THIRD_TOKEN =
        "THIRD_TOKEN_PLACEHOLDER"
    /**
     * User.logout(allClear = true) passes WEB_API, AI_PACKAGE, FLOOR_API, AI_API and Env to
     * putInSp with an empty string.
     */
    const val WEB_API = "web_api"
    const val AI_API = "ai_api"
    const val FLOOR_API = "floor_api"
    const val AI_PACKAGE = "ai_package"
    const val Env = "env"

}
