package com.meltarix.portal.android.securityverification.ui

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.push.MailFirebaseMessagingService
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.securityverification.UserConfirmationServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class SecurityVerificationTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()
    private val servers = SignedIn.mount(host)
    private val confirmations = UserConfirmationServer(servers.oauth2).also { host.mount(UserConfirmationServer.PREFIX, it) }

    @After
    fun tearDown() = host.close()


    private fun securityPush(uuid: String, secret: String) =
        Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").setData(
                mapOf("type" to "SECURITY_NOTIFICATION", "subtype" to "CONFIRM_CLIENT", "clientId" to uuid,
                    "confirmationProcessSecret" to secret)
            ).build()
        )

    @Test
    fun unverifiedLoginPushLeadsToTheConfirmedLogin() {
        // Job: security verification: a login elsewhere is pushed, the user opens the screen and confirms it.
        val account = SignedIn.signIn(servers)
        val secret = confirmations.unverifiedLogin(SignedIn.EMAIL, "2026-12-14T07:00:00Z", "Firefox on Linux", "Berlin")
        securityPush(account.accountId.uuid, secret)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val activity = Robolectric.buildActivity(
            SecurityVerificationActivity::class.java, shadowOf(notification.contentIntent).savedIntent
        ).setup().get()
        // the screen shows the login's time, device and place, and the address it was made for
        val shown = SignedIn.await {
            SignedIn.composeTexts(activity.window.decorView).takeIf { texts -> texts.any { "Firefox on Linux, Berlin" in it } }
        }
        assertTrue(shown.toString(), shown.any { "2026-12-14T07:00:00Z, Firefox on Linux, Berlin" in it })
        assertTrue(shown.toString(), shown.any { SignedIn.EMAIL in it })

        // the user taps the warning's confirm button
        SignedIn.tapCompose(activity.window.decorView, app.getString(R.string.button_unverified_login_confirm))
        SignedIn.await { activity.viewModel.state.value as? SecurityVerificationActionsState.LoginConfirmed }
        assertEquals("confirm", confirmations.process(secret).answer)
    }

    @Test
    fun decisionTakesAFreshStoredPushAndNothingElse() {
        // Rule: the obligation to verify comes from a security push of the last three minutes; without one, none.
        val account = SignedIn.signIn(servers)
        val useCase = SecurityVerificationModule.getComponent().provideUnverifiedLoginUseCase()
        assertNull(SignedIn.offMain { useCase.obligationProvider.getObligation(account, 0) })

        val secret = confirmations.unverifiedLogin(SignedIn.EMAIL, "2026-12-14T07:00:00Z", "Firefox on Linux", "Berlin")
        securityPush(account.accountId.uuid, secret)
        val obligation = SignedIn.offMain { useCase.getObligationFromAllSources() }!!
        assertEquals(secret, obligation.confirmationId)
        assertEquals(account.accountId, obligation.accountId)
        assertTrue(obligation.source is Source.PushNotification)
    }
}
