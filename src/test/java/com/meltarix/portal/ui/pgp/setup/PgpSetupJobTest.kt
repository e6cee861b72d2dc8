package com.meltarix.portal.ui.pgp.setup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment
import com.meltarix.portal.ui.pgp.maskededittext.MaskedEditText
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.AccountSettingsFragment
import com.meltarix.portal.ui.settings.SettingsActivity
import com.sun.net.httpserver.HttpHandler
import de.web.mobile.android.mail.R
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.function.Predicate
import org.apache.commons.io.IOUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.pgp.PgpDirectoryServer
import standin.pgp.PgpServiceServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class PgpSetupJobTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers
    private lateinit var pgp: PgpServiceServer
    private val screens = mutableListOf<ActivityController<*>>()

    init {
        // frames come as the test's clock moves (the host's spinners animate for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
    }

    /** The user has put a key into the private key safe in webmail (activation code ABCD1234EFGH5678) and signs in. */
    @Before
    fun signIn() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
        pgp = PgpServiceServer(SignedIn.EMAIL)
        pgp.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("PGP")) != null }
        host.mount(PgpServiceServer.PREFIX, pgp)
        pgp.fillKeySafe("ABCD1234EFGH5678", "key secret")
        SignedIn.signIn(servers)
    }

    @After
    fun stopHost() {
        // the set-up's login task (an AsyncTask) ends on the main looper: let it end in this test, not the next
        val pool = android.os.AsyncTask.THREAD_POOL_EXECUTOR as java.util.concurrent.ThreadPoolExecutor
        val deadline = System.currentTimeMillis() + 30_000
        while (pool.activeCount > 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    /**
     * Job: PGP set-up, key import, encrypt and decrypt. The set-up screen checks the account's PGP status, takes the
     * activation code, downloads the key from the private key safe and imports it; a mail body is then encrypted
     * for the account's address and decrypted back with the imported key.
     */
    @Test
    fun setUpImportsKeyFromKeySafeThenEncryptsAndDecrypts() {
        val activity = enterActivationCode("EFGH-5678")

        SignedIn.await(60_000) { if (activity.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val accountId = preferences.accounts.single().id
        assertTrue(preferences.getAccount(accountId)!!.isPgpEnabled)

        val context = RuntimeEnvironment.getApplication()
        val keyManager = KeyManager.fromAccountId(accountId)
        val body = "Content-Type: text/plain\r\n\r\nMeet at noon.\r\n"
        val mail = File.createTempFile("mail", ".txt", context.cacheDir).apply { writeText(body) }
        val encrypted = CryptoManager().encrypt(context, mail.absolutePath,
            listOf(keyManager.getValidPublicKeyForEncryption(context, SignedIn.EMAIL)),
            keyManager.getValidSigningKey(context, SignedIn.EMAIL), "key secret".toCharArray(), keyManager)
        assertEquals(1, encrypted.resultCode)
        val armored = File(encrypted.result.path!!).readText()
        assertFalse(armored.contains("Meet at noon"))

        val decrypted = CryptoManager().decrypt(context, armored.byteInputStream(), keyManager,
            "key secret".toCharArray(), SignedIn.EMAIL, null)
        assertEquals(1, decrypted.resultCode)
        assertEquals(body, IOUtils.toString(decrypted.result, Charsets.UTF_8))

        // back in the account's settings the user lists its keys: the list shows its title and the imported key
        val accountSettings = openAccountSettings()
        accountSettings.findPreference<Preference>("account_security_list_keys")!!.performClick()
        val keys = open(PGPKeysListActivity::class.java, SignedIn.started(accountSettings.requireActivity(), PGPKeysListActivity::class.java))
        val title = keys.getString(R.string.pgp_list_keys)
        SignedIn.await { SignedIn.shownTexts(keys.window.decorView).takeIf { title in it && it.any { text -> SignedIn.EMAIL in text } } }
    }

    /** Rule: a wrong activation code does not open the key safe: the set-up shows why and imports no key. */
    @Test
    fun wrongActivationCodeImportsNoKey() {
        val activity = enterActivationCode("EFGH-0000")

        val error = activity.getString(R.string.pgp_error_msg_std_fail_decrypting)
        SignedIn.await(60_000) { if (SignedIn.shownTexts(activity.window.decorView).contains(error)) true else null }
        assertFalse(activity.isFinishing)
        val accountId = ComponentProvider.getApplicationComponent().preferences.accounts.single().id
        assertFalse(KeyManager.fromAccountId(accountId).hasPrivateKey(activity))
    }

    /**
     * Rule: the user leaves the set-up (home) right after sending the code, before its worker thread hands the download
     * over: the download still runs and imports the key.
     */
    @Test
    fun codeSentJustBeforeLeavingStillImportsKey() {
        val busy = CountDownLatch(1)
        val activity = enterActivationCode("EFGH-5678") { setUp ->
            // the set-up's two worker threads are still busy a moment
            repeat(2) { setUp.executorService.execute { busy.await() } }
        }
        screens.last().pause().stop().saveInstanceState(Bundle())
        busy.countDown()

        val preferences = ComponentProvider.getApplicationComponent().preferences
        val accountId = preferences.accounts.single().id
        SignedIn.await(60_000) { if (activity.isFinishing) true else null }
        assertTrue(KeyManager.fromAccountId(accountId).hasPrivateKey(activity))
        assertTrue(preferences.getAccount(accountId)!!.isPgpEnabled)
    }

    /** Rule: the user closes the set-up while its status check still runs: the check ends and the app goes on. */
    @Test
    fun setUpClosedDuringStatusCheckLetsTheAppGoOn() {
        val accountSettings = openAccountSettings()
        // the app does not know yet that the account can have PGP: the set-up checks its status
        val preferences = ComponentProvider.getApplicationComponent().preferences
        preferences.accounts.single().apply { setPgpPossible(false) }.save(preferences, false)
        accountSettings.findPreference<Preference>("account_security_setup_pgp")!!.performClick()
        val checking = CountDownLatch(1)
        // the status check (an AsyncTask) waits behind other background work
        android.os.AsyncTask.SERIAL_EXECUTOR.execute { checking.await() }
        val activity = open(PGPSetupActivity::class.java, SignedIn.started(accountSettings.requireActivity(), PGPSetupActivity::class.java))
        SignedIn.await { activity.fragmentManager.findFragmentByTag(PGPSetupInfoFragment.LoginProgressFragment.TAG) }

        activity.finish()
        screens.removeAt(screens.lastIndex).pause().stop().destroy()
        checking.countDown()

        // the check's result comes to the main looper once the background work after it runs
        val checked = CountDownLatch(1)
        android.os.AsyncTask.SERIAL_EXECUTOR.execute { checked.countDown() }
        SignedIn.await(30_000) { if (checked.count == 0L) true else null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed)
    }

    /**
     * Rule: the key search dialog shows over the key list when the app is closed in the background and comes back:
     * a search in the restored dialog still asks the directory for the account (which is busy: the user is told).
     */
    @Test
    fun keySearchRestoredAfterTheAppWasClosedStillAsksTheDirectory() {
        SignedIn.setUpPgp(servers, PgpServiceServer.makeKeyRing(SignedIn.EMAIL, "key secret".toCharArray()))
        val asked = CountDownLatch(1)
        host.mount(PgpDirectoryServer.PREFIX, HttpHandler { ex ->
            if (ex.requestURI.path.contains("bob@example.org")) asked.countDown()
            StandInHost.send(ex, 503, null, null)
            ex.close()
        })
        val accountSettings = openAccountSettings()
        accountSettings.findPreference<Preference>("account_security_list_keys")!!.performClick()
        val intent = SignedIn.started(accountSettings.requireActivity(), PGPKeysListActivity::class.java)
        val keys = open(PGPKeysListActivity::class.java, intent)
        val accountId = ComponentProvider.getApplicationComponent().preferences.accounts.single().id
        PublicKeySearchDialogFragment.newInstance(accountId, KeyManager.fromAccountId(accountId))
            .show(keys.supportFragmentManager, PublicKeySearchDialogFragment.TAG)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // the system ends the app in the background and brings the key list back from its saved state
        val saved = Bundle()
        screens.removeAt(screens.lastIndex).pause().stop().saveInstanceState(saved).destroy()
        val restored = Robolectric.buildActivity(PGPKeysListActivity::class.java, intent).also { screens += it }.setup(saved).get()
        val search = SignedIn.shownDialog(restored, PublicKeySearchDialogFragment.TAG).dialog as AlertDialog
        search.findViewById<EditText>(R.id.key_search_edittext)!!.setText("bob@example.org")
        val toasts = ShadowToast.shownToastCount()
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        SignedIn.await(30_000) { if (asked.count == 0L) true else null }
        SignedIn.await { if (ShadowToast.shownToastCount() > toasts) true else null }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The user opens the account's settings from the drawer (settings, the account's row). */
    private fun openAccountSettings(): AccountSettingsFragment {
        val hostActivity = open(HostActivity::class.java)
        SignedIn.tapInDrawer(hostActivity, RuntimeEnvironment.getApplication().getString(R.string.settings_action))
        val settings = open(SettingsActivity::class.java, SignedIn.started(hostActivity, SettingsActivity::class.java))
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        SignedIn.await { accounts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val accountSettings = open(AccountSettingsActivity::class.java, SignedIn.started(settings, AccountSettingsActivity::class.java))
        return SignedIn.await { accountSettings.supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().singleOrNull() }
    }

    /**
     * The user opens the PGP set-up from the drawer (settings, the account's row, its PGP entry); the set-up screen
     * checks the PGP status and takes the code the user types.
     */
    private fun enterActivationCode(secondHalf: String, beforeSending: (PGPSetupActivity) -> Unit = {}): Activity {
        val accountSettings = openAccountSettings()
        accountSettings.findPreference<Preference>("account_security_setup_pgp")!!.performClick()
        val activity = open(PGPSetupActivity::class.java, SignedIn.started(accountSettings.requireActivity(), PGPSetupActivity::class.java))
        // the status check finds the key safe filled and shows the code entry
        val code = SignedIn.await(60_000) { activity.findViewById<MaskedEditText?>(R.id.pgp_txt_recovery_code) }
        activity.findViewById<View>(R.id.pgp_enable_input_btn).performClick()
        code.setText("ABCD-1234")
        activity.findViewById<MaskedEditText>(R.id.pgp_txt_recovery_code2).setText(secondHalf)
        beforeSending(activity)
        activity.findViewById<View>(R.id.pgp_enable_encryption_btn).performClick()
        return activity
    }
}
