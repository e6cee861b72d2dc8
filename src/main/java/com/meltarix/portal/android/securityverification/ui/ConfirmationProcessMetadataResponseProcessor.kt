/*
 * Builds a one-line login description from a confirmation metadata response. It keeps the login
 * time, info and location in that order, drops null or blank parts, and joins the rest with
 * commas.
 */
package com.meltarix.portal.android.securityverification.ui

import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import retrofit2.Response

class ConfirmationProcessMetadataResponseProcessor {

    fun createLoginDescriptionFromResponse(
        response: Response<ConfirmationProcessMetadataResponse>,
    ): String {
        val loginDescriptionStringList = mutableListOf<String>()

        val body = response.body()
        // A null body, such as on an error response, gives an empty string.
        if (body != null) {
            if (body.loginTime.isNullOrBlank().not()) {
                loginDescriptionStringList.add(body.loginTime!!)
            }

            if (body.loginInfo.isNullOrBlank().not()) {
                loginDescriptionStringList.add(body.loginInfo!!)
            }

            if (body.loginLocation.isNullOrBlank().not()) {
                loginDescriptionStringList.add(body.loginLocation!!)
            }
        }
        // For example, time "10:00", blank info and location "Berlin" become "10:00, Berlin".
        return loginDescriptionStringList.joinToString(", ")
    }
}
