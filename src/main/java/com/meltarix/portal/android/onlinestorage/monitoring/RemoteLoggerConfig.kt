/*
 * Collects the header values and the app version code that each remote logger request needs,
 * reading them once when the object is built.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class RemoteLoggerConfig(
        packageInformation: PackageInformation,
        headerProvider: HeaderProvider
) {

    val xUiAppHeader: String
    val useAgent: String
    val appVersionCode: Int

    init {
        // The !! makes construction throw if either header value is null.
        xUiAppHeader = headerProvider.getXuiAppHeader()!!
        useAgent = headerProvider.userAgent!!
        appVersionCode = packageInformation.versionCode
    }
}
