package com.meltarix.portal.model

/**
 * An attachment of a mail being composed, known by its local database id.
 */
data class ComposeAttachment(val id: Long)
