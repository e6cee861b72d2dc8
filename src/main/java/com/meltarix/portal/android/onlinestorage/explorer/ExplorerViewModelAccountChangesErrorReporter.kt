/*
 * Error handler for the account-selection flow: it logs the throwable and reports it as a handled
 * crash under the same message, but emits nothing to the collector and does not rethrow.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ExplorerViewModelAccountChangesErrorReporter :
	suspend (FlowCollector<AccountSelectedEvent>, Throwable) -> Unit {

	override suspend fun invoke(collector: FlowCollector<AccountSelectedEvent>, throwable: Throwable) {
		Timber.e(throwable, "Error while account changes")
		CrashInfo.submitHandledCrash(throwable, "Error while account changes")
	}
}
