/*
 * Latitude and longitude as floats; CapturePointModel defaults to (0, 0).
 */
package com.telveza.vrhouse.propertydatamodel.param

data class GeoLocationObject(var lat: Float, var lon: Float)
