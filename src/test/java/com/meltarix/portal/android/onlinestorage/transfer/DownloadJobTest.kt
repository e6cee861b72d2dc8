package com.meltarix.portal.android.onlinestorage.transfer

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.media.MediaStoreProvider
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class DownloadJobTest {
    private val host = StandInHost.start()
    private var screen: ActivityController<ResourceBrowserActivity>? = null

    @After
    fun tearDown() {
        try {
            // the screen ends with the test (AppCompat keeps live activities in a static)
            screen?.pause()?.stop()?.destroy()
        } finally {
            StorageSignIn.end(host)
        }
    }

    /**
     * Job "online storage: download": on the folder screen the user opens a file's menu and picks "download"; the
     * download worker fetches the file from the cloud service into the device's Downloads (MediaStore).
     */
    @Test
    fun aFileDownloadedFromTheFolderScreenLandsInDownloads() {
        val cloud = StorageSignIn.signIn(host)
        val bytes = "minutes of the meeting".toByteArray()
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "minutes.txt", bytes)
        val downloads = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java,
            ResourceBrowserActivity.getActivityIntent(app, RestFsServer.ROOT, "")).also { screen = it }.setup().get()

        val row = SignedIn.await { rowOf(activity.window.decorView, "minutes.txt") }
        row.findViewById<View>(R.id.more_vert).performClick()
        tap(popupMenuList(), R.id.action_download)

        // the finished download is no longer pending; its bytes are in the file the store keeps for it
        val file = StorageSignIn.awaitOnline {
            downloads.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_data"), "_display_name = ? AND is_pending = 0",
                arrayOf("minutes.txt"), null).use { if (it.moveToFirst()) File(it.getString(0)) else null }
        }
        assertArrayEquals(bytes, file.readBytes())
        // the download worker ends the item
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        StorageSignIn.awaitOnline { true.takeIf { queue.getNumberOfDownloadItems() == queue.getNumberOfFinishedDownloadItems() } }
    }

    /** The list row (a child of the folder's RecyclerView) that shows [name]. */
    private fun rowOf(v: View, name: String): View? {
        if (v is TextView && v.id == R.id.file_entry_name && v.text.toString() == name) {
            var row: View = v
            while (row.parent !is RecyclerView) row = row.parent as View
            return row
        }
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it), name) } }
    }

    /** The list of the popup menu just shown: the last window the app added to the window manager. */
    private fun popupMenuList(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return SignedIn.await { views.filterIsInstance<View>().lastOrNull()?.let { findList(it) } }
    }

    private fun findList(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    /** Taps the menu entry [itemId] in the popup's list. */
    private fun tap(list: ListView, itemId: Int) {
        val adapter = list.adapter
        val position = (0 until adapter.count).first { (adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position))
    }
}
