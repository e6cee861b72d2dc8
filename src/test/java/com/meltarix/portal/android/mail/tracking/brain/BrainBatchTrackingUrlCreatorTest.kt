package com.meltarix.portal.android.mail.tracking.brain

import android.net.Uri
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import de.infonline.lib.IOLSessionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Building a brain batch: the account's and the app's identifiers go into the header only with the
 * account's brain tracking consent; events follow sorted by time with offsets from the first, and
 * the labels of version and test group changes stay out.
 */
@RunWith(RobolectricTestRunner::class)
class BrainBatchTrackingUrlCreatorTest {

    private val userAgentIdProvider = UserAgentIdProvider(RuntimeEnvironment.getApplication())

    @Test
    fun identifiersOnlyWithConsent() {
        val allowed = header(creator(brainAllowed = true).generatedBatchUrl(1L, listOf(event(1_000L)), BatchHeaderOverride()))
        assertEquals("hash-1", allowed.getQueryParameter("hid"))
        assertEquals("hash-1", allowed.getQueryParameter("ahid"))
        assertEquals(userAgentIdProvider.getUserAgentId(), allowed.getQueryParameter("uaid"))
        assertEquals("0", allowed.getQueryParameter("profileblocked"))

        val refused = header(creator(brainAllowed = false).generatedBatchUrl(1L, listOf(event(1_000L)), BatchHeaderOverride()))
        assertEquals("", refused.getQueryParameter("hid"))
        assertEquals("", refused.getQueryParameter("ahid"))
        assertEquals("", refused.getQueryParameter("uaid"))
        assertEquals("1", refused.getQueryParameter("profileblocked"))
        assertEquals("1000", refused.getQueryParameter("t"))
    }

    @Test
    fun eventsSortedWithOffsetsAndTheirLabels() {
        val url = creator(brainAllowed = true).generatedBatchUrl(
            1L,
            listOf(
                event(1_250L, "mail.read", listOf("folder=inbox")),
                event(1_000L, "mail.list"),
                event(1_300L, TrackerSection.APPVERSION_CHANGED.brainPixelSection, listOf("7.1"))
            ),
            BatchHeaderOverride(null, "7.0")
        )
        val events = url.substringAfter('?').split('?').drop(1)
        assertEquals(
            listOf("n=mail.list&p=0", "n=mail.read&p=250&folder=inbox", "n=${TrackerSection.APPVERSION_CHANGED.brainPixelSection}&p=300"),
            events
        )
        assertEquals("7.0", header(url).getQueryParameter("version"))
    }

    private fun header(url: String): Uri = Uri.parse(url.substringBefore('?') + "?" + url.substringAfter('?').substringBefore('?'))

    private fun event(time: Long, section: String = "mail.list", labels: List<String> = emptyList()) =
        BrainTrackingEvent(timestamp = time, section = section, accountId = 1L, labels = labels)

    private fun creator(brainAllowed: Boolean): BrainBatchTrackingUrlCreator {
        val account = TrackingAccountInfo(
            accountName = "alice", uuid = "uuid-1", usesPushFolderMode = true,
            mobsiProfile = MobsiProfile("hash-1", "f", 30, "DE", "10115", "2020"),
            brand = TrackingBrand(brand = "gmx", combinedBrand = "gmx"), id = 1L,
            trackingPermissions = TrackingPermissions(brainAllowed, true, true, false, false, false),
            isCloudAutoUploadEnabled = false
        )
        val adapter = object : TrackingModuleAdapter {
            override val lastUsedAccountInfo = account
            override val defaultTrackingAccountInfo = account
            override fun getTrackingAccountInfo(accountId: Long) = account.takeIf { accountId == it.id }
            override fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, parameters: String?) = parameters
            override val isGooglePlayServiceMissing = false
            override fun constructIndexPixelParametersLabel(accountInfo: TrackingAccountInfo, deviceInfo: TrackingDeviceInfo) = ""
            override val appInfo = TrackingAppInfo(true, 0, 1, "7.1-1", "", true, IOLSessionType.SZM)
            override val deviceInfo = TrackingDeviceInfo(480, 800, 2f)
            override val isInstrumentationTest = false
        }
        return BrainBatchTrackingUrlCreator("http://localhost:8080/brain/", "agof-1", adapter, userAgentIdProvider)
    }
}
