package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import java.util.function.Predicate

/**
 * Keeps requirements with a non-empty id; empty ids are dropped.
 */
object CaptureRequirementIdFilter: Predicate<CaptureRequirementModel> {
    override fun test(requirement: CaptureRequirementModel): Boolean {
        return requirement.id.isNotEmpty()
    }
}
