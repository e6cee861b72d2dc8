/*
 * Runs the search screen's state and actions. Queries from search() go into a processor that
 * subscribeToSearch() throttles, runs on the io scheduler and turns into SearchState values;
 * publishState() then pushes only the changed fields to LiveData on the main thread. Rename and
 * trash run on io and, when they succeed, re-offer the last query so the list refreshes.
 * Navigation requests are set on SingleLiveData fields for the view to act on. Queries sent before
 * subscribeToSearch() runs reach no subscriber and are lost.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.Unique
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The throttle scheduler can be replaced, for example with a test scheduler, so the 300 ms window
 * can be driven without real time passing.
 */
class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val throttleScheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * The interval is the throttle window in milliseconds; the tag picks out the rename-dialog
     * results meant for this screen.
     */
    companion object {
        private const val BETWEEN_SEARCHES_INTERVAL = 300L
        const val RENAME_DIALOG_EVENT_BUS_TAG = "search"
    }

    /**
     * A data class, so two queries with the same phrase and folder are equal.
     */
    private data class SearchQuery(
        val searchPhrase: String,
        val folderResourceId: String
    )

    /**
     * Set only from publishState, and only when the value changes.
     */
    val resources = MutableLiveData<List<Resource>>()
    val loadingState = MutableLiveData<LoadingState>()
    val error = SingleLiveData<Throwable>()
    val queryHint = SingleLiveData<String>()
    val renameError = SingleLiveData<ResourceNameError>()

    /**
     * Set directly by the open* methods; the view observes them to show the matching dialog or
     * screen.
     */
    val renameDialog = SingleLiveData<Resource>()
    val startShareDialog = SingleLiveData<Resource>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    /**
     * Comes from the decider, so file-open results reach the view without passing through this
     * class.
     */
    val viewFile: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.getOpenState()
    val startShareDetailsActivity = SingleLiveData<Resource>()

    /**
     * A PublishProcessor does not replay, so a query offered while nothing is subscribed is
     * dropped.
     */
    private val searchPublishProcessor: PublishProcessor<SearchQuery> = PublishProcessor.create()

    private val disposables = CompositeDisposable()

    /**
     * The last published state. It is the base every new state is built from, and open() reads its
     * result list.
     */
    private var searchState = SearchState()

    /**
     * Written by search() and read by redoLastSearch() after io work completes. Its first value is
     * an empty phrase in the root folder, so a redo before any search yields an EMPTY state.
     */
    @Volatile
    private var lastSearchQuery =
        SearchQuery(searchPhrase = "", folderResourceId = SmartDriveCommunicator.getAliases().root)

    fun search(searchPhrase: String, folderResourceId: String) {
        /**
         * Stored before offering so that a later redo repeats exactly this query.
         */
        lastSearchQuery = SearchQuery(searchPhrase = searchPhrase, folderResourceId = folderResourceId)
        searchPublishProcessor.offer(lastSearchQuery)
    }

    private fun redoLastSearch() {
        // Goes through the same throttle and switchMap, so a refresh also cancels any search still
        // in flight.
        searchPublishProcessor.offer(lastSearchQuery)
    }

    /**
     * Looks up the folder's name on io and publishes it as the hint on the main thread.
     */
    fun setQueryHint(resourceId: String) {
        disposables += Single.fromCallable {
            resourceRepository.getResourceName(resourceId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    queryHint.value = it
                },
                {
                    Timber.e(it, "Error executing setQueryHint()")
                    // On failure the hint falls back to an empty string so the view still receives
                    // a value.
                    queryHint.value = ""
                    Timber.d(it)
                }
            )
    }

    /**
     * Does the setup only while disposables is empty, so calling it again after setup adds no
     * duplicate subscriptions.
     */
    fun subscribeToSearch() {
        if (disposables.size() == 0) {
            // throttleLast emits only the newest query in each 300 ms window, so typing "abc"
            // quickly sends one request for "abc". switchMap cancels the earlier request when a
            // newer query arrives, so older results are not shown. onBackpressureLatest drops
            // stale states if the main thread falls behind.
            disposables += searchPublishProcessor
                .throttleLast(BETWEEN_SEARCHES_INTERVAL, TimeUnit.MILLISECONDS, throttleScheduler)
                .observeOn(Schedulers.io())
                .switchMap { searchForPhraseInFolder(it) }
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.publishState(it) },
                    SearchViewModelSearchErrorReporter
                )

            // Reacts only to events carrying this screen's tag. A successful rename runs through
            // rename(), which refreshes the results.
            disposables += containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG).subscribe({
                when (it) {
                    is ResourceNameDialogResult.SuccessRenaming -> rename(it.resourceToRename, it.newName)
                    is ResourceNameDialogResult.Error -> renameError.value = it.error
                    // should never happen, in the case of search activity we are not creating folders
                    is ResourceNameDialogResult.SuccessCreating -> Unit
                }
            },
                SearchViewModelRenameEventsErrorLogger
            )
        }
    }

    /**
     * Builds a stream that emits LOADING first, then one result state. A failure becomes an Error
     * state, so the outer stream in subscribeToSearch() does not end.
     */
    private fun searchForPhraseInFolder(query: SearchQuery): Flowable<SearchState> {
        return Flowable.fromCallable {
            // A phrase must have at least two characters and must not be blank. "a" and "   " give
            // an empty list without a network call and end as EMPTY; " ab" is sent as it is.
            if (query.searchPhrase.length > 1 && !query.searchPhrase.isBlank()) {
                searchRepository.searchInNetwork(query.searchPhrase, query.folderResourceId)
            } else {
                Collections.emptyList<Resource>()
            }
        }.subscribeOn(Schedulers.io())
            .map {
                // The builder starts from the current state, so any field that is not set keeps
                // its previous value.
                SearchState.Builder(searchState)
                    .setResources(it)
                    .setState(if (it.isEmpty()) LoadingState.EMPTY else LoadingState.DONE())
                    .build()
            }.startWith(
                SearchState.Builder(searchState)
                    .setState(LoadingState.LOADING())
                    .build()
            )
            .onErrorReturn {
                Timber.w(it, "Error in search request")
                // publishState compares the exception field with the previous one to decide
                // whether to report it through error.
                SearchState.Builder(searchState)
                    .setState(LoadingState.Error(it))
                    .setException(Unique(it))
                    .build()
            }
    }

    fun openCopyActivity(resources: Collection<Resource>) {
        copyActivity.value = resources
    }

    fun openMoveActivity(resources: Collection<Resource>) {
        moveActivity.value = resources
    }

    fun openShareDialog(resource: Resource) {
        startShareDialog.value = resource
    }

    fun openShareDetails(resource: Resource) {
        startShareDetailsActivity.value = resource
    }

    /**
     * If the move succeeds, the search is repeated so trashed items drop out of the list; a
     * failure goes to error.
     */
    fun moveToTrash(resources: Collection<Resource>) {
        disposables += Completable.fromCallable {
            resourceRepository.moveToTrash(resources)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Resource successfully moved to the trash")
                redoLastSearch()
            }, {
                Timber.w(it, "Error in moving resource to the trash")
                error.value = it
            })
    }

    fun openRenameDialog(resource: Resource) {
        renameDialog.value = resource
    }

    fun openResourceBrowserActivity(resource: Resource) {
        resourceBrowserWithScrollingActivity.value = resource
    }

    /**
     * A container opens in the browser screen. For a file, the decider also gets the current
     * result list and the file's parent id.
     */
    fun open(resource: Resource, bypassMalwareDialog: Boolean = true) {
        if (resource.isContainer) {
            resourceBrowserActivity.value = resource
        } else {
            resourceOpenerDecider.handleResource(
                resource,
                searchState.resources,
                parentResourceId = resource.parentResourceId,
                bypassMalwareDialog = bypassMalwareDialog,
                fileOpenScreen = FileOpenScreen.SEARCH
            )
        }
    }

    /**
     * Same flow as moveToTrash: io work, then a refresh on success or the error on failure.
     */
    fun rename(resource: Resource, newName: String) {
        disposables += Completable.fromCallable {
            resourceRepository.rename(resource, newName)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Rename finished successfully")
                redoLastSearch()
            }, {
                Timber.w(it, "Error while renaming")
                error.value = it
            })
    }

    /**
     * Runs on the main thread because of observeOn in subscribeToSearch. Example: LOADING followed
     * by DONE with an unchanged list updates only loadingState.
     */
    private fun publishState(newSearchState: SearchState) {
        Timber.d("publishState(): %s", newSearchState)

        // Diff-based publishing to avoid unnecessary updates
        if (searchState.exception != newSearchState.exception) {
            error.value = newSearchState.exception?.get()
        }
        if (searchState.state != newSearchState.state) {
            loadingState.value = newSearchState.state
        }
        if (searchState.resources != newSearchState.resources) {
            resources.value = newSearchState.resources
        }

        // Saved after the comparisons so the next call compares against this state.
        searchState = newSearchState
    }

    /**
     * Hands the selection to the transfer helper without touching the search state.
     */
    fun downloadFilesToDownloadFolder(selectedItems: Set<Resource>) {
        transferHelper.startDownload(selectedItems)
    }

    /**
     * Disposing ends the search stream, the rename-event subscription and any io work still
     * pending.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
