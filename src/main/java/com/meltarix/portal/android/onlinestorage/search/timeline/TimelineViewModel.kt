/*
 * Turns the paged timeline from a PagedDataSource into LiveData for the screen, and turns user
 * actions on ResourceLight items into SingleLiveData events that carry full Resource objects.
 * Trash and rename run on the io scheduler; on success they reload the timeline, and on failure
 * they publish the Throwable through error. initialize must run before anything else. It
 * subscribes to container events (account, folder and timeline changes, rename results,
 * connectivity) in one CompositeDisposable, then starts either regular loading or search mode.
 * onCleared undoes those subscriptions and the forever observer on loadingState.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The default scope uses the main dispatcher with a SupervisorJob, so a failure in one launched
 * coroutine does not cancel its siblings or the scope.
 */
class TimelineViewModel(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob())
) : ViewModel() {

    /**
     * Lets initialize run only once, so a second call adds neither duplicate subscriptions nor a
     * second forever observer on loadingState.
     */
    private var initialized: Boolean = false
    /**
     * Filled by failed moveToTrash or rename calls, and by load errors that
     * httpConnectionErrorObserver maps from loadingState.
     */
    val error = SingleLiveData<Throwable>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val pclMessage = SingleLiveData<Optional<PCLMessage>>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    /**
     * Taken directly from the opener decider, so the results of open() show up here without this
     * class writing to it.
     */
    val viewFile: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.getOpenState()
    val startShareDialog = SingleLiveData<Resource>()
    val startSearch = SingleLiveData<Boolean>()
    val accountChanged = SingleLiveData<Boolean>()
    val clearSelection = SingleLiveData<Void>()
    /**
     * Every list the data source emits passes through addFooter. LiveData map only computes while
     * the result has an active observer, so without one its value stays null and
     * getLoadedResources returns an empty list.
     */
    val pagedResources: LiveData<List<TimelineItem>> =
        timelineDataSource.pagedList.map {
            addFooter(it) }
    /**
     * This is the data source's own MutableLiveData, so the LOADING values written here change the
     * state the data source also reports.
     */
    val loadingState: MutableLiveData<LoadingState> = timelineDataSource.initialPageLoadingState
    val legend: LiveData<LegendState> = timelineDataSource.legendState
    val spotlightShow = SingleLiveData<SpotlightManager.Spotlight>()
    val mediaItemCount: LiveData<Int> = timelineDataSource.mediaItemsCount

    private val disposables = CompositeDisposable()

    /**
     * Only Error states matter here. SmartDriveExceptions pass through unchanged, and any other
     * exception is replaced by a SmartDriveException with NETWORK_RESPONSE_UNKNOWN_ERROR, so this
     * path only ever posts SmartDriveException.
     */
    private val httpConnectionErrorObserver = Observer<LoadingState> { loadingStateInterrupt ->
        if (loadingStateInterrupt is LoadingState.Error) {
            if (loadingStateInterrupt.exception is SmartDriveException) {
                error.postValue(loadingStateInterrupt.exception)
            } else {
                error.postValue(
                    SmartDriveException(
                        ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR
                    )
                )
            }
        }
    }

    /**
     * showPreview is used only for the regular timeline, and timelineSearchParams only for search.
     */
    fun initialize(
        showPreview: Boolean,
        timelineType: TimelineType,
        timelineSearchParams: TimelineSearchParams? = null
    ) {
        if (!initialized) {
            initialized = true
            observeAccountChanges()
            observeFolderChanges()
            observeTimelineChanges()
            observeRenameDialog()
            observeInternetConnectivityAndRetryFailedPagesWhenConnected()
            // The regular type loads at once. The search type subscribes to the search bus. With
            // initial params it marks LOADING and loads them; with null params nothing loads until
            // the first bus event arrives. Any other type only gets the observers.
            if (timelineType == TimelineType.TIMELINE_REGULAR) {
                timelineDataSource.initialize(showPreview)
            } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
                observeTimelineSearchParamChanges()
                timelineSearchParams?.let {
                    loadingState.value = LoadingState.LOADING()
                    timelineDataSource.updateSearchParams(it)
                }
            }
            // This forever observer is not tied to any lifecycle, so onCleared must remove it.
            loadingState.observeForever(httpConnectionErrorObserver)
        }
    }

    /**
     * The spotlight lookup runs on the io scheduler and its result is set on the main thread.
     * Exceptions other than InterruptedException thrown inside create reach the error callback
     * below.
     */
    fun maybeShowTimelineSpotlight() {
        disposables.add(
            Maybe.create<SpotlightManager.Spotlight> { emitter ->
                try {
                    val spotlightToShow = spotlightManager.getSpotlightToShow(
                        setOf(
                            SpotlightManager.Spotlight.GEO_SEARCH,
                            SpotlightManager.Spotlight.FAB
                        )
                    )
                    // A null result means no spotlight is due, so the Maybe completes without
                    // emitting and spotlightShow stays unchanged.
                    if (spotlightToShow != null) {
                        emitter.onSuccess(spotlightToShow)
                    } else {
                        emitter.onComplete()
                    }
                } catch (exception: InterruptedException) {
                    // An interrupted lookup ends quietly as an empty completion, not as an error.
                    emitter.onComplete()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ spotlight ->
                    spotlightShow.value = spotlight
                }, {
                    // Errors from the spotlight lookup are passed to the error reporter instead
                    // of reaching the global Rx error handler.
                    TimelineViewModelSpotlightErrorReporter(it)
                })
        )
    }

    /**
     * Unlike reloadPhotoTimeline, this sets no LOADING state before invalidating, and it uses the
     * hard invalidation.
     */
    fun onAccountChanged() {
        timelineDataSource.invalidateHard()
        clearSelection.call()
    }

    /**
     * LOADING is set before the soft invalidation, so the loading state is already current when
     * new pages start arriving. Folder changes, timeline changes and successful trash or rename
     * all lead here.
     */
    fun reloadPhotoTimeline() {
        loadingState.value = LoadingState.LOADING()
        timelineDataSource.invalidateSoft()
        clearSelection.call()
    }

    /**
     * The Boolean returned by CompositeDisposable.add is ignored by initialize.
     */
    private fun observeTimelineChanges(): Boolean {
        return disposables.add(
            containerEvents.timelineAlteredObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reloadPhotoTimeline()
                }, {
                    TimelineViewModelTimelineChangesErrorReporter(it)
                })
        )
    }

    /**
     * Subscribed only in search mode. Each event replaces the search params of the shared data
     * source.
     */
    private fun observeTimelineSearchParamChanges(): Boolean {
        return disposables.add(
            timelineSearchEventBus.events
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each new set of search params resets the loading state, reloads the data and
                    // clears the selection, so a selection from the old results does not carry
                    // over.
                    loadingState.value = LoadingState.LOADING()
                    timelineDataSource.updateSearchParams(it)
                    clearSelection.call()
                }, {
                    TimelineViewModelSearchParamChangesErrorReporter(it)
                })
        )
    }

    /**
     * Only dialog results tagged with RENAME_DIALOG_EVENT_BUS_TAG reach this subscriber. A
     * SuccessCreating result is ignored, because this screen only renames.
     */
    private fun observeRenameDialog() {
        disposables.add(
            containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
                .subscribe({ result ->
                    when (result) {
                        is ResourceNameDialogResult.SuccessRenaming -> rename(result.resourceToRename, result.newName)
                        is ResourceNameDialogResult.Error -> renameError.value = result.error
                        is ResourceNameDialogResult.SuccessCreating -> {
                        }
                    }
                }, {
                    TimelineViewModelRenameDialogErrorLogger(it)
                })
        )
    }

    /**
     * postValue lets the event be delivered from whatever thread the account observable emits on,
     * since no scheduler is set here.
     */
    private fun observeAccountChanges() {
        disposables.add(
            containerEvents.accountSelectedObservable()
                .subscribe({
                    accountChanged.postValue(true)
                }, {
                    TimelineViewModelAccountChangesErrorReporter(it)
                })
        )
    }

    private fun observeFolderChanges() {
        disposables.add(
            containerEvents.folderChangesObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reloadPhotoTimeline()
                }, {
                    TimelineViewModelFolderChangesErrorReporter(it)
                })
        )
    }

    /**
     * Only a present message is posted, so an empty Optional leaves pclMessage untouched. Any
     * exception is logged and reported as a handled crash, not rethrown.
     */
    fun displayPcl() {
        viewModelScope.launch {
            try {
                pclProvider.getMessageToDisplay(
                    PCLDisplayFilterValidator(PclLocation.TIMELINE)).let {
                    if (it.isPresent) {
                        pclMessage.postValue(it)
                    }
                }
            } catch (exception: Exception) {
                Timber.w(exception, "Failed to fetch the pcl to display it")
                CrashInfo.submitHandledCrash(
                    exception,
                    "Failed to fetch the pcl to display"
                )
            }
        }
    }

    /**
     * There is no observeOn, so retryLastFailedPages runs on the io thread. Only events that pass
     * the availability filter start a retry.
     */
    private fun observeInternetConnectivityAndRetryFailedPagesWhenConnected() {
        disposables.add(
            containerEvents.internetConnectivityObservable()
                .subscribeOn(Schedulers.io())
                .filter { TimelineViewModelConnectivityAvailableFilter(it) }
                .subscribe(
                    {
                        timelineDataSource.retryLastFailedPages()
                    },
                    {
                        TimelineViewModelConnectivityErrorReporter(it)
                    }
                )
        )
    }

    /**
     * Scroll position and speed are passed through unchanged to the data source.
     */
    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        timelineDataSource.onListScrolled(toPosition, scrollSpeed)
    }

    /**
     * Converts each light item to a Resource, so the copy target receives full resources.
     */
    fun openCopyActivity(resources: Collection<ResourceLight>) {
        copyActivity.value = resources.map { it.toResource() }
    }

    fun openMoveActivity(resources: Collection<ResourceLight>) {
        moveActivity.value = resources.map { it.toResource() }
    }

    /**
     * The conversion happens inside the callable, so it also runs on the io scheduler. Success
     * reloads the timeline so trashed items disappear; failure is logged and published through
     * error.
     */
    fun moveToTrash(resources: Collection<ResourceLight>) {
        disposables.add(
            Completable.fromCallable {
                val resourcesList = resources.map { it.toResource() }
                resourceRepository.moveToTrash(resourcesList)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("moveToTrash finished successfully")
                        reloadPhotoTimeline()
                    },
                    {
                        Timber.w(it, "Error in moveToTrash")
                        error.value = it
                    })
        )
    }

    /**
     * The dialog's result comes back through observeRenameDialog, which then calls rename.
     */
    fun openRenameDialog(resource: ResourceLight) {
        renameDialog.value = resource.toResource()
    }

    fun openResourceBrowserActivity(resource: ResourceLight) {
        resourceBrowserWithScrollingActivity.value = resource.toResource()
    }

    fun startShareDialog(resource: ResourceLight) {
        startShareDialog.value = resource.toResource()
    }

    /**
     * Along with the chosen item, the opener receives every resource currently loaded in the list,
     * plus the item's parent id.
     */
    fun open(resource: ResourceLight) {
        resourceOpenerDecider.handleResource(
            resource = resource.toResource(),
            resources = getLoadedResources(),
            parentResourceId = resource.parentResourceId,
            fileOpenScreen = FileOpenScreen.TIMELINE
        )
    }

    /**
     * Runs on the scope's dispatcher, the main one by default. It emits true or false depending on
     * whether geo data has been extracted for the selected account.
     */
    fun startSearch() {
        viewModelScope.launch {
            val selectedAccountId = onlineStorageAccountManager.selectedAccountId
            startSearch.value = userInfoRepository.isGeoDataExtracted(selectedAccountId)
        }
    }

    /**
     * Keeps only TimelineItem.Resource entries, dropping footers and other item kinds. It returns
     * an empty list when pagedResources has no value.
     */
    private fun getLoadedResources(): List<ResourceLight> {
        val selectedList = mutableListOf<ResourceLight>()
        for (item in pagedResources.value?.toList() ?: listOf()) {
            if (item is TimelineItem.Resource) {
                selectedList.add(item.resource)
            }
        }
        return selectedList
    }

    /**
     * Mirrors moveToTrash: the repository call runs on io, success reloads the timeline, and
     * failure sets error on the main thread.
     */
    private fun rename(resource: Resource, newName: String) {
        disposables.add(
            Completable.fromCallable { resourceRepository.rename(resource, newName) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Rename finished successfully")
                        reloadPhotoTimeline()
                    },
                    {
                        Timber.w(it, "Error while renaming")
                        error.value = it
                    })
        )
    }

    /**
     * Both the input and the list handed to the transfer helper are sets of resources.
     */
    fun downloadFilesWithDownloadManager(selectedItems: Set<ResourceLight>) {
        transferHelper.startDownload(selectedItems.map { it.toResource() }.toSet())
    }

    companion object {
        const val RENAME_DIALOG_EVENT_BUS_TAG = "timeline"
        /**
         * Used only by addFooter as the minimum total count before a footer can appear.
         */
        private const val PAGE_SIZE_HALVED = 30
    }

    // Appends a footer carrying the total media count once the list outgrows it
    private fun addFooter(list: List<TimelineItem>): List<TimelineItem> {
        // A missing count becomes 0, so no footer is added until the data source reports a count.
        val totalItemCount = timelineDataSource.mediaItemsCount.value ?: 0
        val loadedItemCount = list.size

        // Both conditions are strict. With a total of 100, a 101-item list gets a footer whose
        // itemsCount is 100 and whose timestamp is the last item's, while a 100-item list does
        // not. A total of 20 never gets a footer, since 20 is not above 30. The conditions also
        // mean the list is non-empty whenever last() is called.
        return if (loadedItemCount > totalItemCount && totalItemCount > PAGE_SIZE_HALVED) {
            list + TimelineItem.Footer(
                timestamp = list.last()?.timestamp ?: 0,
                itemsCount = totalItemCount
            )
        } else {
            list
        }
    }

    /**
     * clear disposes every Rx subscription and keeps the container usable. The data source is then
     * cleared, and the forever observer is removed so it no longer holds this ViewModel.
     */
    override fun onCleared() {
        disposables.clear()
        timelineDataSource.onCleared()
        loadingState.removeObserver(httpConnectionErrorObserver)
    }
}
