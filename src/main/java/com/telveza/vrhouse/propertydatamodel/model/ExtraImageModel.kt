/*
 * Describes an extra image whose fields default to empty strings; Gson maps the capitalized Name,
 * FileName and Type keys onto them.
 */
package com.telveza.vrhouse.propertydatamodel.model

import com.google.gson.annotations.SerializedName

class ExtraImageModel {
    var ID: String = ""
    @SerializedName("Name") var name: String = ""
    @SerializedName("FileName") var fileName: String = ""
    @SerializedName("Type") var type: String = ""
}
