/*
 * Converts a filter set into the allowed flag values for the unread, attachment and favourite
 * fields.
 */
package com.meltarix.portal.ui.maillist.viewmodel

fun Set<MailFilter>.unreadStates(): List<Boolean> {
    val filters = filter {
        setOf(
            MailFilter.READ,
            MailFilter.UNREAD
        ).contains(it)
    }
    // With neither READ nor UNREAD, both states are allowed; READ alone gives [false], UNREAD
    // alone gives [true], and both together give an empty list.
    return when (filters.size) {
        0 -> {
            listOf(true, false)
        }
        1 -> {
            filters.map {
                it == MailFilter.UNREAD
            }
        }
        else -> {
            emptyList()
        }
    }
}

fun Set<MailFilter>.attachmentStates(): List<Boolean> =
    if (this.contains(MailFilter.ATTACHMENTS)) listOf(true) else listOf(true, false)

fun Set<MailFilter>.favoriteStates(): List<Boolean> =
    if (this.contains(MailFilter.FAVORITE)) listOf(true) else listOf(true, false)
