/*
 * Creates the media detail view model from the four collaborators given to this factory, so a
 * ViewModelProvider can build it with constructor arguments.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

class MediaDetailViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val exifDataManager: ExifDataManager,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: each call returns a new MediaDetailViewModel cast to T, with
     * the fields passed in a different order and a fixed 500L last.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = MediaDetailViewModel(
        resourceNameDialogEventBus,
        exifDataManager,
        resourceRepository,
        timelineAlteredEventBus,
        500L
    ) as T
}
