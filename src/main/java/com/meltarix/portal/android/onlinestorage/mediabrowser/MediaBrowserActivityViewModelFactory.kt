/*
 * Builds a MediaBrowserViewModel from the activity's repositories and timeline event bus, whatever
 * modelClass is requested. The unchecked cast means modelClass is ignored entirely.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MediaBrowserActivityViewModelFactory internal constructor(
    private val activity: MediaBrowserActivity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MediaBrowserViewModel(
            activity.downloadUrlRepository,
            activity.resourceRepository,
            activity.timelineAlteredEventBus
        ) as T
}
