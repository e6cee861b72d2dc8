package com.meltarix.portal.android.onlinestorage.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** A photo's bytes: a 200 by 200 PNG (the timeline shows images of at least 100 pixels' width). */
    private fun photo(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
