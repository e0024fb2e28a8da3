package com.telveza.vrhouse.measurement.utils

/**
 * What a third-party app handed over when it opened this one by a link: the property to capture.
 */
object ThirdCaptureHelper {
    enum class ThirdEnum { QIAO_FANG, HAO_FANG_TONG }

    var hadDeal = false
    @set:JvmName("extraData")
    var extraData = ""
    var propertyName = ""
    var customPropertyId = ""
    var cameraHeight = 148
    var orientation = 0
    var propertyId = ""
    @get:JvmName("thirdEnum")
    var thirdEnum: ThirdEnum? = null

    fun getThirdEnum(): ThirdEnum? = thirdEnum

    fun setExtraData(data: String) {
        extraData = data
    }
}
