package com.meltarix.portal.android.mail.tracking2.model

/**
 * All parameters (including mandatory ones) are wrapped as follows
 *
 *
 * - mandatory parameters are wrapped in [ClientEventData]
 *
 * - other parameters are wrapped in [EventData]
 *
 * When adding custom tracking parameters, please respect the following rules:
 *
 * - do not reference Android SDK classes
 *
 * - avoid Kotlin-specific data types (Nullable and primitive data types are OK)
 *
 *
 * @property clientEventData wrapper for mandatory parameters
 * @property eventData wrapper for tracking parameters
 */
data class AppEventData(
    val clientEventData: ClientEventData,
    val eventData: EventData,
)
