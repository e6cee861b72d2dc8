package com.meltarix.portal.android.onlinestorage.mediabackup

import android.provider.MediaStore
import androidx.preference.Preference
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.SettingsActivity
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.media.MediaStoreProvider
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class PhotoBackupJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "online storage: photo backup": the user opens the storage settings from the cloud tab's drawer, picks the photo
     * backup, switches it on and leaves the settings; the backup picks the camera's photo from the MediaStore and uploads
     * it into the backup folder (a month subfolder).
     */
    @Test
    fun aCameraPhotoIsUploadedToTheBackupFolderOnceTheBackupIsOn() {
        val cloud = StorageSignIn.signIn(host)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val taken = 1_767_225_600_000L // 2026-01-01
        val photo = ByteArray(256) { it.toByte() }
        takePhoto("DCIM/Camera/", "IMG_0001.jpg", taken, photo)
        shadowOf(app).grantPermissions(*AndroidPermissions.readPermissions)

        val tab = StorageSignIn.openCloudTab(screens)
        tab.findViewById<View>(R.id.drawer_item_settings).performClick()
        val overview = StorageSignIn.started(tab, SettingsActivity::class.java, screens)
        SignedIn.tap(SignedIn.await {
            SignedIn.withText(overview.window.decorView, app.getString(R.string.cloud_settings_autoupload_upload_title))
        })
        val settings = StorageSignIn.started(overview, AutouploadPreferencesActivity::class.java, screens)
        val fragment = settings.supportFragmentManager.findFragmentByTag(AutouploadPreferenceFragment.TAG) as PreferenceFragmentCompat
        SignedIn.await { fragment.findPreference<SwitchPreferenceCompat>("cloud_pref_autoupload_enabled") }.performClick()
        // the only account becomes the backup's account
        SignedIn.await { ComponentProvider.getApplicationComponent().onlineStorageAccountManager.autobackupAccountId }
        // the user leaves the settings
        screens.removeAll(screens.takeLast(2).asReversed().onEach(AppStatics::closeScreen))

        val uploaded = StorageSignIn.awaitOnline { cloud.restFs.nodes(cloud.user).firstOrNull { it.name == "IMG_0001.jpg" && it.uploaded } }
        // the upload worker ends the item
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        StorageSignIn.awaitOnline { true.takeIf { queue.getNumberOfNonFinishedUploadItems(true) == 0 } }
        assertArrayEquals(photo, uploaded.data)
        val month = cloud.restFs.get(cloud.user, uploaded.parent)
        assertEquals(SimpleDateFormat("yyyy-MM", Locale.US).format(Date(taken)), month.name)
        val backupRoot = cloud.restFs.get(cloud.user, month.parent)
        assertEquals(app.getString(R.string.cloud_autobackup_folder_name), backupRoot.name)
        assertEquals(RestFsServer.ROOT, backupRoot.parent)
    }

    /** Rule: a camera photo whose bytes are already in the backup folder (under any name) is not uploaded again. */
    @Test
    fun aPhotoWithTheSameContentAsOneInTheBackupFolderIsNotUploadedAgain() {
        val cloud = StorageSignIn.signIn(host)
        val app = RuntimeEnvironment.getApplication()
        val photo = ByteArray(300) { (it * 7).toByte() }
        val backupRoot = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, app.getString(R.string.cloud_autobackup_folder_name))
        cloud.restFs.get(cloud.user, backupRoot).client.putAll(mapOf("backupfolder" to "true", "backupfolderindex" to "0"))
        cloud.restFs.addFile(cloud.user, cloud.restFs.addFolder(cloud.user, backupRoot, "2025-12"), "earlier.jpg", photo)
        val before = cloud.restFs.nodes(cloud.user).size
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        takePhoto("DCIM/Camera/", "IMG_0002.jpg", 1_767_225_600_000L, photo)
        shadowOf(app).grantPermissions(*AndroidPermissions.readPermissions)

        val settings = Robolectric.buildActivity(AutouploadPreferencesActivity::class.java).setup()
        val fragment = settings.get().supportFragmentManager.findFragmentByTag(AutouploadPreferenceFragment.TAG) as PreferenceFragmentCompat
        SignedIn.await { fragment.findPreference<SwitchPreferenceCompat>("cloud_pref_autoupload_enabled") }.performClick()
        // switching on syncs the device's folders (the camera's is backed up) and the screen then counts them; the user
        // leaves after that (leaving starts the backup, which takes the folders synced by then)
        SignedIn.await { fragment.findPreference<Preference>("cloud_pref_autoupload_folders")?.summary
            ?.takeIf { it == app.getString(R.string.cloud_autoupload_pref_folders_summary, 1, 1) } }
        settings.pause().stop().destroy()

        // the backup's upload run ends the photo's item without an upload and leaves no item behind (once the queue is
        // drained, the app clears its finished backup items at once, so a finished item is seen only for an instant)
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        val work = WorkManager.getInstance(app)
        StorageSignIn.awaitOnline { true.takeIf { work.getWorkInfosForUniqueWork(UploadWorker.WORK_NAME).get()
            .let { runs -> runs.any { it.state == WorkInfo.State.SUCCEEDED } && runs.all { it.state.isFinished } }
            && queue.getNumberOfUploadItems(true) == 0 } }
        assertEquals(null, cloud.restFs.nodes(cloud.user).firstOrNull { it.name == "IMG_0002.jpg" })
        assertEquals(before, cloud.restFs.nodes(cloud.user).size)
    }
}
