/*
 * Loads pages of generic orders from the track-and-trace communicator whenever the paged list of
 * Shippable items runs out, and passes each response to handleResponse for storage. The Paging
 * library calls onZeroItemsLoaded or onItemAtEndLoaded, and each moves the work onto ioExecutor.
 * The helper then lets only one AFTER request run at a time. requestGenericOrders builds the
 * filters, calls the network, stores the body, moves currentOffset forward and reports the outcome
 * to the helper. The helper's listener feeds networkState.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

import java.util.concurrent.Executor

import timber.log.Timber

class GenericOrdersBoundaryCallback(
    private val accountUuid: String,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val handleResponse: (String, GenericOrdersListResponse, Boolean) -> Unit,
    private val filters: () -> Set<Filter>,
    private val ioExecutor: Executor
) : PagedList.BoundaryCallback<Shippable>() {

    /**
     * Set once a page returns fewer items than it asked for. After that, onItemAtEndLoaded sends
     * no more requests, but onZeroItemsLoaded does not check it.
     */
    var isEndReached = false
    /**
     * Grows by the requested count, not the returned size. For example, a first load of 30 and
     * then one end load of 20 give 50.
     */
    var currentOffset = 0
    val helper = PagingRequestHelper(ioExecutor)
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        ioExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                Timber.v("onZeroItemsLoaded: %s", currentOffset)
                // The first load always starts at offset 0 and asks for 30 items, whatever
                // currentOffset holds.
                requestGenericOrders(it, 0, 30)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: Shippable) {
        ioExecutor.execute {
            if (!isEndReached) {
                helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                    Timber.v("onItemAtEndLoaded: %s", currentOffset)
                    requestGenericOrders(it, currentOffset, 20)
                }
            }
        }
    }

    /**
     * Requests the generic order from the webservice.
     *
     * @param helperCallback for accounting for loading results
     * @param offset         number of items to skip
     * @param count          number of items to load.
     */
    private fun requestGenericOrders(helperCallback: PagingRequestHelper.Request.Callback, offset: Int, count: Int) {
        try {
            val filterSet = filters()
            // A filter is narrowed only when its value is in the current set, otherwise ALL is
            // sent. The set is read fresh on each request.
            val attachmentsFilter =
                AttachmentsFilter.ATTACHMENT.takeIf { filterSet.contains(it) } ?: AttachmentsFilter.ALL
            val unreadFilter =
                UnreadFilter.UNREAD.takeIf { filterSet.contains(it) } ?: UnreadFilter.ALL
            val response = moduleAdapter.getTrackAndTraceCommunicator(accountUuid)
                .requestGenericOrders(offset, count, attachmentsFilter, unreadFilter)
            if (response.isSuccessful) {
                // A successful response with a null body is still recorded as a failure.
                response.body()?.let {
                    insertItemsIntoDb(it)
                    currentOffset += count
                    // For example, asking for 20 and getting 12 marks the end.
                    if (it.size < count) {
                        isEndReached = true
                    }
                    helperCallback.recordSuccess()
                } ?: helperCallback.recordFailure(RequestException(response.message()))
            } else {
                helperCallback.recordFailure(RequestException(response.message()))
            }
        } catch (e: Exception) {
            // Any exception is recorded, so the helper never stays marked as running and the
            // request can be retried.
            helperCallback.recordFailure(e)
        }
    }

    private fun insertItemsIntoDb(response: GenericOrdersListResponse) {
        handleResponse(accountUuid, response, false)
    }
}
