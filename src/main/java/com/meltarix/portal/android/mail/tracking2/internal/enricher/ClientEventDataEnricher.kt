/*
 * Builds one ClientEventData record for each tracking event and stores it in the payload builder.
 * The record combines the current time, values read from the module adapter for the given account,
 * and the mail message list that screen-view events carry. Every lookup runs before
 * payloadBuilder.set, so the record is written once, with all its fields filled.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.ClientSideMasterData
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.mail.tracking2.model.UserHttpRequest
import com.meltarix.portal.android.mail.tracking2.model.UserLevel

internal class ClientEventDataEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider
): PayloadEnricher {

    override suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        val mailboxConnectionData = null
        val httpRequest = UserHttpRequest(mailboxConnectionData)
        val timeStamp = timeProvider.currentTimeMillis
        val appId = moduleAdapter.applicationId
        val appVersion = "7.48.1"
        val tcString= ""
        val appBrand = moduleAdapter.getAppBrand()
        // Client info, the TCF value, the hashed id and the paymail flag are looked up by
        // accountUid, while the brand and the UA id come from the adapter without an account.
        val clientInfo = moduleAdapter.getClientInfo(accountUid)
        val tcf = moduleAdapter.getTcString(accountUid)
        val hashedAccountId = moduleAdapter.getHashedAccountId(accountUid)
        val uaId = moduleAdapter.getUaId()
        // The account's paymail flag picks the user level: true gives PAYMAIL and false gives
        // FREE, and that level is wrapped into the client-side master data.
        val userLevel = if (moduleAdapter.isPayMailer(accountUid)) {
            UserLevel.PAYMAIL
        } else {
            UserLevel.FREE
        }

        val masterData = ClientSideMasterData(userLevel)
        // Only a ScreenViewEvent carries a message list; any other event type, or a null list,
        // yields an empty list instead of null.
        val mailMessagesInfoList = (event as? ScreenViewEvent)?.mailMessagesInfoList.orEmpty()

        // The values are passed by position, so reordering them would put values into the wrong
        // fields wherever the parameter types match.
        payloadBuilder.set(
            ClientEventData(
                httpRequest,
                timeStamp,
                appId,
                appVersion,
                tcString,
                appBrand,
                tcf,
                hashedAccountId,
                uaId,
                clientInfo,
                masterData,
                mailMessagesInfoList,
            )
        )
    }
}
