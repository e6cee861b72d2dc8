package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler of a BackupDialog subscription: the failure is logged and reported as a handled
 * crash, and the dialog keeps its last shown state.
 */
internal object BackupDialogUiUpdateErrorReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Updating the backup dialog failed")
        CrashInfo.submitHandledCrash(throwable)
    }
}
