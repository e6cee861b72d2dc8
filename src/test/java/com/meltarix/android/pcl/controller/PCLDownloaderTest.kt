package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.backend.PCLBackend
import com.meltarix.android.pcl.backend.cocos.CocosPCLBackend
import com.meltarix.android.pcl.model.ActiveState
import com.meltarix.android.pcl.model.Content
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.model.PCLResponseHelper
import com.meltarix.android.pcl.model.Response
import com.meltarix.android.pcl.model.Version
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.android.pcl.validation.CocosPCLValidator
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Downloaded layers are validated (expiry, language, version, active state), stored, and
 * reconciled with the stored messages on the next download.
 */
@RunWith(RobolectricTestRunner::class)
class PCLDownloaderTest {

    private val nowSeconds = System.currentTimeMillis() / 1000
    private val database = PclDatabaseProvider.getInstance()
        .getPclDatabase(RuntimeEnvironment.getApplication(), "pcl_test_${System.nanoTime()}.db")
    private var layers: List<Response> = emptyList()
    private val helper = PCLResponseHelper()
    private val downloader = PCLDownloader(
        database,
        CocosPCLValidator(CocosPCLValidationTarget(false, "de", nowSeconds), helper),
        PCLMessageBuilder("de", helper),
        object : PCLBackend {
            override fun requestLayers(): List<Response> = layers
        }
    )

    @Test
    fun onlyValidLayersAreStoredAndShown() {
        layers = listOf(
            layer("valid"),
            layer("expired", validUntil = nowSeconds - 3600),
            layer("old-version", version = Version.UNKNOWN),
            layer("inactive", activeState = ActiveState.INACTIVE),
            layer("english-only", content = listOf(Content(language = "en", headline = "Hello"))),
            layer("unknown-type", type = "banner")
        )

        downloader.refreshProductCommunicationLayers()

        val shown = database.getMessagesToDisplay(nowSeconds)
        assertEquals(listOf("valid"), shown.map { it.id })
        val message = shown.single()
        assertEquals("Hallo", message.headline)
        assertEquals(PCLMessage.TYPE_LIST_ITEM, message.type)
        assertTrue(message.isActive)
    }

    @Test
    fun layersMissingFromTheNextDownloadAreDeactivatedAndUnshownInvalidOnesDeleted() {
        layers = listOf(layer("stays"), layer("goes"), layer("expires"))
        downloader.refreshProductCommunicationLayers()
        assertEquals(3, database.getAllMessages().size)

        layers = listOf(layer("stays"), layer("expires", validUntil = nowSeconds - 60))
        downloader.refreshProductCommunicationLayers()

        assertTrue(database.getMessage("stays").isActive)
        assertFalse(database.getMessage("goes").isActive)
        assertNull(database.getMessage("expires"))
    }

    @Test
    fun aShownMessageKeepsItsStoredState() {
        layers = listOf(layer("seen"))
        downloader.refreshProductCommunicationLayers()
        database.updateShownAt(database.getMessage("seen"), nowSeconds)

        layers = listOf(layer("seen", content = listOf(Content(language = "de", headline = "Neu"))))
        downloader.refreshProductCommunicationLayers()

        assertEquals("Hallo", database.getMessage("seen").headline)
        assertEquals(nowSeconds, database.getMessage("seen").shownAt)
    }

    @Test
    fun aFailedDownloadLeavesTheStoredMessagesActive() {
        layers = listOf(layer("stays"))
        downloader.refreshProductCommunicationLayers()

        val offline = object : CocosRequestExecutor<Map<String, Response>> {
            override fun executeCocosRequest(callback: CocosCallback<Map<String, Response>>) =
                callback.onError(CocosException("Request to cocos failed", IOException("no network")))
        }
        PCLDownloader(
            database,
            CocosPCLValidator(CocosPCLValidationTarget(false, "de", nowSeconds), helper),
            PCLMessageBuilder("de", helper),
            CocosPCLBackend(offline)
        ).refreshProductCommunicationLayers()

        assertTrue(database.getMessage("stays").isActive)
    }

    private fun layer(
        id: String,
        type: String = "listitem",
        validUntil: Long = nowSeconds + 86400,
        version: Version = Version.V8,
        activeState: ActiveState = ActiveState.ACTIVE,
        content: List<Content> = listOf(Content(language = "de", headline = "Hallo", firstActionText = "Los"))
    ) = Response(
        id = id,
        type = type,
        validFrom = format(nowSeconds - 86400),
        validUntil = format(validUntil),
        activeState = activeState,
        version = version,
        firstAction = "close://",
        content = content
    )

    private fun format(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(seconds * 1000))
}
