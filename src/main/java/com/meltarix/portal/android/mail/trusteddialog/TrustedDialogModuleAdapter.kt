package com.meltarix.portal.android.mail.trusteddialog

import okhttp3.OkHttpClient

/**
 * What the app supplies to the trusted dialog module: the HTTP client and the CoCoS lookup
 * settings for the trusted dialog document.
 */
interface TrustedDialogModuleAdapter {
    val okHttpClient: OkHttpClient

    fun getCocosBucket(): Float

    val endpointUrl: String

    val deviceClass: String

    val trustedDialogCocosBundleId: String
}
