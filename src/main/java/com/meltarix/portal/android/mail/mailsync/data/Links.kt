/*
 * Jackson-bound set of optional Href link entries, each read from a JSON field of the same name.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only mails has to be passed to the constructor, though it may still be null; the other links
 * default to null when absent, and all are var, so they can be reassigned after parsing.
 */
data class Links(
    @param:JsonProperty("mails") var mails: Href?,
    @JsonProperty("self") var self: Href? = null,
    @JsonProperty("newMails") var newMails: Href? = null,
    @JsonProperty("clearNew") var clearNew: Href? = null,
    @JsonProperty("removal") var removal: Href? = null
)
