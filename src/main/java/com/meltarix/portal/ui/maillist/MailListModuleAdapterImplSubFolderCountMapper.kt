package com.meltarix.portal.ui.maillist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of sub folders to its size
class MailListModuleAdapterImplSubFolderCountMapper(
    private val flow: Flow<List<*>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits one count per upstream list, so an empty list yields 0 rather than skipping the
        // emission.
        flow.collect { value -> collector.emit(value.size) }
    }
}
