/*
 * Contract for recording payloads per account, forcing a flush for an account, and observing
 * stored events grouped by account.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import kotlinx.coroutines.flow.Flow

internal interface Storage {
    fun store(accountUid: String?, payload: Payload)
    fun flush(accountUid: String?)
    fun getEventsPerAccount(): Flow<Map<String?, List<TrackingEventEntity>>>
}
