package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.poll.ReschedulePollWorker
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import standin.StandInHost
import org.bouncycastle.openpgp.PGPPublicKeyRing
import standin.mailrest.Mailbox
import standin.pgp.PgpDirectoryServer
import standin.pgp.PgpServiceServer

/** The files app the user picks an attachment from: one file, notes.txt (its bytes: see the test). */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("notes.txt", 10)) }
    override fun getType(uri: Uri) = "text/plain"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ComposeJobTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
        AppStatics.freshWorkManager()
        SignedIn.signIn(servers)
    }

    /** The host screens the test opened, closed after it (their work ends with the test's app). */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    private fun folder(type: String) = servers.mailbox.mailsIn(servers.mailbox.folderOfType(type).id)

    /** The compose screen the test opened last (the device can turn it). */
    private lateinit var composeScreen: ActivityController<ComposeActivityCompose>

    private fun open(intent: Intent): ComposeActivityCompose {
        composeScreen = Robolectric.buildActivity(ComposeActivityCompose::class.java, intent).setup()
        val activity = composeScreen.get()
        // the From spinner fills once the account's identities are read
        SignedIn.await { activity.findViewById<Spinner>(R.id.composeSpinnerFrom).adapter?.takeIf { it.count > 0 } }
        return activity
    }

    /** As the app writes the To field: a name quoted, an address without name with an empty one. */
    private val recipients = listOf("\"Doe, Jane\" <jane@example.org>", "\"\" <bob@example.org>")

    /** The user opens the app and taps the mail list's new-mail button. Returns the host and the compose screen. */
    private fun newMail(): Pair<HostActivity, ComposeActivityCompose> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        SignedIn.await { host.findViewById<View>(com.meltarix.portal.mail.maillist.R.id.new_mail_button)?.takeIf { it.isShown } }.performClick()
        return host to open(SignedIn.started(host, ComposeActivityCompose::class.java))
    }

    private fun ComposeActivityCompose.field(id: Int) = findViewById<EditText>(id)

    /** Job: compose a new mail with an attachment, save it as a draft, open the draft again and send it. */
    @Test
    fun composeSaveDraftAndSend() {
        val (host, compose) = newMail()
        compose.field(R.id.composeEditTextViewTo).setText("\"Doe, Jane\" <jane@example.org>, bob@example.org")
        compose.field(R.id.subjectEditText).setText("Plans")
        compose.field(R.id.bodyEditText).setText("See you at 8")
        // the device has free space; the user picks a file another app (a files app) offers
        ShadowStatFs.registerStats(app.getDir("attachments", 0), 1000, 1000, 1000)
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        val notes = Uri.parse("content://picked.files/notes.txt")
        shadowOf(app.contentResolver).registerInputStream(notes, "bring cake".byteInputStream())
        compose.onAttachFromPhoneClick()
        val picker = generateSequence { shadowOf(compose).nextStartedActivityForResult?.intent }.first { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, Intent().setData(notes))
        SignedIn.await { compose.findViewById<android.view.View>(R.id.composeAttachmentsView).takeIf { it.isShown } }
        // the attachment's row shows as copying until the local copy is done, then with the file's name
        SignedIn.await { SignedIn.rowShowing(compose.findViewById(R.id.attachmentsRecyclerView), "notes.txt") }

        compose.onClickSaveDraft()

        val draft = SignedIn.await { folder(Mailbox.DRAFTS).firstOrNull() }
        assertEquals("Plans", draft.subject)
        assertEquals(recipients, draft.to)
        assertEquals("bring cake", String(draft.attachments.single().data))

        // the user opens the drafts folder from the drawer and taps the draft's row
        SignedIn.tapInDrawer(host, app.getString(de.web.mobile.android.mail.R.string.special_mailbox_name_drafts_fmt))
        val list = host.findViewById<RecyclerView>(com.meltarix.portal.mail.maillist.R.id.mail_list_view)
        SignedIn.await(30_000) { SignedIn.rowShowing(list, "Plans") }.performClick()
        val reopened = open(SignedIn.started(host, ComposeActivityCompose::class.java))
        SignedIn.await { reopened.field(R.id.subjectEditText).text.toString().takeIf { it == "Plans" } }
        shadowOf(reopened).clickMenuItem(R.id.menu_send)

        val sent = SignedIn.await { folder(Mailbox.SENT).firstOrNull() }
        assertEquals("Plans", sent.subject)
        assertEquals(recipients, sent.to)
        assertTrue(sent.htmlBody, sent.htmlBody.contains("See you at 8"))
        SignedIn.await { folder(Mailbox.DRAFTS).isEmpty().takeIf { it } }
        assertEquals("notes.txt", sent.attachments.single().filename)
        assertEquals("bring cake", String(sent.attachments.single().data))
    }

    /**
     * PGP set up, the recipient's key in the public key directory: the user switches encryption on in a new mail to it
     * and sends; compose offers the key for import, and the user imports it.
     */
    private fun sendEncrypted(): ComposeActivityCompose {
        SignedIn.setUpPgp(servers, PgpServiceServer.makeKeyRing(SignedIn.EMAIL, "key secret".toCharArray()))
        val directory = PgpDirectoryServer()
        host.mount(PgpDirectoryServer.PREFIX, directory)
        val bob = PgpServiceServer.makeKeyRing("bob@example.org", "bob secret".toCharArray())
        directory.publish("bob@example.org", PGPPublicKeyRing(bob.publicKeys.asSequence().toList()))
        val (_, compose) = newMail()
        SignedIn.await { compose.findViewById<CompoundButton>(R.id.composePgpSwitch).takeIf { it.isShown } }.performClick()
        compose.field(R.id.composeEditTextViewTo).setText("bob@example.org")
        compose.field(R.id.subjectEditText).setText("Plans")
        compose.field(R.id.bodyEditText).setText("See you at 8")
        shadowOf(compose).clickMenuItem(R.id.menu_send)
        SignedIn.tapDialogButton(compose, "PublicKeysImportDialogFragment", DialogInterface.BUTTON_POSITIVE)
        return compose
    }

    /** Job: send an encrypted mail: after the passphrase it reaches Sent armored. */
    @Test
    fun encryptedMailReachesSentArmored() {
        // the device has free space for the mail to encrypt
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        SignedIn.enterPassphrase(sendEncrypted(), "key secret")

        val sent = SignedIn.await(30_000) { folder(Mailbox.SENT).firstOrNull() }
        assertEquals(listOf("\"\" <bob@example.org>"), sent.to)
        assertTrue(sent.textBody, sent.textBody.contains("-----BEGIN PGP MESSAGE-----"))
        assertFalse(sent.textBody.contains("See you at 8"))
    }

    /** Job: send an encrypted mail: the device turns while the mail is encrypted; the mail still reaches Sent armored. */
    @Test
    fun encryptedMailReachesSentWhenTheDeviceTurnsWhileEncrypting() {
        // the device has free space for the mail to encrypt
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val compose = sendEncrypted()
        // the encryption waits on a held background scheduler until the device has turned
        val background = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { background }
        try {
            SignedIn.enterPassphrase(compose, "key secret")
            SignedIn.await { compose.supportFragmentManager.findFragmentByTag("EncryptMailTaskFragment") }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }

        composeScreen.recreate()
        background.triggerActions()

        val sent = SignedIn.await(30_000) { folder(Mailbox.SENT).firstOrNull() }
        assertTrue(sent.textBody, sent.textBody.contains("-----BEGIN PGP MESSAGE-----"))
    }

    /** Rule: with no free space for the mail to encrypt, compose says it can't prepare it, and nothing is sent. */
    @Test
    fun anEncryptedMailThatCantBePreparedIsShownAndNotSent() {
        val compose = sendEncrypted()

        val error = app.getString(R.string.pgp_error_encrypt_prepare_12)
        SignedIn.await { SignedIn.shownTexts(compose.window.decorView).takeIf { error in it } }
        assertTrue(folder(Mailbox.SENT).isEmpty())
    }

    /**
     * Rule: an encryption that ends without a result (here: no recipient to encrypt for) is shown as an encryption
     * error and its progress dialog closes.
     */
    @Test
    fun anEncryptionWithoutAResultIsShownAndItsProgressCloses() {
        val (_, compose) = newMail()
        val accountId = ComponentProvider.getApplicationComponent().preferences.accounts.single().id
        val mime = File.createTempFile("mail", ".eml", app.cacheDir).apply { writeText("Subject: Plans\r\n\r\nSee you at 8\r\n") }
        EncryptMailTaskFragment.newInstance(EncryptMailTaskData("key secret", accountId, emptyList(), SignedIn.EMAIL, mime.path))
            .show(compose.supportFragmentManager, "EncryptMailTaskFragment")

        val error = app.getString(R.string.pgp_error_encrypt_generic)
        SignedIn.await { SignedIn.shownTexts(compose.window.decorView).takeIf { error in it } }
        assertNull(compose.supportFragmentManager.findFragmentByTag("EncryptMailTaskFragment"))
    }

    /** Rule: the service's recipient check finds a malformed address (no top-level domain): the To field shows the error, nothing is sent. */
    @Test
    fun aMalformedRecipientIsShownAndNotSent() {
        val (_, compose) = newMail()
        compose.field(R.id.composeEditTextViewTo).setText("paula.nyberg@example")
        compose.field(R.id.subjectEditText).setText("Plans")
        shadowOf(compose).clickMenuItem(R.id.menu_send)

        SignedIn.await { compose.field(R.id.composeEditTextViewTo).error?.takeIf { it == app.getString(R.string.compose_error_illegal_recipients) } }
        assertFalse(compose.isFinishing)
        assertTrue(folder(Mailbox.SENT).isEmpty())
    }

    /** Job: reply to a mail: the new mail's notification offers reply; the reply goes to its sender, quoting it. */
    @Test
    fun replyToANewMail() {
        val original = servers.mailbox.deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "Bob Smith <bob@example.org>",
            SignedIn.EMAIL, "Quarterly report", "Numbers are up this quarter.", System.currentTimeMillis())
        // the app's poll fetches the mail and notifies
        ReschedulePollWorker.Enqueuer(app).enqueue(ReschedulePollWorker.NOW)
        val manager = app.getSystemService(NotificationManager::class.java)
        val reply = SignedIn.await(30_000) { shadowOf(manager).allNotifications.flatMap { it.actions.orEmpty().toList() }
            .firstOrNull { it.title == app.getString(de.web.mobile.android.mail.R.string.reply_action) } }

        val compose = open(shadowOf(reply.actionIntent).savedIntent)
        SignedIn.await { compose.field(R.id.subjectEditText).text.toString().takeIf { it == "Re: Quarterly report" } }
        assertEquals(listOf("bob@example.org"), (compose.field(R.id.composeEditTextViewTo) as RecipientEditTextView).allRecipients.map { it.destination })
        // the original shows quoted below the text
        SignedIn.await { shadowOf(compose.findViewById<android.webkit.WebView>(R.id.quoted_mail)).lastLoadDataWithBaseURL?.data
            ?.takeIf { "Numbers are up this quarter." in it } }
        compose.field(R.id.bodyEditText).setText("Thanks, well done")
        shadowOf(compose).clickMenuItem(R.id.menu_send)

        val sent = SignedIn.await { folder(Mailbox.SENT).firstOrNull() }
        assertEquals("Re: Quarterly report", sent.subject)
        assertEquals(listOf("Bob Smith <bob@example.org>"), sent.to)
        assertTrue(sent.htmlBody, sent.htmlBody.contains("Thanks, well done") && sent.htmlBody.contains("Numbers are up this quarter."))
        // the original is marked as answered
        SignedIn.await { original.replied.takeIf { it } }
    }

    /** Job: the user added a second sender address (in webmail); at the app's next start a new mail offers both in From. */
    @Test
    fun bothSenderAddressesAreOfferedInFrom() {
        servers.accountInfo.addresses.add(arrayOf("alias@example.org", "alias"))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        // the host's start syncs the account's sender addresses
        val identities = ComposeModule.composeComponent.provideIdentityRepo()
        val both = setOf(SignedIn.EMAIL, "alias@example.org")
        SignedIn.await { SignedIn.offMain { identities.getComposeIdentities() }.takeIf { offered -> offered.map { it.address }.toSet() == both } }

        SignedIn.await { host.findViewById<View>(com.meltarix.portal.mail.maillist.R.id.new_mail_button)?.takeIf { it.isShown } }.performClick()
        val compose = open(SignedIn.started(host, ComposeActivityCompose::class.java))

        val from = compose.findViewById<Spinner>(R.id.composeSpinnerFrom).adapter
        assertEquals(both, (0 until from.count).map { (from.getItem(it) as ComposeIdentity).address }.toSet())
    }
}
