/*
 * Pairs a numeric capture requirement type with its name.
 */
package com.telveza.vrhouse.propertydatamodel.model

data class CaptureRequirementTypeModel (
    var type : Int,
    var name : String
)
