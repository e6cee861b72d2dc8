/*
 * Jackson-bound holder for a single JSON "href" string, used by Links for each of its link
 * entries.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Href(
    @param:JsonProperty("href") val href:
        String
)
