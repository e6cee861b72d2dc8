package com.meltarix.portal.android.onlinestorage.transfer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.activity.SystemSharingActivity
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class UploadJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Jobs "online storage: upload" and "search": on the cloud tab's "all files" the user opens a folder, taps the add
     * button, picks "upload" and a file in the system's file picker; the upload worker puts it into that folder of the
     * cloud service, bytes and all. The search of the folder then lists it by part of its name, and not another file.
     */
    @Test
    fun aFileUploadedThroughAllFilesIsFoundByItsSearch() {
        val cloud = StorageSignIn.signIn(host)
        val taxes = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Taxes")
        cloud.restFs.addFile(cloud.user, taxes, "tax-2024.pdf", ByteArray(5))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "tax-2025.pdf").apply { writeText("quarterly numbers") }
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "Taxes") }.performClick()
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "tax-2024.pdf") }

        allFiles.requireView().findViewById<View>(R.id.fab).performClick()
        val sheet = SignedIn.await { allFiles.childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG) as DialogFragment? }
        SignedIn.await { sheet.dialog?.findViewById<View>(R.id.menu_import_document) }.performClick()
        // the system's file picker answers with the file
        val picker = SignedIn.await {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER }
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val uploaded = StorageSignIn.awaitOnline { cloud.restFs.find(cloud.user, taxes, "tax-2025.pdf")?.takeIf { it.uploaded } }
        assertArrayEquals(file.readBytes(), uploaded.data)
        // the upload worker ends the item
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        StorageSignIn.awaitOnline { true.takeIf { queue.getNumberOfNonFinishedUploadItems(false) == 0 } }

        shadowOf(activity).clickMenuItem(R.id.menu_search)
        val search = StorageSignIn.started(activity, SearchActivity::class.java, screens)
        SignedIn.await { searchView(search.window.decorView) }.setQuery("2025", true)
        SignedIn.await { SignedIn.shownTexts(search.window.decorView).takeIf { "tax-2025.pdf" in it } }
        assertFalse("tax-2024.pdf" in SignedIn.shownTexts(search.window.decorView))
    }

    /**
     * Job "online storage: share into the cloud": another app shares two files; the system offers the app's sharing
     * screen, where the user opens a folder and confirms; both files land in that folder of the cloud service, bytes and
     * all.
     */
    @Test
    fun anotherAppSharesTwoFilesIntoAChosenFolder() {
        val cloud = StorageSignIn.signIn(host)
        val taxes = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Taxes")
        val app = RuntimeEnvironment.getApplication()
        val files = listOf("receipt.pdf" to "eleven euros", "invoice.pdf" to "forty euros")
            .map { (name, text) -> File(app.filesDir, name).apply { writeText(text) } }
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { Uri.fromFile(it) }))

        shareInto(share, "Taxes")

        for (file in files) {
            val uploaded = StorageSignIn.awaitOnline { cloud.restFs.find(cloud.user, taxes, file.name)?.takeIf { it.uploaded } }
            assertArrayEquals(file.readBytes(), uploaded.data)
        }
    }

    /**
     * Rule: a text another app shares (no file) goes into the chosen folder as a text file holding it.
     */
    @Test
    fun aSharedTextLandsInTheFolderAsAFile() {
        val cloud = StorageSignIn.signIn(host)
        val notes = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Notes")

        shareInto(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "call the plumber"), "Notes")

        val uploaded = StorageSignIn.awaitOnline { cloud.restFs.nodes(cloud.user).firstOrNull { it.parent == notes && it.uploaded } }
        assertEquals("call the plumber", String(uploaded.data))
    }

    /**
     * The system's share sheet lists the app's sharing screen for [share] and starts it; there the user opens [folder]
     * and confirms.
     */
    private fun shareInto(share: Intent, folder: String) {
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.queryIntentActivities(share, 0).single { it.activityInfo.packageName == app.packageName }
        val sharing = Robolectric.buildActivity(SystemSharingActivity::class.java,
            Intent(share).setClassName(app, target.activityInfo.name)).setup().also { screens += it }.get()
        SignedIn.await { StorageSignIn.rowOf(sharing.window.decorView, folder) }.performClick()
        // the folder's path shows once it is open
        SignedIn.await { sharing.findViewById<TextView>(R.id.currentPathTextView).text?.takeIf { folder in it } }
        sharing.findViewById<View>(R.id.btnTargetOperationConfirm).performClick()
    }

    private fun searchView(v: View): SearchView? =
        v as? SearchView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { searchView(g.getChildAt(it)) } }
}
