package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser.SmartDriveActivity
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import standin.StandInHost
import standin.mailrest.Mailbox
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class CloudAttachmentJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "compose: attach from the phone and from the cloud": in a new mail the user taps the attach button and picks
     * "from phone" (a file of a files app), then again and picks the cloud row, which opens the cloud's file picker,
     * and taps a file there. The sent mail carries both: the phone file's bytes and the cloud file as its link.
     */
    @Test
    fun aMailWithAPhoneFileAndACloudFileCarriesBoth() {
        val cloud = StorageSignIn.signIn(host)
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "budget.pdf", "plan for 2025".toByteArray())
        val home = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        SignedIn.await { home.findViewById<View>(com.meltarix.portal.mail.maillist.R.id.new_mail_button)?.takeIf { it.isShown } }.performClick()
        val compose = Robolectric.buildActivity(ComposeActivityCompose::class.java, SignedIn.started(home, ComposeActivityCompose::class.java))
            .setup().also { screens += it }.get()
        compose.findViewById<android.widget.EditText>(R.id.composeEditTextViewTo).setText("bob@example.org")
        compose.findViewById<android.widget.EditText>(R.id.subjectEditText).setText("Budget")

        // from the phone: a files app offers notes.txt
        ShadowStatFs.registerStats(app.getDir("attachments", 0), 1000, 1000, 1000)
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        val notes = Uri.parse("content://picked.files/notes.txt")
        shadowOf(app.contentResolver).registerInputStream(notes, "bring cake".byteInputStream())
        attachFrom(compose, R.id.attachFromPhoneTextView)
        val picker = SignedIn.await { shadowOf(compose).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_GET_CONTENT } }
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, Intent().setData(notes))

        // from the cloud: the system opens the app's cloud file picker for the row's intent
        attachFrom(compose, R.id.attachFromCloudTextView)
        val pick = SignedIn.await { shadowOf(compose).nextStartedActivityForResult?.intent }
        val target = app.packageManager.queryIntentActivities(pick, 0).single().activityInfo
        val files = Robolectric.buildActivity(SmartDriveActivity::class.java, Intent(pick).setClassName(app, target.name))
            .setup().also { screens += it }.get()
        SignedIn.await { StorageSignIn.rowOf(files.window.decorView, "budget.pdf") }.performClick()
        SignedIn.await { files.isFinishing.takeIf { it } }
        shadowOf(compose).receiveResult(pick, shadowOf(files).resultCode, shadowOf(files).resultIntent)
        SignedIn.await { compose.viewModel().composeAttachments.value?.takeIf { a -> a.size == 2 && a.none { it.isPlaceHolderAttachment() } } }

        shadowOf(compose).clickMenuItem(R.id.menu_send)

        val sent = SignedIn.await { cloud.mail.mailbox.mailsIn(cloud.mail.mailbox.folderOfType(Mailbox.SENT).id).firstOrNull() }
        assertEquals("Budget", sent.subject)
        val attachments = sent.attachments.associateBy { it.filename }
        assertEquals("bring cake", String(attachments.getValue("notes.txt").data))
        // the cloud file goes as its download link, which serves its bytes
        val link = String(attachments.getValue("budget.pdf").data)
        assertEquals("plan for 2025", java.net.URL(link).openStream().use { String(it.readBytes()) })
    }

    /** Taps the compose screen's attach button and, in the sheet it opens, the row [rowId]. */
    private fun attachFrom(compose: ComposeActivityCompose, rowId: Int) {
        // the sheet opened before is gone
        SignedIn.await { true.takeIf { compose.supportFragmentManager.findFragmentByTag(AttachmentsBottomSheetDialog.TAG) == null } }
        compose.findViewById<View>(R.id.composeAttachmentButton).performClick()
        val sheet = SignedIn.await { compose.supportFragmentManager.findFragmentByTag(AttachmentsBottomSheetDialog.TAG) as DialogFragment? }
        SignedIn.await { sheet.dialog?.findViewById<View>(rowId)?.takeIf { it.isShown } }.performClick()
    }

    private fun ComposeActivityCompose.viewModel() = androidx.lifecycle.ViewModelProvider(this)[ComposeViewModelCompose::class.java]
}
