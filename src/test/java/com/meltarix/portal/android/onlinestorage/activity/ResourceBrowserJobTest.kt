package com.meltarix.portal.android.onlinestorage.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ResourceBrowserJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "online storage: browse": on the cloud tab the user picks "all files" in the drawer and opens a folder; the
     * screens list the files and folders of the cloud file service.
     */
    @Test
    fun browsingAFolderShowsItsFilesAndFolders() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        cloud.restFs.addFolder(cloud.user, holiday, "Day 1")
        cloud.restFs.addFile(cloud.user, holiday, "notes.txt", "hi".toByteArray())
        val activity = StorageSignIn.openCloudTab(screens)

        val allFiles = StorageSignIn.openAllFiles(activity)
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "Holiday") }.performClick()

        SignedIn.await { SignedIn.shownTexts(activity.window.decorView).takeIf { "notes.txt" in it && "Day 1" in it } }
    }

    /**
     * Job "online storage: create a folder": on "all files" the user taps the add button, picks "new folder" and types
     * a name of letters, digits and a "?" (the name field drops only the characters a name may not hold, such as "?");
     * the cloud file service has the folder under the name less the "?".
     */
    @Test
    fun aNewFolderKeepsItsTypedName() {
        val cloud = StorageSignIn.signIn(host)
        val allFiles = StorageSignIn.openAllFiles(StorageSignIn.openCloudTab(screens))

        allFiles.requireView().findViewById<View>(R.id.fab).performClick()
        val sheet = SignedIn.await { allFiles.childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG) as DialogFragment? }
        SignedIn.await { sheet.dialog?.findViewById<View>(R.id.menu_new_folder) }.performClick()
        val dialog = SignedIn.await {
            (allFiles.childFragmentManager.findFragmentByTag(ResourceNameDialogFragment.TAG) as DialogFragment?)?.dialog?.takeIf { it.isShowing }
        }
        dialog.findViewById<EditText>(R.id.foldername_textfield).setText("Logbooks 1890-1910?")
        SignedIn.tap(SignedIn.withText(dialog.window!!.decorView, allFiles.getString(android.R.string.ok))!!)

        SignedIn.await { cloud.restFs.find(cloud.user, RestFsServer.ROOT, "Logbooks 1890-1910") }
    }
}
