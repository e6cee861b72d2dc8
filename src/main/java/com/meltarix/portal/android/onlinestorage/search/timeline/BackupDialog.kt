/*
 * Shows the media auto-upload status in a small dialog pinned to the top end of the screen, with a
 * description, one tappable action text and one icon button. The upload UI state observable and a
 * content observer on the upload queue both push states into one relay. The relay throttles them,
 * maps each state to a BackupDialogModel, and applies it to the views on the main thread.
 * Subscriptions and the observer live only between onResume and onPause. Button taps show an
 * animated intermediate icon and pass a pause or resume action to a shared interval executor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.color.MaterialColors
import com.jakewharton.rxrelay2.PublishRelay
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.meltarix.portal.android.onlinestorage.account.getAutobackupAccount

/**
 * Needs dependency injection in onCreate before any injected field is read, and must be shown as a
 * dialog, because onCreateView configures the dialog window.
 */
class BackupDialog : DialogFragment() {
    private lateinit var tvText: TextView
    private lateinit var tvAction: TextView
    private lateinit var icon: ImageView
    private lateinit var btn: ImageButton

    @Inject
    lateinit var iconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * One instance is shared by every button handler, so all pause and resume requests from this
     * dialog go through the same executor.
     */
    private val executor = ActionExecutorWithInterval()
    /**
     * Cleared rather than disposed in onPause. A cleared CompositeDisposable still accepts new
     * subscriptions, so the next onResume can reuse it.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Merges updates from the state observable and from queue changes into one stream. A
     * PublishRelay has no terminal events, so neither source can complete or fail it.
     */
    private var updateUiStateRelay: PublishRelay<AutoUploadUiState.State> =
        PublishRelay.create<AutoUploadUiState.State>()

    /**
     * Handler() binds to the looper of the thread that builds the fragment. On a queue change it
     * reads the current state synchronously and forwards it only while resumed.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            if (isResumed) {
                updateUiStateRelay.accept(autoUploadUiState.getState())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set during the
        // superclass's creation work.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs for a shown DialogFragment; the !!
        // assumes the fragment is used that way.
        val window = dialog?.window!!
        window.setGravity(Gravity.TOP or Gravity.END)
        // The drawable is resolved through a theme overlay, so the overlay's attributes, such as
        // corner size, apply to the window background.
        window.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.Cloud_ThemeOverlay_CornerSize
                ),
                R.drawable.cloud_backup_dialog_background
            )
        )

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.cloud_backup_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views are read by updateUiState, which can only run after onResume has
        // subscribed, and onResume comes after onViewCreated.
        tvText = view.findViewById(R.id.text)
        tvAction = view.findViewById(R.id.status)
        icon = view.findViewById(R.id.icon)
        btn = view.findViewById(R.id.btn)
    }

    override fun onResume() {
        // Each call adds fresh subscriptions, so onPause must clear them to avoid duplicate
        // updates on the next resume.
        subscribeToUploadStateObservable()
        subscribeToUiStateObservable()
        requireContext().contentResolver.registerContentObserver(
            transferQueueHelper.uploadQueueUri,
            true,
            contentObserver
        )
        super.onResume()
    }

    override fun onPause() {
        compositeDisposable.clear()
        // Must mirror the registration in onResume, otherwise every resume would add the same
        // observer again.
        requireContext().contentResolver.unregisterContentObserver(contentObserver)
        super.onPause()
    }

    /**
     * Writes every view property on each call, including null click listeners and the button
     * image, so nothing from the previous state remains.
     */
    private fun updateUiState(backupDialogModel: BackupDialogModel) {
        tvText.text = backupDialogModel.descriptionText
        tvAction.text = backupDialogModel.actionText
        tvAction.visibility = backupDialogModel.actionVisibility

        // Resolves the model's colour attribute against the current theme.
        val actionTextColor = MaterialColors.getColor(
            requireContext(),
            backupDialogModel.actionTextColorRes,
            R.attr.colorPrimaryVariant
        )
        tvAction.setTextColor(actionTextColor)
        iconSetter.setIcon(icon, backupDialogModel.iconState)
        btn.visibility = backupDialogModel.btnVisibility
        btn.setImageResource(backupDialogModel.btnIcon)
        btn.setOnClickListener(backupDialogModel.btnClickListener)
        tvAction.setOnClickListener(backupDialogModel.actionClickListener)
        tvAction.gravity = backupDialogModel.actionGravity
    }

    /**
     * throttleLatest(100 ms, emitLast = true) passes the first state at once, then at most one
     * state per 100 ms, always the newest. For states arriving at 0, 30 and 60 ms, the first is
     * shown immediately, the third about 100 ms later, and the second is dropped. An error reaches
     * the reporter and ends this subscription until the next onResume.
     */
    private fun subscribeToUploadStateObservable() {
        compositeDisposable.add(
            updateUiStateRelay
                .throttleLatest(100, TimeUnit.MILLISECONDS, true)
                .map { getDialogUiContent(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        updateUiState(it)
                    },
                    BackupDialogUiUpdateErrorReporter
                )
        )
    }

    /**
     * The when has no else branch, so any new State value needs its own branch here or the code
     * will not compile.
     */
    private fun getDialogUiContent(state: AutoUploadUiState.State): BackupDialogModel {
        return when (state) {
            // The action is aligned to the end and the button is hidden. Tapping the action opens
            // the auto-upload settings and dismisses the dialog.
            AutoUploadUiState.State.DISABLED -> {
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_disabled),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_activate),
                    actionGravity = Gravity.END or Gravity.CENTER_VERTICAL,
                    actionClickListener = {
                        setBtnIntermediateState()
                        openAutoBackupSettings()
                    },
                    btnVisibility = View.GONE
                )
            }
            // Only the text is shown, naming the account that has backup enabled. It shows an
            // empty name when no such account is found.
            AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT -> {
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(
                        R.string.cloud_autoupload_dialog_text_enabled_for_account,
                        getAutobackupAccountName()
                    ),
                    actionVisibility = View.GONE,
                    btnVisibility = View.GONE
                )
            }
            // PENDING and UPLOADING build the same layout and differ only in their description and
            // in which pause action the button queues.
            AutoUploadUiState.State.PENDING -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_pending),
                    actionText = resources.getQuantityString(
                        R.plurals.cloud_notification_contenttext_xfiles_left,
                        numberOfFilesLeft,
                        numberOfFilesLeft
                    ),
                    actionClickListener = { openUploadQueue() },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction(
                            BackupDialogPauseWhilePendingAction(this)
                        )
                    }
                )
            }
            AutoUploadUiState.State.UPLOADING -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_uploading),
                    actionText = resources.getQuantityString(
                        R.plurals.cloud_notification_contenttext_xfiles_left,
                        numberOfFilesLeft,
                        numberOfFilesLeft
                    ),
                    actionClickListener = { openUploadQueue() },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction(
                            BackupDialogPauseWhileUploadingAction(this)
                        )
                    }
                )
            }
            // The action shows the pause string in the onSurface colour but opens the upload
            // queue. The pause itself is bound to the button.
            AutoUploadUiState.State.COMPLETED -> {
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_pause),
                    actionTextColorRes = R.attr.colorOnSurface,
                    actionClickListener = { openUploadQueue() },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction(
                            BackupDialogPauseWhenCompletedAction(this)
                        )
                    }
                )
            }
            // The button is hidden, so the intermediate animation started here only affects a view
            // that is not visible.
            AutoUploadUiState.State.FAILED -> {
                BackupDialogModel(
                    iconState = state,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_failed),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_uploads_list),
                    actionClickListener = {
                        setBtnIntermediateState()
                        openUploadQueue()
                    },
                    btnVisibility = View.GONE
                )
            }
            // The branch depends on the live count. With 10 queued, 6 finished and 1 permanently
            // failed, 3 are left and the first model is used. At 0 the second model is used.
            AutoUploadUiState.State.PAUSED -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                if (numberOfFilesLeft > 0) {
                    BackupDialogModel(
                        iconState = state,
                        descriptionText = getString(R.string.cloud_autoupload_dialog_text_paused),
                        actionText = resources.getQuantityString(
                            R.plurals.cloud_notification_contenttext_xfiles_left,
                            numberOfFilesLeft,
                            numberOfFilesLeft
                        ),
                        actionClickListener = { openUploadQueue() },
                        btnIcon = R.drawable.cloud_ic_play,
                        btnClickListener = {
                            setBtnIntermediateState()
                            executor.executeWithIntervalAndCancelNotYetExecutedAction(
                                BackupDialogResumeWithFilesLeftAction(this),
                                RESUMING_DELAY
                            )
                        }
                    )
                } else {
                    // With nothing left to upload, a paused state is shown with the COMPLETED icon
                    // and text, and a resume action specific to that case.
                    BackupDialogModel(
                        iconState = AutoUploadUiState.State.COMPLETED,
                        descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed),
                        actionText = getString(R.string.cloud_autoupload_dialog_action_resume),
                        actionTextColorRes = R.attr.colorOnSurface,
                        actionClickListener = { openUploadQueue() },
                        btnIcon = R.drawable.cloud_ic_play,
                        btnClickListener = {
                            setBtnIntermediateState()
                            executor.executeWithIntervalAndCancelNotYetExecutedAction(
                                BackupDialogResumeWithNoFilesLeftAction(this),
                                RESUMING_DELAY
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * The animated drawable stays on the button until the next updateUiState call resets the image
     * with setImageResource. The !! throws if the drawable cannot be inflated.
     */
    private fun setBtnIntermediateState() {
        val animate =
            AnimatedVectorDrawableCompat.create(
                requireActivity(),
                R.drawable.cloud_timeline_status_intermediate_state
            )!!
        btn.setImageDrawable(animate)
        animate.start()
    }

    private fun getAutobackupAccountName(): String {
        // Falls back to an empty string when no auto-backup account exists, so the formatted text
        // still renders.
        return accountManager.getAutobackupAccount()?.loginName ?: ""
    }

    private fun subscribeToUiStateObservable() {
        compositeDisposable.add(
            autoUploadUiState
                .observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        updateUiStateRelay.accept(it)
                    },
                    BackupDialogAutoUploadStateErrorReporter
                )
        )
    }

    /**
     * Counts items still open: all upload items minus finished ones minus permanently failed ones,
     * each queried with the same true argument.
     */
    private fun numberOfFilesLeft(): Int {
        return transferQueueHelper.getNumberOfUploadItems(true) -
            transferQueueHelper.getNumberOfFinishedUploadItems(true) -
            transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true)
    }

    private fun openAutoBackupSettings() {
        // The same campaign value is sent to the tracker and passed in the settings intent.
        tracker.callTracker(
            TrackerSection.AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE,
            "campaign=$AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN"
        )
        startActivity(
            AutouploadPreferencesActivity.getIntent(requireActivity(), AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN)
        )
        // dismissAllowingStateLoss lets the dialog close even if the host state has already been
        // saved while the new activity starts.
        dismissAllowingStateLoss()
    }

    private fun openUploadQueue() {
        // The cast requires the fragment to be attached to an activity when the click arrives.
        val activity = getActivity() as Activity
        UploadQueueActivity.startActivity(activity, true)
        dismissAllowingStateLoss()
    }

    /**
     * Defaults describe the common case: a visible, start-aligned action in colorPrimaryVariant
     * and a visible pause button. Each branch in getDialogUiContent overrides only what differs.
     */
    private class BackupDialogModel(
        val iconState: AutoUploadUiState.State,
        val descriptionText: String,
        val actionText: String? = null,
        @AttrRes val actionTextColorRes: Int = R.attr.colorPrimaryVariant,
        val actionGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
        val actionVisibility: Int = View.VISIBLE,
        val actionClickListener: View.OnClickListener? = null,
        val btnIcon: Int = R.drawable.cloud_ic_pause,
        val btnVisibility: Int = View.VISIBLE,
        val btnClickListener: View.OnClickListener? = null
    )

    companion object {
        /**
         * Used both as the tracking parameter and as the campaign argument for the settings
         * screen.
         */
        const val AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN = "photoVideoScreenIcon"
        private val RESUMING_DELAY = TimeUnit.SECONDS.toMillis(2)

        /**
         * Takes no arguments, so recreating it after a configuration change needs no saved
         * arguments.
         */
        fun newInstance(): BackupDialog = BackupDialog()
    }
}
