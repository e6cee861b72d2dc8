package com.meltarix.portal.android.onlinestorage.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
     * Job "online storage: browse", refreshed: "all files" shows a clean file; the cloud service then finds malware in
     * it, and the user pulls the list to refresh; the file's row shows the infected marker.
     */
    @Test
    fun aFileFoundInfectedShowsTheMarkerAfterARefresh() {
        val cloud = StorageSignIn.signIn(host)
        val invoice = cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "invoice.pdf", "total 12".toByteArray())
        val allFiles = StorageSignIn.openAllFiles(StorageSignIn.openCloudTab(screens))
        val marker = SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "invoice.pdf") }.findViewById<View>(R.id.file_infected_status)
        assertEquals(View.GONE, marker.visibility)

        cloud.restFs.get(cloud.user, invoice).malware = "Eicar-Test-Signature"
        // the folder's listing changed with it (its ETag), the file's own fields did not
        cloud.restFs.get(cloud.user, RestFsServer.ROOT).version++
        allFiles.onRefresh()

        SignedIn.await {
            StorageSignIn.rowOf(allFiles.requireView(), "invoice.pdf")?.findViewById<View>(R.id.file_infected_status)
                ?.takeIf { it.visibility == View.VISIBLE }
        }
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

    /**
     * Job "online storage: timeline": the cloud tab's first screen, the timeline, shows the user's photos under the days
     * they were taken, newest day first.
     */
    @Test
    fun timelineShowsPhotosUnderTheirDays() {
        val cloud = StorageSignIn.signIn(host)
        val photos = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Photos")
        val firstDay = Instant.parse("2024-03-01T00:00:00Z").toEpochMilli()
        val secondDay = Instant.parse("2024-03-05T00:00:00Z").toEpochMilli()
        cloud.restFs.addFile(cloud.user, photos, "beach.png", photo(), firstDay + 36_000_000)
        cloud.restFs.addFile(cloud.user, photos, "sunset.png", photo(), firstDay + 72_000_000)
        cloud.restFs.addFile(cloud.user, photos, "harbour.png", photo(), secondDay + 36_000_000)
        val activity = StorageSignIn.openCloudTab(screens)

        // each day's title (as the app prints a date), then a cell for each of its photos
        val day = { time: Long -> DateFormat.getDateInstance().format(Date(time)) }
        val timeline = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = SignedIn.await(30_000) {
            (0 until timeline.childCount).map(timeline::getChildAt)
                .map { if (it is ImageView) "photo" else SignedIn.shownTexts(it).joinToString() }
                .takeIf { it.count { row -> row == "photo" } == 3 }
        }
        assertEquals(listOf(day(secondDay), "photo", day(firstDay), "photo", "photo"), shown.take(5))
    }

    /**
     * A photo's bytes: a PNG of one colour, by default a black 200 by 200 one (the timeline shows images of at least 100
     * pixels' width).
     */
    private fun photo(width: Int = 200, height: Int = 200, rgb: Int = 0): ByteArray = ByteArrayOutputStream().also {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(rgb); fillRect(0, 0, width, height); dispose() }
        ImageIO.write(image, "png", it)
    }.toByteArray()

    /**
     * Job "online storage: view a photo": in "all files" the user opens a folder and taps a photo there, which opens in
     * the app's viewer (its toolbar and the photo); the viewer shows the photo's image, as the cloud service scales it
     * to the size the viewer asks for (a 2400 by 1200 photo fits 1920 by 1920 at 1920 by 960).
     */
    @Test
    fun aPhotoInAFolderShowsItsImageInTheViewer() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        cloud.restFs.addFile(cloud.user, holiday, "beach.png", photo(2400, 1200, 0xC8281E))
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "Holiday") }.performClick()

        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "beach.png") }.performClick()
        val viewer = StorageSignIn.started(activity, MediaBrowserActivity::class.java, screens)
        assertTrue(viewer.supportActionBar!!.isShowing)
        // the viewer shows a small thumbnail first, then the image at the size it asks for
        val shown = SignedIn.await(30_000) {
            ((describedAs(viewer.window.decorView, "beach.png") as ImageView?)?.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width == 1920 }
        }
        assertEquals(960, shown.height)
        assertEquals(0xFFC8281E.toInt(), shown.getPixel(960, 480))
    }

    /**
     * Job "online storage: open a file": in "all files" the user taps a text file, which the app downloads and hands to
     * a viewer app of the device (that app reads the file's bytes through the URI it is given).
     */
    @Test
    fun aTextFileOpensInAViewerApp() {
        val cloud = StorageSignIn.signIn(host)
        val minutes = "minutes of the meeting".toByteArray()
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "minutes.txt", minutes)
        val app = RuntimeEnvironment.getApplication()
        val viewerApp = ComponentName("org.example.viewer", "org.example.viewer.TextViewerActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewerApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewerApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        // the device matches a content URI by the type its provider names; Robolectric's package manager by the
        // intent's own type only, so the viewer app takes such URIs by their scheme too
        shadowOf(app.packageManager).addIntentFilterForActivity(viewerApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)

        // the app downloads a file to open only while the device is online
        StorageSignIn.online()
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "minutes.txt") }.performClick()
        // the system runs the download service the app starts
        val download = SignedIn.await { shadowOf(app).nextStartedService?.takeIf { it.component?.className == DownloadService::class.java.name } }
        val service = Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        val chooser = StorageSignIn.awaitOnline {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        service.destroy()
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", app.contentResolver.getType(view.data!!))
        assertArrayEquals(minutes, app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })
    }

    /**
     * Job "online storage: trash and restore": in "all files" the user picks "delete" in a file's menu; the file goes to
     * the cloud's trash and shows there (the drawer's trash); there the user picks "move" in its menu and confirms the
     * top folder, and the file is back where it was.
     */
    @Test
    fun aFileGoesToTheTrashAndIsRestored() {
        val cloud = StorageSignIn.signIn(host)
        val letter = cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "letter.txt", "dear all".toByteArray())
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)

        StorageSignIn.tapRowMenu(allFiles.requireView(), "letter.txt", R.id.menu_delete)
        SignedIn.await { cloud.restFs.get(cloud.user, letter).takeIf { it.parent == RestFsServer.TRASH } }
        val trash = StorageSignIn.openDrawerItem(activity, R.id.drawer_item_trash, TrashFragment::class.java)
        StorageSignIn.tapRowMenu(trash.requireView(), "letter.txt", R.id.menu_move)
        confirmIn(activity, null)

        SignedIn.await { cloud.restFs.get(cloud.user, letter).takeIf { it.parent == RestFsServer.ROOT } }
    }

    /**
     * Job "online storage: copy and move": in "all files" the user picks "copy" in one file's menu and "move" in
     * another's, each time opens the folder "Archive" on the target screen and confirms; the copy is in the folder
     * beside the original, the moved file only in the folder.
     */
    @Test
    fun aFileIsCopiedAndAnotherMovedToAnotherFolder() {
        val cloud = StorageSignIn.signIn(host)
        val archive = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Archive")
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "report.txt", "q1 numbers".toByteArray())
        val plan = cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "plan.txt", "next steps".toByteArray())
        val activity = StorageSignIn.openCloudTab(screens)
        val allFiles = StorageSignIn.openAllFiles(activity)

        StorageSignIn.tapRowMenu(allFiles.requireView(), "report.txt", R.id.menu_copy)
        confirmIn(activity, "Archive")
        val copy = SignedIn.await { cloud.restFs.find(cloud.user, archive, "report.txt") }
        assertEquals("q1 numbers", String(copy.data))
        assertEquals("q1 numbers", String(cloud.restFs.find(cloud.user, RestFsServer.ROOT, "report.txt")!!.data))

        StorageSignIn.tapRowMenu(allFiles.requireView(), "plan.txt", R.id.menu_move)
        confirmIn(activity, "Archive")
        SignedIn.await { cloud.restFs.get(cloud.user, plan).takeIf { it.parent == archive } }
    }

    /** On the target screen [host] started, opens the folder [folder] (or stays in the top one) and confirms. */
    private fun confirmIn(host: HostActivity, folder: String?) {
        val target = StorageSignIn.started(host, TargetOperationActivity::class.java, screens)
        val path = target.findViewById<TextView>(R.id.currentPathTextView)
        if (folder != null) {
            SignedIn.await { StorageSignIn.rowOf(target.window.decorView, folder) }.performClick()
            SignedIn.await { path.text?.takeIf { folder in it } }
        } else {
            SignedIn.await { path.text?.takeIf { it.isNotEmpty() } }
        }
        target.findViewById<View>(R.id.btnTargetOperationConfirm).performClick()
        SignedIn.await { target.isFinishing.takeIf { it } }
    }

    private fun describedAs(v: View, description: String): View? = v.takeIf { it.contentDescription == description }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { describedAs(g.getChildAt(it), description) } }
}
