package com.meltarix.portal.ui.foldermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    @After
    fun stopHost() = host.close()

    /** The dialog a click opened (newer than [before], showing). */
    private fun dialogAfter(before: Dialog?): Dialog =
        SignedIn.await { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }

    private fun Dialog.ok() = when (this) {
        is AlertDialog -> getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (this as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick()

    /** Job: manage folders (create, rename and delete a folder in the folder management screen). */
    @Test
    fun folderIsCreatedRenamedAndDeleted() {
        val account = SignedIn.signIn(servers)
        val folders = ComponentProvider.getApplicationComponent().folderRepository
        SignedIn.await { folders.getMailFolder(account.accountId.uuid, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FolderManagementActivity::class.java)
            .putExtra(FolderManagementActivity.ACCOUNT_ID, account.accountId.databaseId)
        val activity = Robolectric.buildActivity(FolderManagementActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.folder_management_list).adapter as FolderManagementListAdapter
        fun shown(name: String) = SignedIn.await { adapter.folderList.filterIsInstance<FolderManagementFolderItem>().find { it.name == name } }
        val mailbox = servers.mailbox

        // create: the new-folder button opens the name dialog
        activity.findViewById<android.view.View>(R.id.new_folder_button).performClick()
        var dialog = dialogAfter(null).apply {
            editText().setText("Projects")
            ok()
        }
        val created = shown("Projects")
        assertEquals(Mailbox.USER_DEFINED, mailbox.folderByName("Projects").type)

        // rename
        activity.renameClicked(created)
        dialog = dialogAfter(dialog).apply {
            editText().setText("Projects 2024")
            ok()
        }
        SignedIn.await { mailbox.folderByName("Projects 2024") }
        shown("Projects 2024")

        // delete: confirmed, the folder goes to the trash on the server and leaves the list
        activity.deleteClicked(shown("Projects 2024"))
        dialogAfter(dialog).ok()
        SignedIn.await { mailbox.folderByName("Trash/Projects 2024") }
        SignedIn.await { folders.getMailFolderByPath(account.accountId.uuid, "Projects 2024").let { if (it == null) true else null } }
    }

    private fun Dialog.editText(): EditText = findEditText(window!!.decorView)!!

    private fun findEditText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
