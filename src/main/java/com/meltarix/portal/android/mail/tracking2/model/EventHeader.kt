/*
 * Holds an event's identifier as an immutable value with data-class equality.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventHeader(val eventId: String)
