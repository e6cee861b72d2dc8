package com.meltarix.portal.android.onlinestorage

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.R as StorageR
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.StandInHost
import standin.restfs.RestFsServer

/** Job tests of the online storage: the signed-in mail account (SignedIn) and the cloud file stand-in on one host. */
object StorageSignIn {
    class Cloud(val restFs: RestFsServer, val account: OnlineStorageAccount, val mail: SignedIn.Servers) {
        val user get() = SignedIn.EMAIL
    }

    /** Signs the account in through the app's login; the storage module takes it up as its selected account. */
    fun signIn(host: StandInHost): Cloud {
        storageOfThisApp()
        AppStatics.freshWorkManager()
        val servers = SignedIn.mount(host)
        val restFs = RestFsServer(servers.oauth2)
        host.mount(RestFsServer.PREFIX, restFs)
        // the device creates the app's providers on the main thread at its start (the file provider makes a Handler)
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient(Contract.getAuthority(app))?.close()
        SignedIn.signIn(servers)
        val account = SignedIn.await { ComponentProvider.getApplicationComponent().onlineStorageAccountManager.getSelectedAccount() }
        return Cloud(restFs, account, servers)
    }

    /**
     * Ends what a signed-in storage test started: this app's scheduled work (its workers would otherwise run on into the
     * next test, against that test's statics), the stand-ins, and the storage component.
     */
    fun end(host: StandInHost) {
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get(10, TimeUnit.SECONDS)
        } finally {
            host.close()
            AppStatics.forgetStorageComponent()
        }
    }

    /** Closes the screens the test opened (AppCompat keeps live activities in a static), then ends as [end]. */
    fun end(host: StandInHost, screens: List<ActivityController<*>>) {
        try {
            screens.forEach(AppStatics::closeScreen)
        } finally {
            end(host)
        }
    }

    /**
     * The storage module keeps its component in a static (ComponentProvider), which the app's start builds only when
     * none is there: one left by an earlier test's app would serve this app with that app's context and databases; and
     * a module that took up accounts at the start (from a cache an earlier test's app left) knows accounts this app
     * has not. Then the app's own storage module starts again, as at the app's start, with a component of this app.
     */
    fun storageOfThisApp() {
        val app = RuntimeEnvironment.getApplication()
        val current = runCatching { ComponentProvider.getApplicationComponent() }.getOrNull()
        if (current?.context === app && current.onlineStorageAccountManager.listOfAccounts.isEmpty()) return
        AppStatics.forgetStorageComponent()
        val modules = AbstractModulesManager::class.java.getDeclaredField("allModules").apply { isAccessible = true }
            .get((app as MailApplication).modulesManager) as List<*>
        val adapter = modules.filterIsInstance<ModulesAdapter>().single { it.moduleType == ModuleType.ONLINE_STORAGE }
        val module = ModulesAdapter::class.java.getDeclaredField("moduleApi").apply { isAccessible = true }.get(adapter) as FileModule
        val hostApi = FileModule::class.java.getDeclaredField("hostApi").apply { isAccessible = true }.get(module) as HostApi
        module.onCreate(app, hostApi, adapter.isEnabled)
    }

    /**
     * The device is on WiFi and reports its network to those listening (the transfer workers' network constraint
     * among them; the photo backup uploads on WiFi only, as set by default).
     */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val network = connectivity.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    /** Waits (as SignedIn.await) for work that runs while the device is online, e.g. the transfer workers. */
    fun <T> awaitOnline(timeoutMs: Long = 30_000, value: () -> T?): T = SignedIn.await(timeoutMs) { online(); value() }

    /**
     * Opens the app where the user does (the launcher's HostActivity) and taps the cloud tab of its bottom navigation;
     * returns the host once the tab shows the storage's screen. [screens] gets the host, to close after the test.
     */
    fun openCloudTab(screens: MutableList<ActivityController<*>>): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val tabs = host.findViewById<View>(R.id.bottom_navigation_linear_layout)
        SignedIn.tap(SignedIn.await { SignedIn.withText(tabs, host.getString(R.string.module_cloud_name)) })
        SignedIn.await { (host.currentMainFragment as? SmartDriveFragment)?.takeIf { it.isResumed } }
        return host
    }

    /** Picks "all files" in the cloud tab's drawer; returns that screen once it is shown. */
    fun openAllFiles(host: HostActivity): AllFilesFragment = openDrawerItem(host, StorageR.id.drawer_item_root, AllFilesFragment::class.java)

    /** Picks the item [itemId] in the cloud tab's drawer; returns its screen, of [type], once it is shown. */
    fun <T : Fragment> openDrawerItem(host: HostActivity, itemId: Int, type: Class<T>): T {
        host.findViewById<View>(itemId).performClick()
        return SignedIn.await {
            (host.currentMainFragment as SmartDriveFragment).childFragmentManager.fragments
                .firstNotNullOfOrNull { f -> f.takeIf { type.isInstance(it) && it.isResumed }?.let(type::cast) }
        }
    }

    /** The screen of [type] that [from] started (the system opens it from the intent); [screens] gets it. */
    fun <T : Activity> started(from: Activity, type: Class<T>, screens: MutableList<ActivityController<*>>): T =
        Robolectric.buildActivity(type, SignedIn.started(from, type)).setup().also { screens += it }.get()

    /** The list row (a child of a RecyclerView) whose file name shows [name]. */
    fun rowOf(v: View, name: String): View? {
        if (v is TextView && v.id == StorageR.id.file_entry_name && v.text.toString() == name) {
            var row: View = v
            while (row.parent !is RecyclerView) row = row.parent as View
            return row
        }
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it), name) } }
    }

    /** Opens the item menu of the row showing [name] (its "more" button) and taps the entry [itemId]. */
    fun tapRowMenu(root: View, name: String, itemId: Int) {
        SignedIn.await { rowOf(root, name) }.findViewById<View>(StorageR.id.more_vert).performClick()
        SignedIn.tapInPopup { it.itemId == itemId }
    }
}
