package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionPrivacySetting
import de.infonline.lib.IOLSessionType
import de.infonline.lib.IOLViewEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Reach pixels go to INFOnline only with the account's reach tracking consent, and only for
 * sections that carry an event type; other session types get the category mapped to a path.
 */
class InfOnlineTrackerEndpointTest {

    private val section = TrackerSection("mail.list", "android/mail/list", IOLViewEvent.IOLViewEventType.Appeared, "97")

    @Before
    fun setUp() {
        IOLSessionType.values().forEach {
            IOLSession.getSessionForType(it).initIOLSession(null, "offer", false, IOLSessionPrivacySetting.LIN)
        }
    }

    @After
    fun tearDown() {
        IOLSessionType.values().forEach { IOLSession.getSessionForType(it).terminateSession() }
    }

    @Test
    fun sendsTheEventOnlyWithReachConsent() {
        val endpoint = InfOnlineTrackerEndpoint(IOLSessionType.SZM)

        endpoint.submitPixel(null, account(reachAllowed = false), section, null)
        endpoint.submitPixel(null, null, section, null)
        assertTrue(IOLSession.getSessionForType(IOLSessionType.SZM).loggedEvents.isEmpty())

        endpoint.submitPixel(null, account(reachAllowed = true), section, null)
        val events = IOLSession.getSessionForType(IOLSessionType.SZM).loggedEvents
        assertEquals(1, events.size)
        assertEquals("97", events[0].category)
        assertEquals(IOLViewEvent.IOLViewEventType.Appeared, (events[0] as IOLViewEvent).type)
    }

    @Test
    fun skipsSectionsWithoutEventType() {
        InfOnlineTrackerEndpoint(IOLSessionType.SZM)
            .submitPixel(null, account(reachAllowed = true), TrackerSection("mail.list"), null)

        assertTrue(IOLSession.getSessionForType(IOLSessionType.SZM).loggedEvents.isEmpty())
    }

    @Test
    fun mapsTheCategoryForOtherSessionTypes() {
        InfOnlineTrackerEndpoint(IOLSessionType.OEWA).submitPixel(null, account(reachAllowed = true), section, null)

        assertEquals(
            "Service/Messaging/Email",
            IOLSession.getSessionForType(IOLSessionType.OEWA).loggedEvents.single().category
        )
    }

    private fun account(reachAllowed: Boolean) = TrackingAccountInfo(
        accountName = "user",
        uuid = "uuid-1",
        usesPushFolderMode = false,
        mobsiProfile = MobsiProfile("hash", "f", 30, "DE", "10115", "2020"),
        brand = TrackingBrand(brand = "gmx", combinedBrand = "gmx"),
        id = 1L,
        trackingPermissions = TrackingPermissions(
            isBrainTrackingAllowed = true,
            isReachTrackingAllowed = reachAllowed,
            isTropTrackingAllowed = true,
            isToastTrackingAllowed = false,
            isTGPTrackingAllowed = false,
            isAdvertisementAllowed = false
        ),
        isCloudAutoUploadEnabled = false
    )
}
