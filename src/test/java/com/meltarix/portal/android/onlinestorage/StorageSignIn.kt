package com.meltarix.portal.android.onlinestorage

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import org.robolectric.RuntimeEnvironment
import standin.StandInHost
import standin.restfs.RestFsServer

/** Job tests of the online storage: the signed-in mail account (SignedIn) and the cloud file stand-in on one host. */
object StorageSignIn {
    class Cloud(val restFs: RestFsServer, val account: OnlineStorageAccount) {
        val user get() = SignedIn.EMAIL
    }

    /** Signs the account in through the app's login; the storage module takes it up as its selected account. */
    fun signIn(host: StandInHost): Cloud {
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
}
