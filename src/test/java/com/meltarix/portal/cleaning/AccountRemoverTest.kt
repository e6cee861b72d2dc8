package com.meltarix.portal.cleaning

import android.accounts.AccountManager
import android.content.Intent
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost

/** Accounts as the login creates them and as their removal leaves the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class AccountRemoverTest {
    private val host = StandInHost.start()
    private val app = RuntimeEnvironment.getApplication()
    private val servers = SignedIn.mount(host)

    @After
    fun tearDown() = host.close()

    @Test
    fun removingOneOfTwoAccountsLeavesTheOther() {
        val alice = SignedIn.signIn(servers)
        val bob = SignedIn.signIn(servers, "bob@web.de", "webde")
        val preferences = ComponentProvider.getApplicationComponent().preferences
        assertEquals(listOf(alice.accountId.uuid, bob.accountId.uuid), preferences.accounts.map { it.uuid })
        assertEquals(2, AccountManager.get(app).accounts.size)

        SignedIn.offMain { AccountRemover(Dispatchers.IO).removeAccount(alice.accountId.uuid) }

        assertNull(preferences.getAccount(alice.accountId.uuid))
        assertNotNull(preferences.getAccount(bob.accountId.uuid))
        // the removed account's refresh token is revoked at the token endpoint, the other one's stays
        assertEquals(0, servers.oauth2.refreshTokenCount(SignedIn.EMAIL))
        assertEquals(1, servers.oauth2.refreshTokenCount("bob@web.de"))
    }

    @Test
    fun systemAccountRemovedInTheDeviceSettingsTakesItsMailAccount() {
        val alice = SignedIn.signIn(servers)
        val bob = SignedIn.signIn(servers, "bob@web.de", "webde")
        val accountManager = AccountManager.get(app)

        accountManager.removeAccountExplicitly(accountManager.accounts.single { it.name == SignedIn.EMAIL })
        // the system tells the apps that its accounts changed
        app.sendBroadcast(Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION))

        val preferences = ComponentProvider.getApplicationComponent().preferences
        SignedIn.await { true.takeIf { preferences.getAccount(alice.accountId.uuid) == null } }
        assertNotNull(preferences.getAccount(bob.accountId.uuid))
        assertEquals(1, servers.oauth2.refreshTokenCount("bob@web.de"))
    }
}
