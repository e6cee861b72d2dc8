/*
 * Configuration values the mail list reads: the two one-inbox texts by suspending, the spotlight
 * flag as a Flow, a publisher id, and an upsell block that may be null.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface

import kotlinx.coroutines.flow.Flow

interface CoCosConfigModuleAdapter {
    suspend fun getOneInboxOnText(): String
    suspend fun getOneInboxOffText(): String
    fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean>
    fun getCriteoPublisherId(): String
    fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface?
}
