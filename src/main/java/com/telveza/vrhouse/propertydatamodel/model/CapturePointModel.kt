package com.telveza.vrhouse.propertydatamodel.model

import com.telveza.vrhouse.propertydatamodel.param.GeoLocationObject
import com.telveza.vrhouse.propertydatamodel.param.PointObject

/**
 * One panorama shot: fileName under PanoramaImages/, the map position it was taken at and the
 * sensor readings of that moment.
 */
class CapturePointModel {
    var ID: String = ""
    var name: String = ""
    var fileName: String = ""
    var baseMapRotate: Float = 0f
    var originalPoint: PointObject = PointObject()
    var groupId: Int = 0
    var heading: Float = 0f
    var geoMagnitude: Float = 0f
    var geoLocation: GeoLocationObject = GeoLocationObject(0f, 0f)
    var xixunImagePath: String = ""
}
