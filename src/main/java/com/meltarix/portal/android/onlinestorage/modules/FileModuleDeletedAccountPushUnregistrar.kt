package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Function to unregister the [token] from the push service configured by [fileModule] and then,
 * whether that succeeded or not, to pass the account deletion on to the account manager.
 */
internal class FileModuleDeletedAccountPushUnregistrar(
    private val fileModule: FileModule,
    private val onlineStorageAccount: OnlineStorageAccount,
    private val hostAccount: HostAccount
) : (String) -> Unit {
    override fun invoke(token: String) {
        // Unregistering runs on the io scheduler, so invoke returns before it finishes.
        Completable.fromAction {
            fileModule.cloudPush.unregisterAccountFromPush(token, onlineStorageAccount)
        }
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                fileModule.onlineStorageAccountManager.onAccountDeleted(hostAccount)
            }
            .subscribe(
                Action { Timber.i("Unregistering FCM Token successful!") },
                { Timber.w(it, "Unregistering FCM Token failed!") }
            )
    }
}
