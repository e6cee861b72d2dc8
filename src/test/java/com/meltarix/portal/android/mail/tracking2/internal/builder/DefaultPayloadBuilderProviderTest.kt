package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.ClientSideMasterData
import com.meltarix.portal.android.mail.tracking2.model.ContentName
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.tracking2.model.ScreenOrientation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.mail.tracking2.model.UserHttpRequest
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.tracking2.model.UserLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Event building: a payload is built only once client data, event data and device info are all
 * set; screen views and user events share the screen view id but get their own event ids.
 */
class DefaultPayloadBuilderProviderTest {

    private val provider = DefaultPayloadBuilderProvider()
    private val eventData = EventData(BusinessEventType.SCREEN_VIEW, ContentName.MAIL_DETAIL, PageType.APPLICATION, ApplicationArea.MAIL)
    private val clientEventData = ClientEventData(
        userHttpRequest = UserHttpRequest(),
        clientTimestamp = 1_000L,
        softwareName = "mail",
        softwareVersion = "1.0",
        appEnvironment = "test",
        brand = Tracking2Brand.GMX,
        euConsentV2 = null,
        hashedAccountId = null,
        uaId = "ua",
        clientInfo = ClientInfoData(
            connectionType = ClientInfoRepresentationV1.ConnectionType.UNKNOWN,
            deviceLanguage = "de",
            screenOrientation = ScreenOrientation.PORTRAIT,
            screenHeight = 800,
            screenWidth = 480,
            screenPpi = 240
        ),
        clientSideMasterData = ClientSideMasterData(UserLevel.FREE),
        mailMessagesInfoList = emptyList()
    )

    @Test
    fun buildsOnlyWithAllDataSet() {
        val builder = provider.getBuilder(ScreenViewEvent(eventData), "screen-1")
            .set(eventData)
            .set(clientEventData)
        assertFalse(builder.isValid())
        assertTrue(runCatching { builder.build() }.isFailure)

        val payload = builder.set(MobileDeviceInfo(deviceModel = "model")).build() as ScreenViewEventPayload
        assertEquals("screen-1", payload.eventPayloadData.screenViewId)
        assertEquals(eventData, payload.eventPayloadData.appEventData.eventData)
        assertEquals("application/vnd.AppScreenViewEvent-v1+json", payload.type)
    }

    @Test
    fun userEventsCarryTheirInteractionAndOwnEventId() {
        val interaction = UserInteractionInfo(componentPath = "mail/detail/reply")
        val userPayload = provider.getBuilder(UserEvent(eventData, interaction), "screen-1")
            .set(eventData).set(clientEventData).set(MobileDeviceInfo())
            .build() as UserEventPayload
        val screenPayload = provider.getBuilder(ScreenViewEvent(eventData), "screen-1")
            .set(eventData).set(clientEventData).set(MobileDeviceInfo())
            .build()

        assertEquals(interaction, userPayload.userInteractionInfo)
        assertEquals("screen-1", userPayload.eventPayloadData.screenViewId)
        assertNotEquals(userPayload.header.eventId, screenPayload.header.eventId)
    }
}
