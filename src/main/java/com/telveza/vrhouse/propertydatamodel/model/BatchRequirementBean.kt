/*
 * Groups a list of capture requirements under a single package id.
 */
package com.telveza.vrhouse.propertydatamodel.model

data class BatchRequirementBean (
    var packageId: String,
    var requirements: List<CaptureRequirementModel>
)
