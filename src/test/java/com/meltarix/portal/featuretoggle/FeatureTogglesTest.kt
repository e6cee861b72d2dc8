package com.meltarix.portal.featuretoggle

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.cocosconfig.DownloadCallback
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import de.web.mobile.android.mail.R
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.cocos.CocosServer

/**
 * The feature toggles: the config document the app downloads switches on the features the app lists; a listed feature
 * stays off while the document leaves it off, and a feature the app doesn't list stays off whatever the document says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class FeatureTogglesTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = host.close()

    @Test
    fun configDocumentSwitchesOnlyListedFeaturesOn() {
        // the stand-in speaks plain http on this machine
        LoginLogicConfig.setBlockHttp(false)
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId),
            """{"webLogin":{"loginEnabled":true},"features":{"forceAppUpdate":true,"fullTextSearchEnabled":true}}"""))
        val features = ComponentProvider.getApplicationComponent().featureManager
        assertFalse(features.isFeatureEnabled(FeatureEnum.WEB_LOGIN))

        val outcome = CompletableFuture<String>()
        SignedIn.offMain {
            ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand(object : DownloadCallback {
                override fun onComplete() { outcome.complete("downloaded") }
                override fun onFailure(reason: Throwable) { outcome.complete(reason.toString()) }
            })
        }
        assertEquals("downloaded", SignedIn.await { outcome.getNow(null) })

        assertTrue(features.isFeatureEnabled(FeatureEnum.WEB_LOGIN))
        assertTrue(features.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE))
        assertFalse(features.isFeatureEnabled(FeatureEnum.WEB_RELOGIN))
        // full text search is in the app's feature map, but the app doesn't list it
        assertFalse(features.isFeatureEnabled(FeatureEnum.FULL_TEXT_SEARCH))
    }
}
