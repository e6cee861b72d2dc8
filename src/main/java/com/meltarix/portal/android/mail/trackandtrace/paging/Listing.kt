package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.meltarix.portal.android.mail.trackandtrace.network.Filter

import kotlinx.coroutines.flow.Flow

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system.
 */
data class Listing<T>(
    // the flow of paged lists for the UI to observe
    val pagedList: Flow<PagedList<T>>,
    // represents the network request status to show to the user
    val networkState: LiveData<NetworkState>,
    // represents the refresh status to show to the user. Separate from networkState, this
    // value is importantly only when refresh is requested.
    val refreshState: LiveData<NetworkState>,
    // refreshes the whole data and fetches it from scratch.
    val refresh: (Set<Filter>) -> Unit,
    // retries any failed requests.
    val retry: () -> Unit
)
