package com.meltarix.portal.account

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AndroidKeyStoreProvider
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account preferences: an account is stored under its UUID (listed in the account UUID list,
 * its settings under keys prefixed with the UUID, the store URI encrypted), loads back with the
 * same settings, and deleting it drops its keys, its list entry and the default account mark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class AccountPreferencesTest {

    private val preferences: Preferences get() = ComponentProvider.getApplicationComponent().preferences

    @Test
    fun accountIsStoredLoadedAndDeleted() {
        AndroidKeyStoreProvider.install()
        val account = Account().apply {
            loginName = "alice@gmx.net"
            storeUri = "rest://token@gmxde:80"
            setInboxFolderName("Posteingang")
            setSpamSettingMode(SpamSetting.SpamMode.OFF)
            setAlphabeticFolderSorting(true)
        }
        account.save(preferences, true)
        preferences.addNewAccount(account)
        preferences.defaultAccount = account
        val stored = preferences.preferences

        assertTrue(stored.getString(Account.KEY_ACCOUNT_UUIDS, "")!!.split(",").contains(account.uuid))
        assertFalse(stored.all.values.any { it == "rest://token@gmxde:80" })

        val loaded = Account(preferences, account.uuid)
        assertEquals("alice@gmx.net", loaded.loginName)
        assertEquals("rest://token@gmxde:80", loaded.storeUri)
        assertEquals("Posteingang", loaded.inboxFolderName)
        assertEquals(SpamSetting.SpamMode.OFF, loaded.spamSettingMode)
        assertTrue(loaded.isAlphabeticSortingEnabled)
        assertEquals(account.id, loaded.id)

        preferences.deleteAccount(account)

        assertNull(preferences.getAccount(account.uuid))
        assertFalse(stored.all.keys.any { it.startsWith(account.uuid) })
        assertFalse(stored.getString(Account.KEY_ACCOUNT_UUIDS, "")!!.contains(account.uuid))
        assertNull(stored.getString("defaultAccountUuid", null))
    }
}
