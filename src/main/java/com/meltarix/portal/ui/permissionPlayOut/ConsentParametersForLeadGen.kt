/*
 * Consent parameters that add a funnelId to the shared base fields.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForLeadGen(
    val baseParameters: ConsentParameters.BaseParameters,
    val funnelId: String
) : ConsentParameters(baseParameters)
