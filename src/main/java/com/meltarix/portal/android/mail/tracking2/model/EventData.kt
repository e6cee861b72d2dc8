/*
 * Names an event's type, content, page and area as a TrackingDataSource.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventData(
    val businessEventType: BusinessEventType,
    val contentName: ContentName,
    val pageType: PageType,
    val applicationArea: ApplicationArea
) : TrackingDataSource
