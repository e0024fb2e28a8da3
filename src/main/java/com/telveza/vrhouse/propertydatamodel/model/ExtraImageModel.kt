package com.telveza.vrhouse.propertydatamodel.model

/**
 * Not a data class, so equality is by reference; defaults allow no-argument construction.
 */
class ExtraImageModel {
    var ID: String = ""
    var Name: String = ""
    var FileName: String = ""
    var Type: String = ""
}
