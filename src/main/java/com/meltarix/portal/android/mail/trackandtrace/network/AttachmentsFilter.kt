/*
 * Attachment filter choices, each giving the string sent as a query value.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

enum class AttachmentsFilter(private val value: String) : Filter {

    ALL("all"),
    ATTACHMENT("attachment"),
    NO_ATTACHMENT("no_attachment");

    override fun value() = value
}
