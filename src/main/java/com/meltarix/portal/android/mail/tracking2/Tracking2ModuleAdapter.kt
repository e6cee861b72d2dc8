/*
 * Lists what the host app must supply to tracking2: an enabled switch, base URL, application ID,
 * brand and UA ID, the per-account TC string, communicator, client info, pay-mailer flag and
 * hashed ID, storage and batching limits, and the last tracking time, which it both reads and
 * saves.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand

interface Tracking2ModuleAdapter {
    suspend fun isTracking2Enabled(): Boolean
    fun getTracking2BaseUrl(): String
    val applicationId: String
    fun getAppBrand(): Tracking2Brand
    suspend fun getTcString(accountUid: String): String?
    fun getTracking2Communicator(accountUid: String): Tracking2NetworkCommunicator?
    fun getUaId(): String
    fun getClientInfo(accountUid: String): ClientInfoData
    suspend fun isPayMailer(accountUid: String): Boolean
    suspend fun getExpireThresholdInMinutes(): Int
    suspend fun getMaxEventsCountToStore(): Int
    suspend fun getSendIntervalInMillis(): Long
    suspend fun getBatchSize(): Int
    suspend fun getLastTrackingTime(): Long
    suspend fun saveLastTrackingTime(currentTimeMillis: Long)
    suspend fun getHashedAccountId(accountUid: String): String?
}
