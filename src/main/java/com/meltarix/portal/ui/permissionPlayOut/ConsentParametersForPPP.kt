/*
 * Consent parameters for PPP that carry only the shared base fields.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForPPP(
    val baseParameters: ConsentParameters.BaseParameters
) : ConsentParameters(baseParameters)
