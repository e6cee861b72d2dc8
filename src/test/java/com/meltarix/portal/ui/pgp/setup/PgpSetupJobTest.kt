package com.meltarix.portal.ui.pgp.setup

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.pgp.maskededittext.MaskedEditText
import de.web.mobile.android.mail.R
import java.io.File
import java.util.function.Predicate
import org.apache.commons.io.IOUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.pgp.PgpServiceServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class PgpSetupJobTest {

    companion object {
        lateinit var host: StandInHost
        lateinit var servers: SignedIn.Servers
        lateinit var pgp: PgpServiceServer

        @JvmStatic @BeforeClass
        fun startHost() {
            host = StandInHost.start()
            servers = SignedIn.mount(host)
            pgp = PgpServiceServer(SignedIn.EMAIL)
            pgp.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("PGP")) != null }
            host.mount(PgpServiceServer.PREFIX, pgp)
        }

        @JvmStatic @AfterClass
        fun stopHost() = host.close()
    }

    /**
     * Job: PGP set-up, key import, encrypt and decrypt. The set-up screen checks the account's PGP status, takes the
     * activation code, downloads the key from the private key safe and imports it; a mail body is then encrypted
     * for the account's address and decrypted back with the imported key.
     */
    @Test
    fun setUpImportsKeyFromKeySafeThenEncryptsAndDecrypts() {
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree())
        SignedIn.signIn(servers)
        pgp.fillKeySafe("ABCD1234EFGH5678", "key secret")
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val accountId = preferences.accounts.single().id

        val activity = Robolectric.buildActivity(PGPSetupActivity::class.java,
            Intent().putExtra(PGPSetupActivity.ACCOUNTID_KEY, accountId)).setup().get()
        // the status check finds the key safe filled and shows the code entry
        val code = SignedIn.await { activity.findViewById<MaskedEditText?>(R.id.pgp_txt_recovery_code) }
        activity.findViewById<View>(R.id.pgp_enable_input_btn).performClick()
        code.setText("ABCD-1234")
        activity.findViewById<MaskedEditText>(R.id.pgp_txt_recovery_code2).setText("EFGH-5678")
        activity.findViewById<View>(R.id.pgp_enable_encryption_btn).performClick()

        SignedIn.await { if (activity.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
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
    }
}
