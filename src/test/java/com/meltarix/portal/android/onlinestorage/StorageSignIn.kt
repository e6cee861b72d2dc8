package com.meltarix.portal.android.onlinestorage

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.WorkManager
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.StandInHost
import standin.restfs.RestFsServer

/** Job tests of the online storage: the signed-in mail account (SignedIn) and the cloud file stand-in on one host. */
object StorageSignIn {
    class Cloud(val restFs: RestFsServer, val account: OnlineStorageAccount) {
        val user get() = SignedIn.EMAIL
    }

    /** Signs the account in through the app's login; the storage module takes it up as its selected account. */
    fun signIn(host: StandInHost): Cloud {
        // no accounts of an earlier test's app (Preferences' static cache) reach the storage module
        AppStatics.forgetLoadedAccounts()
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
        return Cloud(restFs, account)
    }

    /**
     * Ends what a signed-in storage test started: this app's scheduled work (its workers would otherwise run on into the
     * next test, against that test's statics), the stand-ins, the storage component and the cache of loaded accounts.
     */
    fun end(host: StandInHost) {
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get(10, TimeUnit.SECONDS)
        } finally {
            host.close()
            AppStatics.forgetStorageComponent()
            AppStatics.forgetLoadedAccounts()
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
}
