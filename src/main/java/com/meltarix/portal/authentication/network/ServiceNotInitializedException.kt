/*
 * Request failure for a service that is not initialized, with its message naming the given
 * interface type or the default text.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.RequestException

class ServiceNotInitializedException : RequestException {
    constructor(retrofitInterfaceType: Class<*>) : super("$retrofitInterfaceType is not initialized")
    constructor(detailMessage: String = "restService is not initialized") : super(detailMessage)
}
