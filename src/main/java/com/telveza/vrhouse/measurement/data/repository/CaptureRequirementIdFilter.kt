package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import java.util.function.Predicate

/**
 * Accepts only requirements whose id is non-empty, i.e. those already on the server; removeIf with
 * it drops them before the server's list is added. Whitespace-only ids still pass.
 */
object CaptureRequirementIdFilter: Predicate<CaptureRequirementModel> {
    override fun test(requirement: CaptureRequirementModel): Boolean {
        return requirement.id.isNotEmpty()
    }
}

internal val captureRequirementFilter: Predicate<CaptureRequirementModel> = CaptureRequirementIdFilter
