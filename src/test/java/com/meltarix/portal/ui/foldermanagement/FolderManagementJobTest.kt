package com.meltarix.portal.ui.foldermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.mail.maillist.R as MailListR
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.StandInHost
import standin.mailrest.Mailbox

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class FolderManagementJobTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers

    /** The stand-ins, mounted once the test's app is created (the sign-in fixture needs it). */
    @Before
    fun startHost() {
        // frames come as the test's clock moves (the list's spinner animates for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    /** The screens the test opened, closed after it (their work ends with the test's app). */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stopHost() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    /** The dialog a click opened (newer than [before], showing). */
    private fun dialogAfter(before: Dialog?): Dialog =
        SignedIn.await { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }

    private fun Dialog.ok() = when (this) {
        is AlertDialog -> getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (this as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick()

    /**
     * Job: manage folders: the user opens the Trash, follows its header's settings link to the folder management screen
     * and there creates, renames and deletes a folder.
     */
    @Test
    fun folderIsCreatedRenamedAndDeleted() {
        val account = SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        mailbox.deliver(mailbox.folderOfType(Mailbox.TRASH).id, "bob@example.org", SignedIn.EMAIL, "Old news", "gone", System.currentTimeMillis())
        val folders = ComponentProvider.getApplicationComponent().folderRepository
        val main = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = main.findViewById<RecyclerView>(MailListR.id.mail_list_view)
        // the Trash opens from the drawer's folder rows, behind "show all folders", once the folders are synced
        SignedIn.await { folders.getFolder(account.accountId.databaseId, 3) }
        val app = RuntimeEnvironment.getApplication()
        SignedIn.tapInDrawer(main, app.getString(R.string.navigation_drawer_show_all_folders))
        SignedIn.tapInDrawer(main, app.getString(R.string.special_mailbox_name_trash_fmt))
        SignedIn.await(30_000) { shownTexts(list).takeIf { "Old news" in it } }
        // the Trash header's text ends in the link to the folder settings; a tap on it ends in its span's onClick
        val header = SignedIn.await { list.findViewById<TextView>(MailListR.id.empty_folder_text) }
        (header.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(header)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FolderManagementActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FolderManagementActivity::class.java, intent).setup().also { screens += it }.get()
        val rows = activity.findViewById<RecyclerView>(R.id.folder_management_list)
        fun shown(name: String) = SignedIn.scrolledTo(rows, name)
        // the row's popup menu, as the user opens it, and its entry [title]
        fun tapInMenu(name: String, title: Int) {
            shown(name).findViewById<android.view.View>(R.id.folder_management_popup_menu).performClick()
            SignedIn.tapInPopup { it.title.toString() == app.getString(title) }
        }
        // opened at the Trash, the screen first offers the Trash's expiry days; the user goes back from that sheet
        val sheet = SignedIn.await { activity.supportFragmentManager.findFragmentByTag("ChangeFolderExpireTimeDialogFragment") as? ChangeFolderExpireTimeDialogFragment }
        val expiry = SignedIn.await { sheet.dialog?.takeIf { it.isShowing } } as ComponentDialog
        expiry.onBackPressedDispatcher.onBackPressed()
        SignedIn.await { if (expiry.isShowing) null else true }

        // create: the new-folder button opens the name dialog
        activity.findViewById<android.view.View>(R.id.new_folder_button).performClick()
        var dialog = dialogAfter(expiry).apply {
            editText().setText("Projects")
            ok()
        }
        shown("Projects")
        assertEquals(Mailbox.USER_DEFINED, mailbox.folderByName("Projects").type)

        // rename
        tapInMenu("Projects", R.string.renamefolder_action)
        dialog = dialogAfter(dialog).apply {
            editText().setText("Projects 2024")
            ok()
        }
        SignedIn.await { mailbox.folderByName("Projects 2024") }
        shown("Projects 2024")

        // delete: confirmed, the folder goes to the trash on the server and leaves the list
        tapInMenu("Projects 2024", R.string.deletefolder_action)
        dialogAfter(dialog).ok()
        SignedIn.await { mailbox.folderByName("Trash/Projects 2024") }
        SignedIn.await { folders.getMailFolderByPath(account.accountId.uuid, "Projects 2024").let { if (it == null) true else null } }
    }

    /**
     * Job: set how long a folder keeps its mails: the folder management screen, opened from the Trash's header, offers
     * the Trash's expiry days; the user picks "30 days" in its drop-down and the server keeps the Trash's mails 30 days.
     */
    @Test
    fun expiryDaysPickedForTheTrashAreSet() {
        val account = SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        mailbox.deliver(mailbox.folderOfType(Mailbox.TRASH).id, "bob@example.org", SignedIn.EMAIL, "Old news", "gone", System.currentTimeMillis())
        val main = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = main.findViewById<RecyclerView>(MailListR.id.mail_list_view)
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getFolder(account.accountId.databaseId, 3) }
        val app = RuntimeEnvironment.getApplication()
        SignedIn.tapInDrawer(main, app.getString(R.string.navigation_drawer_show_all_folders))
        SignedIn.tapInDrawer(main, app.getString(R.string.special_mailbox_name_trash_fmt))
        val header = SignedIn.await(30_000) { list.findViewById<TextView>(MailListR.id.empty_folder_text)?.takeIf { "Old news" in shownTexts(list) } }
        (header.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(header)
        val activity = Robolectric.buildActivity(FolderManagementActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { screens += it }.get()
        val sheet = SignedIn.await { activity.supportFragmentManager.findFragmentByTag("ChangeFolderExpireTimeDialogFragment") as? ChangeFolderExpireTimeDialogFragment }
        val expiry = SignedIn.await { sheet.dialog?.takeIf { it.isShowing } }

        // the drop-down shows the Trash's days (none yet: "never"); the user opens it and picks 30 days
        SignedIn.tapCompose(expiry.window!!.decorView, app.getString(R.string.folder_management_expires_days_item_never))
        SignedIn.tapCompose(SignedIn.await { SignedIn.lastWindow()?.takeIf { it !== expiry.window!!.decorView } },
            app.getString(R.string.folder_management_expires_days_item_days, "30"))
        SignedIn.await { mailbox.folderOfType(Mailbox.TRASH).expireDays.takeIf { it == 30 } }
    }

    private fun Dialog.editText(): EditText = findEditText(window!!.decorView)!!

    private fun findEditText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
