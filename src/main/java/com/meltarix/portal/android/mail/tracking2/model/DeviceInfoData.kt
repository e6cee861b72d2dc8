/*
 * Describes the client's operating system, which defaults to "android" when not given.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class DeviceInfoData(val clientOS: String = "android")
