/*
 * Pairs one package id with a list of capture requirement types.
 */
package com.telveza.vrhouse.propertydatamodel.model

data class BatchCaptureRequestTypeBean (
    var packageId: String,
    var types : List<CaptureRequirementTypeModel>
)
