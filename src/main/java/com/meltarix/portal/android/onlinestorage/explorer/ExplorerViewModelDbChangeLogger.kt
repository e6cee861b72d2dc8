/*
 * Debug-logs each emitted database change string and does nothing else.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import timber.log.Timber

internal class ExplorerViewModelDbChangeLogger : suspend (String) -> Unit {

	override suspend fun invoke(value: String) {
		Timber.d("Emitted value: $value")
	}
}
