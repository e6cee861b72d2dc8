package com.meltarix.portal.android.onlinestorage.restfsrepository

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ShareJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "online storage: share": in the cloud tab's "all files" the user picks "share" in a folder's menu; the sharing
     * screen creates the folder's share link on the cloud service and shows it.
     */
    @Test
    fun sharingAFolderFromAllFilesCreatesItsLink() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)

        StorageSignIn.tapRowMenu(allFiles.requireView(), "Holiday", R.id.menu_create_share)
        val sharing = StorageSignIn.started(activity, SharingPickerActivity::class.java, screens)

        val share = SignedIn.await { cloud.restFs.get(cloud.user, holiday).shareUri }
        // the picker's dialog shows the link: the sharing address of the account's discovery document and the share
        val dialog = sharing.supportFragmentManager.findFragmentByTag(SharingPickerActivity.SHARING_PICKER_FRAGMENT_TAG) as DialogFragment
        SignedIn.await {
            SignedIn.shownTexts(dialog.requireDialog().window!!.decorView)
                .firstOrNull { it.startsWith(StandInHost.url("/sharing/")) && it.endsWith(share.substringAfterLast('/')) }
        }
    }

    /**
     * Job "online storage: share a file as a link": in "all files" the user picks "share" in a file's menu; once the
     * sharing screen has loaded the file's share details, the user switches it to link mode; the screen is in the mode
     * for a file's link, not that for a folder's.
     */
    @Test
    fun aFileSwitchedToLinkModeIsSharedAsAFileLink() {
        val cloud = StorageSignIn.signIn(host)
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "notes.txt", "hi".toByteArray())
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)

        StorageSignIn.tapRowMenu(allFiles.requireView(), "notes.txt", R.id.menu_create_share)
        val sharing = StorageSignIn.started(activity, SharingPickerActivity::class.java, screens)
        SignedIn.await {
            (sharing.supportFragmentManager.findFragmentByTag(SharingPickerActivity.SHARING_PICKER_FRAGMENT_TAG) as DialogFragment?)
                ?.takeIf { it.dialog?.isShowing == true }
        }
        val picker = ViewModelProvider(sharing)[SharingPickerViewModel::class.java]
        SignedIn.await { picker.shareDetailsLiveData.value }
        // what the link tab's selection calls (the screen's tab bar has no tabs of its own in this layout)
        picker.onSendLinkModeSelected()

        assertEquals(SharingPickerViewModel.SharingState.SEND_LINK, picker.sharingStateLiveData.value)
    }
}
