/*
 * Drives a share picker for one Resource and exposes every result through LiveData that the UI
 * observes. After initialize, it loads the apps that accept ACTION_SEND for plain-text links and,
 * for files only, the apps for the file's MIME type. maybeCreateAShare re-fetches the resource
 * from the repository and then picks one path: read the existing share, create one for a
 * container, or return an unshared placeholder for a file. Successful reads and creations update
 * the held resource copy and map the response to ShareDetailModel, while failures feed
 * shareCreationErrorLiveData and the blocking-dialog flag. Rx work subscribes on the io scheduler
 * and delivers on the main thread, and every subscription goes into one CompositeDisposable that
 * onCleared clears.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SharingPickerViewModel(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Makes initialize run only once per ViewModel, so a later call with a different resource is
     * ignored.
     */
    private var initialized = false
    /**
     * Set by initialize, so reading it earlier throws UninitializedPropertyAccessException; after
     * a share is created or read it is replaced by a copy with isShared true and updated expiry
     * and pin flags.
     */
    lateinit var resource: Resource
    /**
     * Clearing this in onCleared disposes pending streams so their callbacks no longer write to
     * the LiveData fields.
     */
    private val disposables = CompositeDisposable()

    val compatibleAppsForLinkLiveData = MutableLiveData<List<PickerItem>>()
    val compatibleAppsForBinaryLiveData = MutableLiveData<List<PickerItem>>()
    val openShareDetailsLiveData = SingleLiveData<Resource>()
    val canShowBlockingDialogLiveData = SingleLiveData<Boolean>()
    val shareDetailsLiveData = MutableLiveData<ShareDetailModel>()
    val sharingStateLiveData = MutableLiveData<SharingState>()
    val shareCreationErrorLiveData = SingleLiveData<ErrorType>()
    val launchActivityForSharingLinkLiveData = SingleLiveData<Pair<ShareDetailModel, PickerItem.AppItem>>()
    val downloadForSharingBinaryLiveData = SingleLiveData<Pair<Resource, PickerItem.AppItem>>()
    /**
     * Carries no value; it is fired with call() when a link app is tapped but there is no live
     * share to send.
     */
    val animateSettingButtonLiveData = SingleLiveData<Void>()

    fun initialize(res: Resource) {
        if (initialized) {
            return
        } else {
            initialized = true
        }

        this.resource = res

        // The first state follows the resource type: containers open in SEND_FOLDER_LINK, files in
        // SEND_FILE.
        canShowBlockingDialogLiveData.value = true
        sharingStateLiveData.value = if (res.isContainer) {
            SharingState.SEND_FOLDER_LINK
        } else {
            SharingState.SEND_FILE
        }
        // Has to come after resource is assigned, because initApplicationsLists reads
        // resource.isContainer and resource.mimeType.
        initApplicationsLists()
    }

    fun maybeCreateAShare() {
        // Uses the repository's copy of the resource, looked up by id and parent id, so the branch
        // below sees its current isShared flag rather than the one passed to initialize.
        val single = sharesRepository.getResourceForId(resource.resourceId, resource.parentResourceId)
            .flatMap { syncedRes ->
                when {
                    // Branch order matters: a shared resource is only read, even when it is a
                    // container, and only unshared containers get a share created automatically.
                    // An unshared file gets a placeholder with isShared false and fallbackData
                    // true, so a link for it needs onMakeShareableClicked.
                    syncedRes.isShared -> {
                        val syncedShareDetailMapper = SharingPickerViewModelShareDetailFallbackMapper(syncedRes)
                        getShareDetail(syncedRes).map(syncedShareDetailMapper)
                    }
                    syncedRes.isContainer -> createShare(syncedRes)
                    else -> Single.just(
                        Result.Success(
                            ShareDetailModel(name = syncedRes.name, isShared = false, fallbackData = true)
                        )
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            single
                .subscribe({ result: Result<ShareDetailModel, ShareError> ->
                    if (result is Result.Success) {
                        shareDetailsLiveData.value = result.data
                    } else if (result is Result.Error) {
                        // A failed read is reported as NO_INTERNET, and postValue delivers it
                        // after the synchronous dialog update below. A failed creation goes to
                        // handleLinkCreationError, which reports LINK_CREATION_FAILED.
                        if (result.error.operationType == OperationType.READING_SHARE) {
                            shareCreationErrorLiveData.postValue(ErrorType.NO_INTERNET)
                            canShowBlockingDialogLiveData.value = false
                        } else {
                            handleLinkCreationError(result.error.exception)
                        }
                    }
                }, { e ->
                    handleLinkCreationError(e)
                    // Only exceptions thrown inside the stream reach CrashInfo; Result.Error
                    // values are logged and shown but not reported.
                    CrashInfo.submitHandledCrash(e)
                })
        )
    }

    /**
     * Only the success path updates the held resource and sends the tracking call. A failure
     * becomes a ShareError tagged CREATING_SHARE.
     */
    private fun createShare(syncedRes: Resource): Single<Result<ShareDetailModel, ShareError>> =
        sharesRepository.createShareSingle(syncedRes)
            .map { result ->
                if (result is Result.Success) {
                    val shareExpirationDateMillis = result.data.expirationDate
                    val sharePin = result.data.pin
                    updateResourceWithShareInformation(
                        shareExpirationDateMillis,
                        !sharePin.isNullOrBlank()
                    )
                    trackShareCreation(resource)
                    Result.Success(mapNetworkResponseToShareDetailModel(result.data))
                } else if (result is Result.Error) {
                    Result.Error(ShareError(OperationType.CREATING_SHARE, result.error))
                } else {
                    // Anything that is neither Success nor Error throws inside map, so it reaches
                    // the subscriber's error callback instead of its success callback.
                    throw NoWhenBranchMatchedException()
                }
            }

    /**
     * Same mapping as createShare, but with no tracking call, and failures are tagged
     * READING_SHARE so callers can tell a read from a creation.
     */
    private fun getShareDetail(syncedRes: Resource): Single<Result<ShareDetailModel, ShareError>> =
        sharesRepository.getShareDetailSingle(syncedRes.resourceId)
            .map { result ->
                if (result is Result.Success) {
                    val shareExpirationDateMillis = result.data.expirationDate
                    val sharePin = result.data.pin
                    updateResourceWithShareInformation(
                        shareExpirationDateMillis,
                        !sharePin.isNullOrBlank()
                    )
                    Result.Success(mapNetworkResponseToShareDetailModel(result.data))
                } else if (result is Result.Error) {
                    Result.Error(ShareError(OperationType.READING_SHARE, result.error))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

    private fun initApplicationsLists() {
        Single.just(compatibleApps.getListOfCompatibleApps(Intent.ACTION_SEND, "text/plain"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .also {
                // The link list loads for every resource. The binary list below loads only for
                // non-containers, so compatibleAppsForBinaryLiveData is never set for folders.
                disposables.add(it.subscribe({ list ->
                    compatibleAppsForLinkLiveData.value = list
                }, { error ->
                    SharingPickerViewModelLinkAppsErrorLogger(error)
                }))
            }

        if (!resource.isContainer) {
            Single.just(
                compatibleApps.getListOfCompatibleApps(Intent.ACTION_SEND, resource.mimeType)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .also {
                    disposables.add(it.subscribe({ list ->
                        compatibleAppsForBinaryLiveData.value = list
                    }, { error ->
                        SharingPickerViewModelBinaryAppsErrorLogger(error)
                    }))
                }
        }
    }

    fun onSendLinkModeSelected() {
        // A null value, meaning no share details have arrived yet, fails this check and reports
        // NO_INTERNET instead of switching mode.
        if (shareDetailsLiveData.value?.fallbackData == true) {
            // A container selects SEND_FOLDER_LINK and a file selects SEND_LINK, as in the
            // initial mapping in initialize.
            sharingStateLiveData.value = if (resource.isContainer) {
                SharingState.SEND_FOLDER_LINK
            } else {
                SharingState.SEND_LINK
            }
        } else {
            shareCreationErrorLiveData.value = ErrorType.NO_INTERNET
        }
    }

    fun onSendFileModeSelected() {
        sharingStateLiveData.value = SharingState.SEND_FILE
    }

    fun onSettingsClicked() {
        openShareDetailsLiveData.value = resource
    }

    /**
     * Creates a share for the held resource without re-fetching it first. doFinally hides the
     * blocking dialog after success, error or disposal.
     */
    fun onMakeShareableClicked() {
        canShowBlockingDialogLiveData.postValue(true)
        sharesRepository.createShareSingle(resource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                canShowBlockingDialogLiveData.value = false
            }
            .also {
                disposables.add(it.subscribe({ result ->
                    if (result is Result.Success) {
                        val shareExpirationDateMillis = result.data.expirationDate
                        val sharePin = result.data.pin
                        updateResourceWithShareInformation(
                            shareExpirationDateMillis,
                            !sharePin.isNullOrBlank()
                        )
                        shareDetailsLiveData.value = mapNetworkResponseToShareDetailModel(result.data)
                        trackShareCreation(resource)
                    } else if (result is Result.Error) {
                        // The repository error is passed on directly, so this path always reports
                        // LINK_CREATION_FAILED and never NO_INTERNET.
                        handleLinkCreationError(result.error)
                    }
                }, { e ->
                    handleLinkCreationError(e)
                    CrashInfo.submitHandledCrash(e)
                }))
            }
    }

    /**
     * Re-reads the share details for the held resource; on a Result.Error it only logs, leaving
     * shareDetailsLiveData unchanged.
     */
    fun refreshSharingState() {
        canShowBlockingDialogLiveData.postValue(true)
        getShareDetail(resource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { canShowBlockingDialogLiveData.value = false }
            .subscribe({ result ->
                if (result is Result.Success) {
                    shareDetailsLiveData.value = result.data
                } else if (result is Result.Error) {
                    Timber.w(result.error.exception, "Failed to refresh state")
                }
            }, { error ->
                SharingPickerViewModelRefreshErrorReporter(error)
            })
            .also { disposables.add(it) }
    }

    fun onAppSupportingLinksSharingClicked(pickerItem: PickerItem.AppItem) {
        // Sending a link needs a share that is known to be unexpired: isExpired null (the unshared
        // placeholder) or true animates the settings button instead.
        if (shareDetailsLiveData.value?.isShared == true && shareDetailsLiveData.value?.isExpired == false) {
            launchActivityForSharingLinkLiveData.value = Pair(shareDetailsLiveData.value!!, pickerItem)
            // The chosen app is recorded only after the launch event is set, and only on the path
            // where a link is actually sent.
            compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
        } else {
            animateSettingButtonLiveData.call()
        }
    }

    /**
     * Sharing the file itself does not check share state; it hands the held resource and the app
     * to the download step.
     */
    fun onAppSupportingLinksSharingBinaryClicked(pickerItem: PickerItem.AppItem) {
        downloadForSharingBinaryLiveData.value = Pair(resource, pickerItem)
        compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
    }

    /**
     * Uses setValue, so it must run on the main thread; every caller invokes it from a subscriber
     * that observes on the main thread.
     */
    private fun handleLinkCreationError(error: Throwable) {
        Timber.w(error, "Link creation failed")
        canShowBlockingDialogLiveData.value = false
        shareCreationErrorLiveData.value = ErrorType.LINK_CREATION_FAILED
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Example: an unshared file gives name from the resource, isShared false, isExpired null,
     * writable null, shareUrl "-" and fallbackData true.
     */
    data class ShareDetailModel(
        val name: String,
        val isShared: Boolean,
        val isExpired: Boolean? = null,
        val shareUrl: String? = "-",
        val writable: Boolean? = null,
        val expiration: Long? = null,
        val fallbackData: Boolean = false
    )

    enum class SharingState {
        SEND_FILE,
        SEND_LINK,
        SEND_FOLDER_LINK
    }

    enum class ErrorType {
        NO_INTERNET,
        LINK_CREATION_FAILED
    }

    internal enum class OperationType {
        CREATING_SHARE,
        READING_SHARE
    }

    /**
     * Pairs the failed step with the repository exception so that maybeCreateAShare can choose
     * between NO_INTERNET and LINK_CREATION_FAILED.
     */
    internal data class ShareError(val operationType: OperationType, val exception: Exception)

    /**
     * The name comes from the held resource rather than the response. A null shareId throws at the
     * !! inside the map, which ends in the subscriber's error callback as LINK_CREATION_FAILED
     * plus a handled crash report.
     */
    private fun mapNetworkResponseToShareDetailModel(shareDetail: ShareDetail) =
        ShareDetailModel(
            name = resource.name,
            isShared = true,
            isExpired = shareExpirityDecider.isExpired(shareDetail.expirationDate),
            shareUrl = shareUrlConstructor.constructShareUrl(shareDetail.shareId!!),
            writable = shareDetail.writable,
            expiration = shareDetail.expirationDate,
            fallbackData = true
        )

    /**
     * Uses copy instead of mutating, so earlier holders of the old Resource are unaffected. A pin
     * of null, "" or "  " gives hasSharePin false.
     */
    private fun updateResourceWithShareInformation(shareExpirationDateMillis: Long, hasSharePin: Boolean) {
        resource = resource.copy(
            isShared = true,
            shareExpirationDateMillis = shareExpirationDateMillis,
            hasSharePin = hasSharePin
        )
    }

    /**
     * Example: for a folder the label is
     * "sharecontent=createshare&sharestate=read_withoutpin_withoutlifetime&type=folder"; only the
     * type part depends on the resource.
     */
    private fun trackShareCreation(resource: Resource) {
        val pixelLabels = "$PIXEL_LABEL_SHARECONTENT=createshare" +
            "&$PIXEL_LABEL_SHARESTATE=" + "read" + '_' + "withoutpin" + '_' + "withoutlifetime" +
            "&$PIXEL_LABEL_TYPE=" + (if (resource.isContainer) "folder" else "file")

        tracker.callTracker(TrackerSection.SHARE_SAVE, pixelLabels)
    }

    companion object {

        /**
         * These are the keys of the key=value pairs that trackShareCreation joins with '&'.
         */
        private const val PIXEL_LABEL_SHARECONTENT = "sharecontent"
        private const val PIXEL_LABEL_SHARESTATE = "sharestate"
        private const val PIXEL_LABEL_TYPE = "type"
    }
}
