/*
 * Pages a large list of items in from a subclass-supplied source and publishes snapshots of it
 * through LiveData for a UI that scrolls over it. `initialize` starts one of two paths: a quick
 * preview, or an initial load that fills the first page and sizes the list. Once an initial load
 * succeeds, debounced scroll positions pick a window of pages to fetch on IO threads, and requests
 * outside that window are cancelled. Every fetch writes into `sourcePagedList` and publishes a
 * clone on the main thread, tracking in-flight requests by page id so that invalidation, clearing
 * and retries can cancel and restart them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.utils.Predicate

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException
import java.text.ParseException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Subclasses supply the actual loading through `loadInitial`, `loadRange` and `loadPreview`. These
 * run on IO threads, and this class handles threading, cancellation and publishing.
 */
abstract class PagedDataSource<T : Any>(
    private val pageSize: Int,
    private val concurrentPageLoadThreshold: Int,
    private val scrollbarReactionIntervalMillis: Int,
    private val networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
    private val isPlaceholderPredicate: Predicate<T>
) {
    var mediaItemsCount = MutableLiveData<Int>()
    val pagedList = MutableLiveData<List<T>>()
    abstract val legendState: MutableLiveData<LegendState>
    val initialPageLoadingState = MutableLiveData<LoadingState>(LoadingState.LOADING())
    abstract val ignoreNetworkConnectionErrors: Boolean
    abstract val isInitialLoadDone: Boolean
    abstract val isInitialLoadOfflineOnly: Boolean
    /**
     * The working list that every load writes into. Only clones of it are posted to `pagedList`,
     * so UI observers never see it mutated by a later background load.
     */
    private var sourcePagedList = PagedList<T>(0, pageSize)
    /**
     * In-flight loads keyed by page id, with the initial load under -1. Being in this map is what
     * makes `shouldLoadPage` skip a page that is already loading.
     */
    private val runningRequests = ConcurrentHashMap<Int, Disposable>()
    private val disposables = CompositeDisposable()
    private val scrollEventsEmitter = PublishProcessor.create<Scroll>()
    /**
     * Keeps only the two most recently failed page ids. Adding a third evicts the oldest, so
     * `retryLastFailedPages` retries at most two loads. A failed initial load is stored as -1,
     * which matches `INITIAL_LOAD`.
     */
    private var lastFailedPages = Queues.synchronizedQueue(EvictingQueue.create<Int>(2))
    private var lastSeenPageId = 0
    private var ignoreTimelineInconsistency = false
    private var timelineHasChangedExceptionCounter = 0

    /**
     * Subscribed only after an initial load succeeds. Until then, `PublishProcessor` has no
     * subscriber and drops the scroll events offered to it.
     */
    private fun loadPagesBasedOnScrollEvents() {
        disposables.add(
            scrollEventsEmitter
                .subscribeOn(Schedulers.computation())
                .debounce(scrollbarReactionIntervalMillis.toLong(), TimeUnit.MILLISECONDS)
                .filter { scroll -> scroll.toPosition < sourcePagedList.size && scroll.toPosition >= 0 }
                .doOnNext { scroll ->
                    val pageId = sourcePagedList.getPageId(scroll.toPosition)
                    // Remembered so that a later initial load or retry can reload the page the
                    // user was last looking at.
                    lastSeenPageId = pageId
                    loadPagesIfNeeded(pageId)
                    cancelOtherPageRequests(pageId)
                }
                .subscribe({ scroll ->
                    PagedDataSourceScrollEventLogger.invoke(scroll)
                },
                    { e ->
                        PagedDataSourceScrollEventsErrorReporter.invoke(e)
                    })
        )
    }

    /**
     * Loads the window of `concurrentPageLoadThreshold` pages starting at `pageId`. For example,
     * with a threshold of 3 and `pageId` 5, pages 5, 6 and 7 are candidates, and only those that
     * exist, are not loading and are not synced get fetched.
     */
    private fun loadPagesIfNeeded(pageId: Int) {
        (pageId until pageId + concurrentPageLoadThreshold)
            .filter { shouldLoadPage(it) }
            .forEach { page -> loadPage(page) }
    }

    private fun shouldLoadPage(pageId: Int) =
        pageId < sourcePagedList.numberOfPages &&
                !runningRequests.containsKey(pageId) &&
                !sourcePagedList.isPageSynced(pageId)

    private fun cancelRequests() = cancelOtherPageRequests(ALL_PAGES_AND_LOADS)

    /**
     * Disposes and forgets every request outside the window `[pageId, pageId +
     * concurrentPageLoadThreshold)`. With threshold 3 and `pageId` 5, a running load of page 2 or
     * page 9 is cancelled. The -1 initial-load entry is also outside any window that starts at 0
     * or above.
     */
    private fun cancelOtherPageRequests(pageId: Int) {
        val iterator = runningRequests.iterator()
        while (iterator.hasNext()) {
            val (page, disposable) = iterator.next()
            if (pageId == ALL_PAGES_AND_LOADS || page !in pageId until pageId + concurrentPageLoadThreshold) {
                if (!disposable.isDisposed) {
                    Timber.d("Disposing page: $page")
                    disposable.dispose()
                }
                // The entry is removed through the iterator, which the concurrent map allows while
                // other threads add or remove requests.
                iterator.remove()
            }
        }
    }

    /**
     * Shows a fast preview of three pages' worth of items before the real initial load, then
     * chains into `loadInitialPage` so that the final state reports it followed a preview.
     */
    private fun loadPreview() {
        disposables.add(
            Single
                .fromCallable {
                    Timber.d("Starting loadPreInitial")
                    loadPreview(3 * pageSize)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    Timber.d("Publishing preInitial list for. New list size: ${list.size}")
                    // An empty preview keeps the plain loading state. A non-empty one is flagged
                    // so the UI can tell preview content is visible while loading continues.
                    initialPageLoadingState.value =
                        if (list.isEmpty()) LoadingState.LOADING() else LoadingState.LOADING(true)
                    pagedList.value = list
                    loadInitialPage(afterLoadingPreview = true)
                }, { e ->
                    PagedDataSourcePreviewErrorReporter.invoke(e)
                })
        )
    }

    /**
     * Emits at most one `LoadInitialPageResult`. Completing without a value means the failure or
     * interruption was already handled and nothing is published.
     */
    private fun loadInitialPage(publishNetworkOnly: Boolean = false, loadNetworkOnly: Boolean = false, afterLoadingPreview: Boolean = false) {
        val initialRequestPageKey = -1
        val loadInitialPageResult = Maybe
            .create<LoadInitialPageResult<T>> { emitter ->
                try {
                    // The shortcut applies when an offline-only initial load already produced a
                    // list and this call asks for network only. The current list is reused
                    // unpublished, and only the last seen page is refetched. For example, with
                    // `lastSeenPageId` 9 and 4 pages, page 3 is loaded.
                    if (this.isInitialLoadOfflineOnly && this.isInitialLoadDone && !sourcePagedList.isEmpty() && loadNetworkOnly) {
                        emitter.onSuccess(
                            LoadInitialPageResult(
                                list = sourcePagedList,
                                publishInitialPageToUi = false,
                                isStillLoading = false,
                                mediaItemsCount = mediaItemsCount.value
                            )
                        )
                        loadPage(lastSeenPageId.coerceAtMost(sourcePagedList.numberOfPages - 1).coerceAtLeast(0))
                        return@create;
                    }

                    // Always starts at position 0. Once the first page is known, the fresh list
                    // replaces `sourcePagedList` before the result is emitted.
                    val initialLoad = loadInitial(0, pageSize)
                    sourcePagedList = createPagedListWithFirstPageLoaded(initialLoad).also {
                        emitter.onSuccess(
                            LoadInitialPageResult<T>(
                                list = it.clone(),
                                publishInitialPageToUi = canPublish(publishNetworkOnly, isNetworkResult = initialLoad is InitialLoad.NetworkResult),
                                isStillLoading = initialLoad is InitialLoad.LocalResultUnavailable,
                                mediaItemsCount = initialLoad.totalCount
                            )
                        )
                    }

                    // After a local or unavailable-local result, the last seen page is fetched
                    // through `loadPage` so that network data replaces it. The page is clamped
                    // into the range of loaded pages, or 0 if none.
                    if (initialLoad is InitialLoad.LocalResult || initialLoad is InitialLoad.LocalResultUnavailable) {
                        loadPage((lastSeenPageId.coerceAtMost(initialLoad.pages.size - 1)).coerceAtLeast(0))
                    }
                } catch (e: Exception) {
                    when (e) {
                        is SmartDriveException -> {
                            // The -1 key lets `retryLastFailedPages` route this failure back to
                            // `loadInitialPage`.
                            lastFailedPages.add(initialRequestPageKey)
                            initialPageLoadingState.postValue(LoadingState.Error(e))
                            Timber.d(e, "Initial page loading, probably network error")
                            emitter.onComplete()
                        }

                        is InterruptedIOException, is InterruptedException -> {
                            Timber.d(e, "Initial page loading interrupted")
                            emitter.onComplete()
                        }

                        else -> {
                            // Any other exception is rethrown, which `Maybe.create` turns into
                            // `onError`. If the request was already cancelled, nothing is rethrown
                            // and the load ends quietly.
                            if (!emitter.isDisposed) {
                                throw e
                            }
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mediaItemsCount.value = it.mediaItemsCount
                if (it.publishInitialPageToUi) {
                    Timber.d("Publishing new list for page 0. New list size: ${it.list.size}")
                    initialPageLoadingState.value = when {
                        it.isStillLoading -> LoadingState.LOADING()
                        it.list.isEmpty() -> LoadingState.EMPTY
                        else -> LoadingState.DONE(afterLoadingPreview)
                    }
                    pagedList.value = it.list
                }
                // The -1 entry is removed in both the success and completion callbacks. These run
                // on the main thread, after the assignment below when `loadInitialPage` itself is
                // called on the main thread.
                runningRequests.remove(initialRequestPageKey)
                // Each successful initial load subscribes to scroll events. `onCleared` clears
                // `disposables` before the next invalidation, so the earlier subscription is
                // dropped first.
                loadPagesBasedOnScrollEvents()
            },
                {
                    PagedDataSourceInitialPageErrorReporter.invoke(it)
                    initialPageLoadingState.value = LoadingState.Error(it)
                },
                {
                    Timber.d("Load initial page completed without publishing new page")
                    runningRequests.remove(initialRequestPageKey)
                })

        runningRequests[initialRequestPageKey] = loadInitialPageResult
    }


    /**
     * Builds a list sized by `totalCount`. Pages are marked as loaded from the network only for a
     * network result. A zero count yields an empty list with no pages set.
     */
    private fun createPagedListWithFirstPageLoaded(initialLoad: InitialLoad<T>) = PagedList<T>(initialLoad.totalCount, pageSize).also { pl ->
        if (initialLoad.totalCount > 0) {
            initialLoad.pages.forEachIndexed { index, page ->
                pl.setPage(index, page, initialLoad is InitialLoad.NetworkResult)
            }

            // Placeholder pages, indexed by page id, fill every page from 1 onward and are not
            // marked synced, so scrolling to them still triggers `shouldLoadPage`.
            if (initialLoad is InitialLoad.NetworkResult && initialLoad.placeholderPages.isNotEmpty()) {
                (1 until pl.numberOfPages).forEach { pageId ->
                    pl.setPage(pageId, initialLoad.placeholderPages[pageId], false)
                }
            }
        }
    }

    private fun loadPage(pageId: Int) {
        Timber.d("Loading page with Id: $pageId")
        // Converts the page id into the first item position. For example, page 4 with a page size
        // of 50 starts at 200.
        val startPosition = pageId * pageSize
        val onPageLoadError = PagedDataSourcePageLoadErrorHandler(pageId, this)
        // Captured by the completion callback below. It carries a page-0 error that should be
        // shown once the load ends without a list.
        var pageError: SmartDriveException? = null
        val pageLoad = Maybe.create<List<T>> { emitter ->
            try {
                val pageLoad = loadRange(startPosition, pageSize, ignoreTimelineInconsistency)
                when (pageLoad) {
                    is PageLoad.NoDataChange -> {
                        if (!sourcePagedList.isEmpty()) {
                            // The content stays as it is and no new list is published, but the
                            // page is recorded as checked against the network.
                            sourcePagedList.setPageLoadedFromNetworkWithoutChangingContent(pageId)
                        }
                        emitter.onComplete()
                    }

                    is PageLoad.Result<*> -> {
                        // don't set the list if it is an empty first page
                        if (!(pageId == 0 && pageLoad.list.isEmpty())) {
                            @Suppress("UNCHECKED_CAST")
                            sourcePagedList.setPage(pageId, pageLoad.list as List<T>, true)
                        }
                        // A clone is published so that background writes by other page loads
                        // cannot change the list the UI holds.
                        emitter.onSuccess(sourcePagedList.clone())
                    }
                }
                // Any successful page load clears all recorded failures, including those of other
                // pages.
                lastFailedPages.clear()
            } catch (e: Exception) {
                when (e) {
                    is SmartDriveException -> {
                        if (!emitter.isDisposed) {
                            lastFailedPages.add(pageId)
                            // Only page 0 errors surface in the UI. A connection error is shown
                            // unless `ignoreNetworkConnectionErrors` is set; every other error
                            // type is always shown.
                            if (pageId == 0 &&
                                (e.type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR && !ignoreNetworkConnectionErrors ||
                                        e.type != ErrorType.GENERAL_NETWORK_CONNECTION_ERROR)
                            ) {
                                pageError = e
                            }
                        }
                        emitter.onComplete()
                    }

                    is InterruptedIOException, is InterruptedException -> {
                        Timber.i("Interrupted page {$pageId} loading")
                        emitter.onComplete()
                    }

                    is TimelineHasChangedException -> {
                        Timber.d(e, "list changed while loading page {$pageId}")
                        if (!emitter.isDisposed) {
                            // After repeated inconsistent responses, later `loadRange` calls are
                            // told to ignore list size inconsistencies, so that retrying can end.
                            if (networkResponseInconsistencyDetector.incrementCounterAndAreManyResponsesInconsistent()) {
                                Timber.e(e, "Timeline response inconsistency detected")
                                ignoreTimelineInconsistency = true
                            }
                            // The check compares the value before the increment, so the 52nd
                            // exception since the last reset throws. The exception becomes
                            // `onError` and goes to `onPageLoadError`.
                            if (timelineHasChangedExceptionCounter++ > TIMELINE_HAS_CHANGED_INFINITE_LOOP_BREAKING_THRESHOLD) {
                                timelineHasChangedExceptionCounter = 0
                                throw (RuntimeException("TimelineHasChangedException was thrown more than the limit. Is it infinite loop?"))
                            }
                            // Reloads from the network while keeping the current list and last
                            // seen page. It also cancels all running requests through `onCleared`.
                            invalidateToRetry()
                        }
                        emitter.onComplete()
                    }

                    else -> {
                        if (!emitter.isDisposed) {
                            throw e
                        }
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A clean page response resets the inconsistency count that the
                    // `TimelineHasChangedException` branch increments.
                    networkResponseInconsistencyDetector.resetCounter()
                    Timber.d("Publishing new list for page $pageId New list size: ${it.size} sourcePagedList.isEmpty() ${it.isEmpty()}")
                    initialPageLoadingState.value = if (it.isEmpty()) LoadingState.EMPTY else LoadingState.DONE()
                    pagedList.value = it
                    runningRequests.remove(pageId)
                },
                { e ->
                    onPageLoadError.invoke(e)
                },
                {
                    Timber.d("Load page $pageId completed without publishing new page")
                    runningRequests.remove(pageId)
                    // Completing without a list (no change, error or interruption) still ends the
                    // loading indicator: a shown page 0 error stays, else it follows the current list.
                    initialPageLoadingState.value = pageError?.let { LoadingState.Error(it) }
                        ?: if (sourcePagedList.isEmpty()) LoadingState.EMPTY else LoadingState.DONE()
                })

        runningRequests[pageId] = pageLoad
    }

    /**
     * Positions are filtered and debounced downstream, so rapid scrolling only loads the window
     * around where scrolling settles.
     */
    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        scrollEventsEmitter.offer(Scroll(toPosition, scrollSpeed))
    }

    fun retryLastFailedPages() {
        // The queue is copied and cleared before retrying, so that failures of the retried loads
        // are recorded afresh.
        val lastFailedPagesIterator = lastFailedPages.toList().iterator()
        lastFailedPages.clear()
        lastFailedPagesIterator.forEach { failedPageId ->
            if (failedPageId == INITIAL_LOAD) {
                loadInitialPage()
            } else {
                loadPage(failedPageId)
            }
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    protected open fun invalidate(resetSyncPoint: Boolean,
                                  initializeFromNetworkOnly: Boolean,
                                  resetLastSeenPageId: Boolean,
                                  resetIgnoreTimelineInconsistency: Boolean,
                                  showPreview: Boolean) {
        Timber.d("invalidate(resetSyncPoint: $resetSyncPoint, initializeFromNetworkOnly: $initializeFromNetworkOnly, " +
                        "resetLastSeenPageId: $resetLastSeenPageId, resetIgnoreTimelineInconsistency: $resetIgnoreTimelineInconsistency, showPreview: $showPreview)")

        // The list is cleared only when a preview will be shown. Otherwise only its network flags
        // are cleared, so that the old content stays visible while pages are refetched.
        onCleared(resetLastSeenPageId, showPreview)
        initialize(
            showPreview = showPreview,
            publishNetworkOnly = initializeFromNetworkOnly,
            loadNetworkOnly = resetSyncPoint && initializeFromNetworkOnly
        )
        if (resetIgnoreTimelineInconsistency) {
            ignoreTimelineInconsistency = false
        }
    }

    /**
     * Full reset: clears the list and last seen page, re-enables inconsistency checks and starts
     * with a preview.
     */
    fun invalidateHard() =
        invalidate(resetSyncPoint = true, initializeFromNetworkOnly = false, resetLastSeenPageId = true, resetIgnoreTimelineInconsistency = true, showPreview = true)

    /**
     * Keeps the visible list and scroll position but publishes only network results and re-enables
     * inconsistency checks.
     */
    fun invalidateSoft() =
        invalidate(resetSyncPoint = true, initializeFromNetworkOnly = true, resetLastSeenPageId = false, resetIgnoreTimelineInconsistency = true, showPreview = false)

    /**
     * Used after a timeline change. Unlike `invalidateSoft`, it keeps
     * `ignoreTimelineInconsistency` so that a detected inconsistency stays ignored.
     */
    fun invalidateToRetry() =
        invalidate(resetSyncPoint = false, initializeFromNetworkOnly = true, resetLastSeenPageId = false, resetIgnoreTimelineInconsistency = false, showPreview = false)

    /**
     * The scroll subscription is cleared first, so no new page loads start while the running
     * requests are being cancelled.
     */
    fun onCleared(clearLastSeenPageId: Boolean = true, clearTheList: Boolean = true) {
        disposables.clear()
        cancelRequests()
        lastFailedPages.clear()
        if (clearLastSeenPageId) {
            lastSeenPageId = 0
        }
        if (clearTheList) {
            sourcePagedList.clear()
        } else {
            sourcePagedList.clearLoadedFromNetworkFlag()
        }
    }

    fun initialize(showPreview: Boolean = false, publishNetworkOnly: Boolean = false, loadNetworkOnly: Boolean = false) {
        if (showPreview)
            loadPreview()
        else
            loadInitialPage(
                publishNetworkOnly = publishNetworkOnly,
                loadNetworkOnly = loadNetworkOnly
            )
    }

    abstract fun updateSearchParams(timelineSearchParams: TimelineSearchParams = TimelineSearchParams())

    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    abstract fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<T>

    @Throws(SmartDriveException::class, InterruptedIOException::class, TimelineHasChangedException::class, ParseException::class)
    abstract fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad

    abstract fun loadPreview(loadSize: Int): List<T>

    /**
     * Local results are blocked only when `publishNetworkOnly` is true. For example, `(true,
     * false)` returns false, while `(false, false)` and `(true, true)` return true.
     */
    private fun canPublish(publishNetworkOnly: Boolean, isNetworkResult: Boolean) = !publishNetworkOnly || isNetworkResult

    /**
     * `mediaItemsCount` is nullable because the shortcut path copies the current LiveData value,
     * which may not be set.
     */
    private data class LoadInitialPageResult<T>(
        val list: List<T>,
        val publishInitialPageToUi: Boolean,
        val isStillLoading: Boolean,
        val mediaItemsCount: Int?
    )

    companion object {
        /**
         * A sentinel distinct from every page id and from the -1 initial-load key. Passing it to
         * `cancelOtherPageRequests` cancels everything.
         */
        private const val ALL_PAGES_AND_LOADS = -2
        private const val INITIAL_LOAD = -1
        /**
         * Caps the consecutive `TimelineHasChangedException` retries before the load fails instead
         * of retrying.
         */
        private const val TIMELINE_HAS_CHANGED_INFINITE_LOOP_BREAKING_THRESHOLD = 50
    }
}
