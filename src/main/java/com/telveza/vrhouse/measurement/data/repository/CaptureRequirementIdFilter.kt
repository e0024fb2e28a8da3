package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import java.util.function.Predicate

/**
 * Accepts only requirements whose id is non-empty. Whitespace-only ids still pass.
 */
object CaptureRequirementIdFilter : Predicate<CaptureRequirementModel> {
    override fun test(t: CaptureRequirementModel): Boolean {
        return t.id.isNotEmpty()
    }
}
