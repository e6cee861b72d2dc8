/*
 * Shows the upload transfer queue: a cursor loader from TransferQueueHelper feeds an UploadAdapter
 * in the recycler view set up by the base class. Menu items and row clicks cancel, restart, pause
 * or resume uploads through TransferQueueHelper and AutoUploadManager. Sticky EventBus events
 * update each row's progress and can raise an upselling snackbar when the quota is reached. On
 * start, a quota check runs off the main thread and can raise the same snackbar; a shared flag
 * keeps it to one showing per fragment instance.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.loader.content.Loader
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.events.QuotaLimitReachedEvent
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getAutobackupAccount

class UploadQueueFragment :
    BaseTransferQueueFragment<UploadAdapter>(),
    View.OnClickListener {

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var userInfoDbAccessor: UserInfoDbAccessor

    /**
     * Set only in showQuotaFullUpsellingSnackbar, which both the start-time quota check and
     * QuotaLimitReachedEvent reach. It is a plain field not written to savedInstanceState, so a
     * recreated fragment can show the snackbar again.
     */
    private var hasShownQuotaFullSnackbar = false

    init {
        // Injection runs at construction, before any lifecycle callback reads the lateinit fields.
        // Reading one of them before this point would throw UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)

        initRecyclerView(UploadAdapter(requireContext(), UploadQueueViewHolderCreator()), savedInstanceState)
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        // Retrying temporarily failed uploads comes first; the quota check only schedules UI work.
        tryResumingAutobackup()
        showSnackbarIfStorageFull()
    }

    private fun showSnackbarIfStorageFull() {
        // With no autobackup account nothing is checked. launchWhenResumed holds the coroutine
        // until the fragment is resumed and suspends it while paused, so the snackbar never
        // appears on a hidden screen.
        accountManager.getAutobackupAccount()?.let { autobackupAccount ->
            lifecycleScope.launchWhenResumed {
                if (isCloudStorageFull(autobackupAccount.accountId)) {
                    showQuotaFullUpsellingSnackbar()
                }
            }
        }
    }

    private suspend fun isCloudStorageFull(accountId: AccountId): Boolean {
        // The database read runs on the IO dispatcher, and withContext returns to the lifecycle
        // scope's thread for the snackbar. Null quotas or a missing CONTENT_SIZE entry give false
        // through the == true comparison.
        return withContext(CDispatchers.IO) {
            val quotas = userInfoDbAccessor.fetchQuotasFromDb(accountId)
            quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)?.isLessThan10MbLeft == true
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_TRANSFER_UPLOAD)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_uploads_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The pause and resume items are mutually exclusive, and both are hidden while auto upload
        // is disabled. For example, enabled and resumed shows only pause; enabled and paused shows
        // only resume.
        val isAutoUploadResumed = autoUploadManager.isAutoUploadResumed()
        menu.findItem(R.id.pause_upload_transfers).run {
            isVisible = isAutoUploadResumed && autoUploadManager.isAutoUploadEnabled()
        }
        menu.findItem(R.id.resume_upload_transfers).run {
            isVisible = !isAutoUploadResumed && autoUploadManager.isAutoUploadEnabled()
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The loader id and args are ignored; every loader this fragment creates reads the upload
        // queue.
        return transferQueueHelper.getUploadQueueCursorLoader()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isValueConsumed =
            when (item.itemId) {
                R.id.restart_transfers -> {
                    // Errors and finished entries are cleared first, then transfers are started on
                    // what remains.
                    transferQueueHelper.clearErrorsAndFinishedInQueue()
                    transferQueueHelper.startTransfers()
                    true
                }
                R.id.cancel_upload_transfers -> {
                    transferQueueHelper.markAllUploadItemsCancelled()
                    StyledToast.make(this.requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
                    true
                }
                R.id.pause_upload_transfers -> {
                    autoUploadManager.pauseAutoUploadForOneDay()
                    true
                }
                R.id.resume_upload_transfers -> {
                    autoUploadManager.resumeAutoUpload()
                    true
                }
                else -> false
            }

        // Unhandled item ids fall through to the superclass handler.
        return if (!isValueConsumed) super.onOptionsItemSelected(item) else true
    }

    override fun onClick(v: View) {
        // The view's tag carries the row's table id as a String. A missing or non-String tag only
        // logs a warning, so the casts in the branches below cannot fail.
        if (v.tag as? String == null) {
            Timber.w("tag of clicked element is not in the list or out of screen")
        } else if (v.id == R.id.button_cancel) {
            val idInTable = v.tag as String
            transferQueueHelper.markUploadItemCancelled(idInTable)
            StyledToast.make(
                this.requireActivity(),
                R.string.cloud_transfer_activity_toast_items_canceled,
                Toast.LENGTH_SHORT
            ).show()
        } else if (v.id == R.id.ctr_error) {
            val idInTable = v.tag as String
            // Restarting a single row is followed by startTransfers, matching the restart menu
            // action.
            transferQueueHelper.restartUploadItem(idInTable)
            transferQueueHelper.startTransfers()
        }
    }

    private fun tryResumingAutobackup() {
        // Transfers are started only when the helper reports at least one temporarily failed
        // upload; a count of zero does nothing.
        if (transferQueueHelper.getNumberOfTemporarilyFailedUploadItems(true) > 0) {
            transferQueueHelper.startTransfers()
        }
    }

    companion object {
        const val TAG = "UploadQueueFragment"
        @JvmStatic
        fun newInstance(): UploadQueueFragment {
            return UploadQueueFragment()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: QuotaLimitReachedEvent) {
        // The sticky event is consumed only while the fragment is visible; otherwise it stays on
        // the bus for later delivery. The removal happens at once, while the snackbar itself waits
        // for the resumed state.
        if (isVisible) {
            lifecycleScope.launchWhenResumed {
                showQuotaFullUpsellingSnackbar()
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    private suspend fun showQuotaFullUpsellingSnackbar() {
        val upsellingEntryPoint = UpsellingEntryPoint.UploadQueue()
        val isUpsellingEntryPointAvailable = upsellingPerformer.isUpsellingEntryPointAvailable(upsellingEntryPoint)
        // The flag is set before showing, so a second trigger cannot stack another indefinite
        // snackbar.
        if (isUpsellingEntryPointAvailable && !hasShownQuotaFullSnackbar) {
            hasShownQuotaFullSnackbar = true

            // LENGTH_INDEFINITE keeps the snackbar on screen until the user dismisses it or taps
            // the action. It is anchored to the base class's recyclerView.
            ColoredSnackbar.make(recyclerView, R.string.cloud_queue_upselling_snackbar_text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.cloud_queue_upselling_snackbar_action) {
                    // The action can fire after the fragment is detached, when requireActivity
                    // would throw; the isAdded check skips both the flow and its tracking call in
                    // that case.
                    if (isAdded) {
                        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, requireActivity())
                        tracker.callTracker(TrackerSection.ACTION_QUEUE_UPSELLING, upsellingLabelBuilder.build(getString(R.string.cloud_ott_upsell_campaign_upload_queue)))
                    }
                }
                .show()

            // This tracks each display; the action click is tracked separately under
            // ACTION_QUEUE_UPSELLING.
            tracker.callTracker(
                TrackerSection.UPSELLING_QUEUE,
                upsellingLabelBuilder.build(getString(R.string.cloud_ott_upsell_campaign_upload_queue))
            )
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: UploadProgressEvent) {
        // 11: progress update, 10: file copying has started
        if (progressEvent.resultCode == 11) {
            showTransferProgress(progressEvent.idInTable, progressEvent.progress)
        } else if (progressEvent.resultCode == 10) {
            // Only the copying-start event is removed from the sticky store, so the latest
            // progress event is replayed to a newly registered subscriber.
            EventBus.getDefault().removeStickyEvent(progressEvent)
            showFileCopyingStart(progressEvent.idInTable)
        }
    }

    private inner class UploadQueueViewHolderCreator : ViewHolderCreator() {

        override fun getLayoutId(): Int {
            return R.layout.cloud_transfer_item
        }

        override fun createHolder(view: View): TransferViewHolder<*> {
            // Each holder gets the fragment as its View.OnClickListener, which routes cancel and
            // error clicks to onClick.
            return UploadQueueViewHolder(view, this@UploadQueueFragment)
        }
    }
}
