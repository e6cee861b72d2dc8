package com.meltarix.portal.android.lib.requestflow

import android.accounts.AccountManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer

/** The account's discovery document (mobile context): its service URLs and scopes, and the token it takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class MobileContextProviderTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()
    private val servers = SignedIn.mount(host)

    @After
    fun tearDown() = host.close()

    private fun provider() = MobileContextProvider(
        app, AccessTokenProvider(AccountManager.get(app), AccountManager.get(app).accounts.single())
    )

    @Test
    fun documentNamesTheServicesAndTheirScopes() {
        SignedIn.signIn(servers)
        val response = provider().requestMobileContext("http://localhost:8080/mobilecontext/")
        val context: MobileContext = response.mobileContext
        assertEquals("http://localhost:8080/mailrest/", context.mailServiceBaseUri)
        assertEquals("http://localhost:8080/mailaccountinfo/", context.accountInfoBaseUri)
        assertEquals("http://localhost:8080/userconfirmationservice/answers/", context.securityNotificationAnswersUri)
        assertEquals(MobileContextServer.scopeOf("mailInfo"), response.scopeResolver.resolveScope(context.mailServiceAtHint))
        assertEquals(MobileContextServer.scopeOf("Securitynotifications"),
            response.scopeResolver.resolveScope(context.securityNotificationAtHint))
    }

    @Test
    fun aContextTokenTheServerNoLongerTakesIsRenewedOnce() {
        SignedIn.signIn(servers)
        val provider = provider()
        provider.requestMobileContext("http://localhost:8080/mobilecontext/")
        val cached = AccountManager.get(app).peekAuthToken(AccountManager.get(app).accounts.single(), "context")

        servers.oauth2.expireAccessTokens(SignedIn.EMAIL)
        provider.requestMobileContext("http://localhost:8080/mobilecontext/")
        val renewed = AccountManager.get(app).peekAuthToken(AccountManager.get(app).accounts.single(), "context")
        assertEquals(SignedIn.EMAIL, servers.oauth2.userOf("Bearer $renewed", "context"))
        assertEquals(null, servers.oauth2.userOf("Bearer $cached", null))
    }
}
