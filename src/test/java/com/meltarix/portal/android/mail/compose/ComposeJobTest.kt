package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.Spinner
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.maillist.MailComposeStarter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.Mailbox
import java.io.File

/** The files app the user picks an attachment from: one file, notes.txt. */
class PickedFiles : ContentProvider() {
    private val file get() = File(context!!.cacheDir, "notes.txt").apply { writeText("bring cake") }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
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
    private var accountId = 0L
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
        accountId = SignedIn.signIn(servers).accountId.databaseId
    }

    @After
    fun stop() = host.close()

    private fun folder(type: String) = servers.mailbox.mailsIn(servers.mailbox.folderOfType(type).id)

    private fun open(intent: Intent): ComposeActivityCompose {
        val activity = Robolectric.buildActivity(ComposeActivityCompose::class.java, intent).setup().get()
        // the From spinner fills once the account's identities are read
        SignedIn.await { activity.findViewById<Spinner>(R.id.composeSpinnerFrom).adapter?.takeIf { it.count > 0 } }
        return activity
    }

    private fun ComposeActivityCompose.field(id: Int) = findViewById<EditText>(id)

    /** Job: compose a new mail with an attachment, save it as a draft, open the draft again and send it. */
    @Test
    fun composeSaveDraftAndSend() {
        val compose = open(MailComposeStarter().createComposeIntent(app, accountId))
        compose.field(R.id.composeEditTextViewTo).setText("\"Doe, Jane\" <jane@example.org>, bob@example.org")
        compose.field(R.id.subjectEditText).setText("Plans")
        compose.field(R.id.bodyEditText).setText("See you at 8")
        // the user picks a file another app (a files app) offers
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        compose.onAttachFromPhoneClick()
        val picker = shadowOf(compose).nextStartedActivityForResult.intent
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.files/notes.txt")))
        SignedIn.await { compose.findViewById<android.view.View>(R.id.composeAttachmentsView).takeIf { it.isShown } }

        compose.onClickSaveDraft()

        val draft = SignedIn.await { folder(Mailbox.DRAFTS).firstOrNull() }
        assertEquals("Plans", draft.subject)
        assertEquals(listOf("\"Doe, Jane\" <jane@example.org>", "bob@example.org"), draft.to)
        assertEquals("bring cake", String(draft.attachments.single().data))
        assertTrue(compose.isFinishing)

        val local = DraftSyncModule.getDraftSyncComponent().draftRepo.getDrafts(accountId).single()
        val reopened = open(MailComposeStarter().createComposeIntent(app, accountId, local.draftId))
        SignedIn.await { reopened.field(R.id.subjectEditText).text.toString().takeIf { it == "Plans" } }
        shadowOf(reopened).clickMenuItem(R.id.menu_send)

        val sent = SignedIn.await { folder(Mailbox.SENT).firstOrNull() }
        assertEquals("Plans", sent.subject)
        assertEquals(listOf("\"Doe, Jane\" <jane@example.org>", "bob@example.org"), sent.to)
        assertTrue(sent.htmlBody, sent.htmlBody.contains("See you at 8"))
        assertEquals("notes.txt", sent.attachments.single().filename)
        assertEquals("bring cake", String(sent.attachments.single().data))
        SignedIn.await { folder(Mailbox.DRAFTS).isEmpty().takeIf { it } }
    }
}
