/*
 * Wraps a flow of change strings and forwards only those that concern the folder the view model
 * currently shows; values not containing "resource" always pass through.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class ExplorerViewModelCurrentFolderChangeFilter(
	private val flow: Flow<String>,
	private val viewModel: ExplorerViewModel
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		flow.collect { value ->
			// filter changes only for current folder
			val matches = if (value.contains("resource")) {
				val lowercaseSegment = value.lowercase(Locale.ROOT)
				// The current id is read again for every value, so the filter follows navigation.
				// Both sides are lowercased with Locale.ROOT, so ".../resource/AbC1" matches id
				// "abc1".
				val lowercaseResourceId = viewModel.currentResourceId.lowercase(Locale.ROOT)
				lowercaseSegment.contains(lowercaseResourceId)
			} else {
				true
			}
			if (matches) {
				collector.emit(value)
			}
		}
	}
}
