/*
 * Exposes the activity's propertyId as a mutable Kotlin property reference, reading and writing it
 * on the receiver passed to the superclass.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PropertyIdReference(activity: YWVRCaptureActivity) :
    MutablePropertyReference0Impl(
        activity,
        YWVRCaptureActivity::class.java,
        "propertyId",
        "getPropertyId()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any {
        return (receiver as YWVRCaptureActivity).propertyId
    }

    /**
     * Any non-String value fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as YWVRCaptureActivity).propertyId = value as String
    }
}
