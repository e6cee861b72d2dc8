package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Error handler for resource creation or renaming events; only logs the error. */
internal class ExplorerViewModelResourceNameEventsErrorLogger :
	suspend (FlowCollector<ResourceNameDialogResult>, Throwable) -> Unit {

	/**
	 * Errors are logged only, and the stream completes without emitting anything further.
	 */
	override suspend fun invoke(collector: FlowCollector<ResourceNameDialogResult>, it: Throwable) {
		Timber.e(it)
	}
}
