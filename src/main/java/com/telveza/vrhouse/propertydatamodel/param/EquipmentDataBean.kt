package com.telveza.vrhouse.propertydatamodel.param

/**
 * Phone, app and camera of a capture, kept as JSON in EquipmentData.txt of the property.
 */
class EquipmentDataBean {
    var phoneModel: String = ""
    var phoneBrand: String = ""
    var phoneOS: String = ""
    var phoneRAM: String = ""
    var phoneROM: String = ""
    var appVersionName: String = ""
    var appVersionCode: String = ""
    var appName: String = ""
    var captureMode: String = ""
    var phoneBattery: String = ""
    var cameraBrand: String = ""
    var cameraSSID: String = ""
    var cameraBattery: String = ""
    var cameraSerialNumber: String = ""
    var cameraFirmwareVersion: String = ""
}
