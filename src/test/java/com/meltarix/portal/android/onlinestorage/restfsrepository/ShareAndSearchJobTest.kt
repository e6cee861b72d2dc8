package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ShareAndSearchJobTest {
    private val host = StandInHost.start()
    private var screen: ActivityController<SearchActivity>? = null
    private var sharing: ActivityController<SharingPickerActivity>? = null

    @After
    fun tearDown() {
        try {
            // the screen ends with the test (AppCompat keeps live activities in a static)
            screen?.pause()?.stop()?.destroy()
            sharing?.pause()?.stop()?.destroy()
        } finally {
            StorageSignIn.end(host)
        }
    }

    /**
     * Job "online storage: share": the sharing screen of a folder (what the folder's "share" action opens) creates its
     * share link on the cloud service and shows it.
     */
    @Test
    fun theSharingScreenOfAFolderCreatesItsLink() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        cloud.account.restFsClient.performContainerSync(RestFsServer.ROOT, null)
        val folder = ComponentProvider.getApplicationComponent().resourceHelper.getResourceById(holiday, cloud.account.accountId)
        val activity = Robolectric.buildActivity(SharingPickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SharingPickerActivity::class.java).putExtra(SharingPickerActivity.KEY_RESOURCE, folder))
            .also { sharing = it }.setup().get()

        val share = SignedIn.await { cloud.restFs.get(cloud.user, holiday).shareUri }
        // the picker's dialog shows the link: the sharing address of the account's discovery document and the share
        val dialog = activity.supportFragmentManager.findFragmentByTag(SharingPickerActivity.SHARING_PICKER_FRAGMENT_TAG) as DialogFragment
        SignedIn.await {
            SignedIn.shownTexts(dialog.requireDialog().window!!.decorView)
                .firstOrNull { it.startsWith(StandInHost.url("/sharing/")) && it.endsWith(share.substringAfterLast('/')) }
        }
    }

    /**
     * Job "online storage: search": on the search screen of the top folder the user types part of a name; the screen
     * lists the file the cloud service finds (in a subfolder too), and not the others.
     */
    @Test
    fun searchingPartOfANameListsTheFileFound() {
        val cloud = StorageSignIn.signIn(host)
        val folder = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Taxes")
        cloud.restFs.addFile(cloud.user, folder, "tax-2025.pdf", ByteArray(5))
        cloud.restFs.addFile(cloud.user, folder, "tax-2024.pdf", ByteArray(5))
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.getStartIntent(RuntimeEnvironment.getApplication(), RestFsServer.ROOT)).also { screen = it }.setup().get()

        SignedIn.await { searchView(activity.window.decorView) }.setQuery("2025", true)

        SignedIn.await { SignedIn.shownTexts(activity.window.decorView).takeIf { "tax-2025.pdf" in it } }
        assertFalse("tax-2024.pdf" in SignedIn.shownTexts(activity.window.decorView))
    }

    private fun searchView(v: View): SearchView? =
        v as? SearchView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { searchView(g.getChildAt(it)) } }
}
