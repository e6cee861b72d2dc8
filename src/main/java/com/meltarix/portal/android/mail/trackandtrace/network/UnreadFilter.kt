/*
 * Read-state filter choices, each giving its query string value.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

enum class UnreadFilter(private val value: String) : Filter {
    ALL("all"),
    READ("read"),
    UNREAD("unread");

    override fun value() = value
}
