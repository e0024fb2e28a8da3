/*
 * Serializable, mutable record of a service's id, name, remaining count and optional bucket.
 */
package com.telveza.vrhouse.measurement.data.entity

import java.io.Serializable

class KFService: Serializable {
    var serviceId: String = ""

    var serviceName: String = ""

    var serviceRemainCount: Int = 0

    var serviceBucket: String? = null
}
