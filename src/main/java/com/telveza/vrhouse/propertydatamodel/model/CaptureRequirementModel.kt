/*
 * Holds one capture requirement, carrying its numeric type alongside a readable type name.
 */
package com.telveza.vrhouse.propertydatamodel.model

data class CaptureRequirementModel (
    var id : String,
    var userComments : String,
    var userCommentsAttachment : List<String>,
    var type : Int,
    var typeName : String,
    var createTime : String
)
