/*
 * Runs the auto-upload step of the host's login wizard. On construction it injects its
 * dependencies, takes its texts and animation from the default variant, registers itself as the
 * enabler's callback and subscribes to the folder-list finished events. The positive button leads
 * to enableAutoUpload, whose results arrive through the Callback methods below. If a folder must
 * be picked, BackupFolderListActivity is opened, and its finish event completes the step the same
 * way onAutoUploadEnabled does. Completion, skip and destruction all dispose the single
 * subscription.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Class implemented by the app get App specific [LoginWizardStep]
 */
class AutoUploadLoginWizardStep(
    private val hostAccount: HostAccount,
    private val loginWizardHostCallback: LoginWizardHostCallback)
    : LoginWizardStep, AutoUploadEnabler.Callback {

    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler
    @Inject
    lateinit var autoUploadManager: AutoUploadManager
    @Inject
    lateinit var androidPermissions: AndroidPermissions
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus
    @Inject
    lateinit var context: Context

    private val variant: LoginWizardVariant
    private val backupFolderListDisposable: Disposable

    init {
        // Must run first: context and the other lateinit fields are read on the next lines and
        // would throw before injection.
        ComponentProvider.getApplicationComponent().inject(this)

        variant = LoginWizardVariantDefault(context)

        // Registers this instance so the enabler reports its outcome through onAutoUploadEnabled,
        // onFolderSelectionRequired and the other callbacks.
        autoUploadEnabler.initialize(this)
        // Fires when the backup folder list finishes. It disposes itself first, so no later event
        // is handled, then starts auto upload and tells the host the step is activated. Errors are
        // only logged, and the stream then ends.
        backupFolderListDisposable = backupFolderListFinishedEventBus.events.subscribe({ _ ->
            disposeFolderListEventBus()
            autoUploadManager.startOrStopAutoUpload(true)
            loginWizardHostCallback.onActivated()
        }
        ) { throwable -> Timber.e(throwable) }
    }

    /**
     * Called from every exit path. The check makes repeated calls harmless.
     */
    private fun disposeFolderListEventBus() {
        if (!backupFolderListDisposable.isDisposed) {
            backupFolderListDisposable.dispose()
        }
    }

    override val animationResource: Int?
        get() = variant.animationResource

    override val layoutResource: Int?
        get() = variant.layoutResource

    override val headline: String
        get() = variant.headline

    override val subline: String
        get() = variant.subline

    override val activateButtonText: String
        get() = variant.activateButtonText

    override val disclaimer: String?
        get() = variant.disclaimer

    override val skipButtonText: String
        get() = variant.skipButtonText

    override val trackingLabel: String
        get() = variant.trackingLabel

    /**
     * Builds one request per entry in AndroidPermissions.readPermissions, each with the same
     * rationale and settings message. An empty permission list yields an empty list.
     */
    override val requiredPermissions: List<PermissionRequest>
        get() {
            return AndroidPermissions.readPermissions.map { permission ->
                PermissionRequest(
                    permission = permission,
                    rationale = context.getString(R.string.cloud_error_storage_permission_denied),
                    deniedMessage = context.getString(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                )
            }
        }


    override fun onPositiveClickedAndPermissionsAreGranted() {
        // Checks the read permission again instead of trusting the callback name. If it is not
        // granted, the host shows an error and auto upload stays off.
        if (androidPermissions.isReadPermissionGranted) {
            autoUploadEnabler.enableAutoUpload(AccountId(hostAccount.uuid))
        } else {
            loginWizardHostCallback.showError(context.getString(R.string.cloud_error_storage_permission_denied))
        }
    }

    override fun onSkipButtonClicked() {
        // Skipping only stops listening for folder-list events. Auto upload is not started.
        disposeFolderListEventBus()
    }

    override fun onStorePermissionRequired() {
        // no - op
    }

    override fun onAutoUploadDisabled() {
        // no - op
    }

    /**
     * Follows the same order as the folder-list event handler: track, dispose, start upload, then
     * notify the host.
     */
    override fun onAutoUploadEnabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ENABLED)
        disposeFolderListEventBus()
        autoUploadManager.startOrStopAutoUpload(true)
        loginWizardHostCallback.onActivated()
    }

    override fun onAccountSelectionRequired() {}

    override fun onFolderSelectionRequired() {
        // The injected context may not be an Activity, and starting an activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(context, BackupFolderListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onDestroyed() {
        // Releases the subscription if the wizard is torn down before either completion path runs.
        disposeFolderListEventBus()
    }
}
