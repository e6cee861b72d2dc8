package com.meltarix.portal.ui.post

import android.net.Uri
import dagger.Reusable
import javax.inject.Inject

/**
 * Stateless, so Dagger may share one instance; returns null when the url has no "u" query
 * parameter.
 */
@Reusable
class TANUrlParser @Inject constructor() {

    /**
     * Gets the email address from the url. It reads "&u=" parameter from the url.
     *
     * @return the email address, eg: email@domain.cpm if the url contains the &u= parameter
     */
    fun getEmailAddress(url: String): String? = Uri.parse(url).getQueryParameter("u")
}
