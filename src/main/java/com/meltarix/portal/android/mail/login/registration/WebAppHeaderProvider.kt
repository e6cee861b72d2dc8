/*
 * Extends the REST header provider with a web-app user agent from UserAgentCreator; construction
 * throws if the injected context is null.
 */
package com.meltarix.portal.android.mail.login.registration

import android.content.Context
import com.meltarix.portal.android.lib.rest.HeaderProvider
import javax.inject.Inject

class WebAppHeaderProvider @Inject constructor(
    context: Context?,
    private val userAgentCreator: UserAgentCreator
) : HeaderProvider(context!!) {
    fun generateWebAppUserAgent(defaultUserAgent: String) =
        userAgentCreator.getAppSpecificUserAgent(defaultUserAgent)
}
