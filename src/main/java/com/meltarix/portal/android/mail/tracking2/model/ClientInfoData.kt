/*
 * Holds a client's connection type, device info, language, screen orientation, size and density as
 * one immutable value.
 */
package com.meltarix.portal.android.mail.tracking2.model

import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1

/**
 * Only deviceInfo has a default, so callers must pass every other field.
 */
data class ClientInfoData(
    val connectionType: ClientInfoRepresentationV1.ConnectionType,
    val deviceInfo: DeviceInfoData = DeviceInfoData(),
    val deviceLanguage: String,
    val screenOrientation: ScreenOrientation,
    val screenHeight: Int,
    val screenWidth: Int,
    val screenPpi: Int
)
