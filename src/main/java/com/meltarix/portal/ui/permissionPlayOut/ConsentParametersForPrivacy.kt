/*
 * Consent parameters that add a tcfLayerMode string to the shared base fields.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForPrivacy(
    val baseParameters: ConsentParameters.BaseParameters,
    val tcfLayerMode: String
) : ConsentParameters(baseParameters)
