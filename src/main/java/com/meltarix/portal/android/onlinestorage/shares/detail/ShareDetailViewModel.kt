/*
 * Drives the share detail screen: it creates a share for an item that is not yet shared or loads
 * the existing share, then lets the user change permissions, PIN and expiry date, or stop sharing.
 * Every action builds a new ShareDetailState from the current one with its Builder and hands it to
 * publishState. publishState compares each field with the previous state and pushes only the
 * changed, non-null values into the matching LiveData the screen observes. Repository calls run
 * through RxJava and deliver results on the main thread, and every subscription goes into one
 * CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.detail.PinDialogState.HideDialog
import com.meltarix.portal.android.onlinestorage.shares.detail.PinDialogState.ReadableShare
import com.meltarix.portal.android.onlinestorage.shares.detail.PinDialogState.WritableShare
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidator.Companion.checkPermissionPinValidity
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.VALID_PIN
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.Unique

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Takes the repository for share calls, helpers for the share URL and the expiry check, the
 * confirmation dialog event bus, app settings for the global push switch, and the tracker for
 * usage events.
 */
class ShareDetailViewModel(
    private val sharesRepository: SharesRepository,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Guards initialize so the first load and the preference subscription happen once per
     * ViewModel instance, even if the screen calls initialize again after being recreated.
     */
    private var isViewModelInitialized = false

    private val shareUri = MutableLiveData<String>()
    val shareUriLiveData: LiveData<String> = shareUri

    private val generalError = SingleLiveData<ErrorType>()
    val generalErrorLiveData: LiveData<ErrorType> = generalError

    private val createShareError = MutableLiveData<ErrorType>()
    val createShareErrorLiveData: LiveData<ErrorType> = createShareError

    private val showPermission = MutableLiveData<SharePermissions>()
    val showPermissionLiveData: LiveData<SharePermissions> = showPermission

    private val expirationDate = MutableLiveData<Long>()
    val expirationDateLiveData: LiveData<Long> = expirationDate

    private val stateIndicator = MutableLiveData<ShareDetailActivity.IndicatorState>()
    val stateIndicatorLiveData: LiveData<ShareDetailActivity.IndicatorState> = stateIndicator

    /**
     * Starts as VALID_PIN, so observers see a valid PIN state before any permission check has run.
     */
    private val permissionPinValidity = MutableLiveData<Unique<SharePermissionPinValidity>>(Unique(VALID_PIN))
    val permissionPinValidityLiveData: LiveData<Unique<SharePermissionPinValidity>> = permissionPinValidity

    private val finishOnSuccess = MutableLiveData<Boolean>()
    val finishOnSuccessLiveData: LiveData<Boolean> = finishOnSuccess

    private val pinDialog = SingleLiveData<PinDialogState>()
    val pinDialogLivedata: LiveData<PinDialogState> = pinDialog

    private val stopShareConfirmationDialog = MutableLiveData<ConfirmationDialogEvent>()
    val stopShareConfirmationDialogLiveData: LiveData<ConfirmationDialogEvent> = stopShareConfirmationDialog

    /**
     * Holds false until the push preference stream emits its first value.
     */
    private val notificationGloballyEnabled = MutableLiveData(false)
    val notificationGloballyEnabledLiveData: LiveData<Boolean> = notificationGloballyEnabled

    private val disposables = CompositeDisposable()
    /**
     * Last published state, replaced only at the end of publishState, so each diff there compares
     * against what observers have already received.
     */
    private var state = ShareDetailState()

    /**
     * Call once with the resource the screen shows; later calls with another resource are ignored,
     * and requestShareDetail must be used for reloads.
     */
    fun initialize(shareItem: Resource) {
        if (!isViewModelInitialized) {
            isViewModelInitialized = true
            requestShareDetail(shareItem)
            observerGlobalNotificationState()
        }
    }

    /**
     * Mirrors the global push setting into LiveData on the main thread; errors go to the given
     * reporter rather than ending in an unhandled error.
     */
    private fun observerGlobalNotificationState() {
        disposables.add(
            appSettingsPreferences
                .pushEnabledObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { notificationGloballyEnabled.value = it },
                    ShareDetailViewModelPushEnabledErrorReporter
                )
        )
    }

    /**
     * Stores the resource and switches to LOADING first, so both branches below read the resource
     * from the state that publishState has just made current.
     */
    fun requestShareDetail(shareItem: Resource) {
        val newState = ShareDetailState.Builder(state)
            .setResource(shareItem)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING)
            .build()
        publishState(newState)

        // An unshared item gets a new share, while a shared one only needs its details fetched.
        if (!shareItem.isShared) {
            createShare(state)
        } else {
            fetchShareDetail(state)
        }
        // Subscribes to stop-share dialog events again on each run, adding one more subscription
        // to the disposables.
        observeStopShareConfirmationDialog()
    }

    /**
     * Runs the blocking createShare call on the io scheduler; both the Result.Error branch and a
     * thrown error end in ERROR with a create-share error and a hidden PIN dialog, but only the
     * thrown case is reported as a handled crash.
     */
    private fun createShare(state: ShareDetailState) {
        disposables.add(
            Single.fromCallable { sharesRepository.createShare(state.resource) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Result<ShareDetail, Exception> ->
                        if (result is Result.Success) {
                            // Builds on the snapshot passed in when the call started, not on
                            // whatever state holds when the result arrives.
                            publishState(createShareDetailStateBasedOnNewShareDetail(state, result.data))
                        } else if (result is Result.Error) {
                            val exception = result.error
                            publishState(createShareErrorState(state, exception))
                            Timber.w(exception)
                        }
                    },
                    { throwable ->
                        publishState(createShareErrorState(state, throwable))
                        CrashInfo.submitHandledCrash(throwable)
                    }
                )
        )
    }

    /**
     * Returns the type carried by a SmartDriveException when it has one; any other throwable, or
     * one without a type, is reported as a handled crash and mapped to UNKNOWN.
     */
    private fun mapErrorType(throwable: Throwable): ErrorType {
        val type = ErrorType.UNKNOWN

        if (throwable is SmartDriveException) {
            val exception = throwable as SmartDriveException
            if (exception.type != null) {
                return exception.type
            }
        }
        CrashInfo.submitHandledCrash(throwable, "exception not mapped for user")
        return type
    }

    /**
     * Used for failures of fetch, update and stop calls; the error goes to generalError, while
     * create failures use createShareErrorState so the screen can tell the two apart.
     */
    private fun createGeneralErrorState(
        oldState: ShareDetailState,
        throwable: Throwable
    ): ShareDetailState {
        return ShareDetailState.Builder(oldState)
            .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
            .setShowPinDialog(Unique(HideDialog))
            .setGeneralError(Unique(mapErrorType(throwable)))
            .build()
    }

    private fun createShareErrorState(oldState: ShareDetailState, throwable: Throwable): ShareDetailState {
        return ShareDetailState.Builder(oldState)
            .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
            .setShowPinDialog(Unique(HideDialog))
            .setCreateShareError(Unique(mapErrorType(throwable)))
            .build()
    }

    /**
     * Needs a non-null shareId. Example: if the constructor returns "" or null, the detail and
     * writable flag are still stored, but the indicator becomes ERROR with an UNKNOWN create-share
     * error instead of DONE with a URL.
     */
    private fun createShareDetailStateBasedOnNewShareDetail(oldState: ShareDetailState, shareDetail: ShareDetail): ShareDetailState {
        val shareUrl = shareUrlConstructor.constructShareUrl(shareDetail.shareId!!)
        if (!shareUrl.isNullOrEmpty()) {
            return ShareDetailState.Builder(oldState)
                .setShareDetail(shareDetail)
                .setSpinnerWritable(shareDetail.writable)
                .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                .setShareUrl(shareUrl)
                .build()
        } else {
            return ShareDetailState.Builder(oldState)
                .setShareDetail(shareDetail)
                .setSpinnerWritable(shareDetail.writable)
                .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
                .setCreateShareError(Unique(ErrorType.UNKNOWN))
                .build()
        }
    }

    /**
     * Each event with this tag is copied into the state; publishState forwards it only when it
     * differs from the stored event.
     */
    private fun observeStopShareConfirmationDialog() {
        disposables.add(
            confirmationDialogEventBus
                .getEvents("STOP_SHARE_CONFIRMATION_DIALOG_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        val newState = ShareDetailState.Builder(state)
                            .setStopShareConfirmationDialogEvent(event)
                            .build()
                        publishState(newState)
                    },
                    ShareDetailViewModelStopShareDialogErrorLogger
                )
        )
    }

    /**
     * Publishing LOADING here adds nothing after requestShareDetail, because publishState sees
     * LOADING equal to LOADING and emits nothing for the indicator.
     */
    private fun fetchShareDetail(state: ShareDetailState) {
        val newState = ShareDetailState.Builder(state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING)
            .build()
        publishState(newState)

        // A successful fetch goes through the same builder as a new share, so URL and permissions
        // are set the same way in both paths.
        disposables.add(
            sharesRepository.getShareDetailSingle(state.resource.resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Result<ShareDetail, Exception> ->
                        if (result is Result.Success) {
                            publishState(createShareDetailStateBasedOnNewShareDetail(state, result.data))
                        } else if (result is Result.Error) {
                            val exception = result.error
                            publishState(createGeneralErrorState(state, exception))
                            Timber.w(exception, "Was not able to fetch the Share information")
                        }
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(state, throwable))
                        CrashInfo.submitHandledCrash(throwable)
                    }
                )
        )
    }

    /**
     * On success the state asks the screen to finish; on failure it shows a general error, hides
     * the PIN dialog and logs the throwable.
     */
    fun requestStopSharing(shareItem: Resource) {
        val newState = ShareDetailState.Builder(state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING).build()
        publishState(newState)

        // There is no subscribeOn here, so the work runs on whatever scheduler the repository's
        // stopSharing stream uses.
        disposables.add(
            sharesRepository.stopSharing(shareItem.resourceId, shareItem.parentResourceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val resultState = ShareDetailState.Builder(state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                            .setFinishOnSuccess(true)
                            .build()
                        publishState(resultState)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(state, throwable))
                        Timber.e(throwable)
                    }
                )
        )
    }

    @JvmOverloads
    fun updatePermissions(sharePermissions: SharePermissions, closeDialogOnSuccess: Boolean = false) {
        val validity = checkPermissionPinValidity(sharePermissions)
        val shouldChangePinDialogState = validity === SharePermissionPinValidity.PIN_REQUIRED
        val permissionBuilder = ShareDetailState.Builder(state)
            .setPermissionPinValidity(Unique(validity))
            .setSpinnerWritable(sharePermissions.isWritable)

        if (shouldChangePinDialogState) {
            // Reads hasPin from the state before this change is published, so the dialog reflects
            // whether the share already has a PIN.
            permissionBuilder.setShowPinDialog(Unique(WritableShare(state.shareDetail.hasPin)))
        }

        val newState = permissionBuilder.build()
        publishState(newState)

        // Runs after publishing, so performUpdatePermission gets the shareDetail of the state just
        // made current.
        if (SharePermissionPinValidity.VALID_PIN === validity) {
            performUpdatePermission(state.shareDetail, sharePermissions, closeDialogOnSuccess)
        }
    }

    /**
     * Always hides the PIN dialog; if a PIN is still required, the spinner falls back to not
     * writable so the screen does not show write access without a PIN.
     */
    fun verifyPermissionPin(sharePermissions: SharePermissions) {
        val validity = checkPermissionPinValidity(sharePermissions)
        val permissionBuilder = ShareDetailState.Builder(state)
            .setShowPinDialog(Unique(HideDialog))
            .setPermissionPinValidity(Unique(validity))

        // Spinner changes reach observers through showPermission, as publishState rebuilds
        // SharePermissions from isSpinnerWritable.
        if (validity === SharePermissionPinValidity.PIN_REQUIRED) {
            permissionBuilder.setSpinnerWritable(false)
        }

        val newState = permissionBuilder.build()
        publishState(newState)
    }

    /**
     * Keeps resourceId, shareId and expirationDate from the current detail and takes writable,
     * hasPin and notification settings from the requested permissions.
     */
    private fun performUpdatePermission(
        shareDetail: ShareDetail,
        sharePermissions: SharePermissions,
        closeDialogOnSuccess: Boolean
    ) {
        // the marker text means the pin is left unchanged, so no pin is sent
        val newShareDetail = ShareDetail(
            shareDetail.resourceId,
            shareDetail.shareId,
            if (!StringUtils.isEmpty(sharePermissions.pin) && "Yeah, there needs to be some way to flag when we don't intend to change pin." != sharePermissions.pin) sharePermissions.pin else null,
            shareDetail.expirationDate,
            sharePermissions.isWritable,
            sharePermissions.hasPin,
            sharePermissions.notificationsEnabled
        )
        // Like the other update calls, there is no subscribeOn, so threading comes from the
        // repository's updateShare stream.
        val newState = ShareDetailState.Builder(state).setStateIndicator(ShareDetailActivity.IndicatorState.LOADING).build()
        publishState(newState)

        disposables.add(
            sharesRepository.updateShare(newShareDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Stores the detail that was sent, not a server response. Example: if the
                        // old pin was set and the request carried null because of the marker text,
                        // the pins differ and SHARE_PIN_CHANGED is tracked in addition to
                        // SHARE_SAVE.
                        val resultStateBuilder = ShareDetailState.Builder(state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                            .setShareDetail(newShareDetail)
                        if (closeDialogOnSuccess) {
                            resultStateBuilder.setShowPinDialog(Unique(HideDialog))
                        }
                        val resultState = resultStateBuilder.build()
                        publishState(resultState)
                        // track pin changed
                        if (!StringUtils.areEqual(shareDetail.pin, newShareDetail.pin)) {
                            tracker.callTracker(TrackerSection.SHARE_PIN_CHANGED)
                        }
                        trackShareModification(newShareDetail)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(state, throwable))
                        Timber.e(throwable)
                    }
                )
        )
    }

    /**
     * Copies every field of the current detail except the expiry date; on success that copy
     * becomes the stored detail, which also re-emits expirationDate through publishState.
     */
    fun updateExpirationDate(newExpirationDate: Long) {
        val shareDetail = state.shareDetail
        val newShareDetail = ShareDetail(
            shareDetail.resourceId,
            shareDetail.shareId,
            shareDetail.pin,
            newExpirationDate,
            shareDetail.writable,
            shareDetail.hasPin,
            shareDetail.notificationsEnabled
        )
        val newState = ShareDetailState.Builder(state).setStateIndicator(ShareDetailActivity.IndicatorState.LOADING).build()
        publishState(newState)

        disposables.add(
            sharesRepository.updateShare(newShareDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val resultState = ShareDetailState.Builder(state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                            .setShareDetail(newShareDetail)
                            .build()
                        publishState(resultState)
                        trackShareModification(newShareDetail)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(state, throwable))
                        Timber.e(throwable)
                    }
                )
        )
    }

    /**
     * Example: a writable share with a PIN, expiry -1 and a container resource gives
     * "sharecontent=editshare&sharestate=write_pin_lifetime&type=folder".
     */
    private fun trackShareModification(newShareDetail: ShareDetail) {
        var pixelLabel = "$PIXEL_LABEL_SHARE_CONTENT=editshare"
        pixelLabel += "&$PIXEL_LABEL_SHARE_STATE="
        pixelLabel +=
            (if (newShareDetail.writable) "write" else "read") +
            "_"
        pixelLabel += (if (StringUtils.isEmpty(newShareDetail.pin)) "withoutpin" else "pin") +
            "_"
        pixelLabel +=
            if (-1L == newShareDetail.expirationDate)
                "lifetime"
            else
                "withoutlifetime"

        // Reads isContainer from the current state, so the resource stored at load time decides
        // folder or file.
        pixelLabel += "&$PIXEL_LABEL_TYPE=" +
            if (state.resource.isContainer) "folder" else "file"
        tracker.callTracker(TrackerSection.SHARE_SAVE, pixelLabel)
    }

    /**
     * Each block fires only when the new field is non-null and not equal to the old one; for
     * example LOADING followed by LOADING emits nothing, and LOADING followed by DONE emits DONE
     * once.
     */
    private fun publishState(newState: ShareDetailState) {
        if (areDifferentAndValid(state.createShareError, newState.createShareError)) {
            createShareError.value = newState.createShareError.get()
        }

        if (areDifferentAndValid(state.generalError, newState.generalError)) {
            generalError.value = newState.generalError.get()
        }

        // A changed detail updates the expiry and rebuilds permissions from the detail plus the
        // spinner flag and the resource type.
        if (areDifferentAndValid(state.shareDetail, newState.shareDetail)) {
            expirationDate.value = newState.shareDetail.expirationDate
            val pin = newState.shareDetail.pin
            showPermission.value = SharePermissions(
                newState.isSpinnerWritable,
                pin,
                newState.resource.isContainer,
                newState.shareDetail.notificationsEnabled,
                newState.shareDetail.hasPin
            )
        }

        // If both the detail and the spinner flag change in one publish, showPermission is set
        // twice with the same values.
        if (areDifferentAndValid(state.isSpinnerWritable, newState.isSpinnerWritable)) {
            val pin = newState.shareDetail.pin
            showPermission.value = SharePermissions(
                newState.isSpinnerWritable,
                pin,
                newState.resource.isContainer,
                newState.shareDetail.notificationsEnabled,
                newState.shareDetail.hasPin
            )
        }

        // The next fields are passed through as they are; the error, PIN dialog and detail fields
        // above are unwrapped or expanded first.
        if (areDifferentAndValid(state.stateIndicator, newState.stateIndicator)) {
            stateIndicator.value = newState.stateIndicator
        }

        if (areDifferentAndValid(state.shareUrl, newState.shareUrl)) {
            shareUri.value = newState.shareUrl
        }

        if (areDifferentAndValid(state.permissionPinValidity, newState.permissionPinValidity)) {
            permissionPinValidity.value = newState.permissionPinValidity
        }

        if (areDifferentAndValid(state.finishOnSuccess, newState.finishOnSuccess)) {
            finishOnSuccess.value = newState.finishOnSuccess
        }

        if (areDifferentAndValid(state.pinDialogState, newState.pinDialogState)) {
            pinDialog.value = newState.pinDialogState.get()
        }

        if (areDifferentAndValid(state.stopShareConfirmationDialogEvent, newState.stopShareConfirmationDialogEvent)) {
            stopShareConfirmationDialog.value = newState.stopShareConfirmationDialogEvent
        }

        // Assigned only after every comparison, so each check above compares against the state
        // observers last saw.
        state = newState
    }

    /**
     * A null new value never counts as a change, so a field set once cannot be cleared back to
     * null through publishState.
     */
    private fun areDifferentAndValid(oldObject: Any?, newObject: Any?): Boolean {
        return newObject != null && newObject != oldObject
    }

    /**
     * Disposes every subscription added above so results arriving after the screen is gone no
     * longer touch the LiveData.
     */
    override fun onCleared() {
        disposables.clear()
    }

    @Deprecated(message = "Use live data instead")
    fun hasShareDetail(): Boolean {
        return state.shareDetail != null
    }

    /**
     * The writable flag picks the dialog variant; hasPin is passed through unchanged.
     */
    fun onEditPinRequested(hasPin: Boolean, isWritable: Boolean) {
        showPinDialog(
            if (isWritable)
                WritableShare(hasPin)
            else
                ReadableShare(hasPin)
        )
    }

    /**
     * Wraps the dialog state in Unique before publishing, so the change check in publishState sees
     * a new value on each request.
     */
    private fun showPinDialog(pinDialogState: PinDialogState) {
        val newState = ShareDetailState.Builder(state)
            .setShowPinDialog(Unique(pinDialogState))
            .build()
        publishState(newState)
    }

    fun onPinEditCompleted() {
        // Throws if showPermission has never been set, which means a share detail must have been
        // published before the PIN edit completes.
        val currentPermissions = showPermissionLiveData.value!!
        verifyPermissionPin(
            currentPermissions.copy(pin = "Yeah, there needs to be some way to flag when we don't intend to change pin.")
        )
    }

    @Deprecated(message = "Use live data instead")
    val isShareExpired: Boolean
        get() {
            // Returns false until an expiration date has been emitted; afterwards
            // ShareExpirityDecider judges the stored value.
            val expirationDate = expirationDateLiveData.value
            return expirationDate != null && shareExpirityDecider.isExpired(expirationDate)
        }

    companion object {
        private const val PIXEL_LABEL_SHARE_CONTENT = "sharecontent"
        private const val PIXEL_LABEL_SHARE_STATE = "sharestate"
        private const val PIXEL_LABEL_TYPE = "type"
    }
}
