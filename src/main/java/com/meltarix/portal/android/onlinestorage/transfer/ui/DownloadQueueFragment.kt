/*
 * Download queue screen built on BaseTransferQueueFragment. It supplies the download cursor loader
 * and the row layout, and it routes row buttons and menu actions to TransferQueueHelper. It
 * forwards DownloadProgressEvent values to the list. Dependencies are injected in the constructor,
 * so they exist before any lifecycle callback runs.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.loader.content.Loader

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class DownloadQueueFragment : BaseTransferQueueFragment<DownloadAdapter>(), View.OnClickListener {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    init {
        // Injecting at construction makes transferQueueHelper and tracker usable in every
        // callback, including onCreateLoader.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu is not invoked and the menu actions never appear.
        setHasOptionsMenu(true)

        val viewHolderCreator = DownloadQueueViewHolderCreator()
        // super.onViewCreated above has already bound the views that initRecyclerView needs.
        initRecyclerView(DownloadAdapter(requireContext(), viewHolderCreator), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen records another view.
        tracker.callTracker(TrackerSection.PI_TRANSFER_DOWNLOAD)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Inside this method, this local value shadows the injected field.
        val transferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
        val itemId = item.itemId
        val itemHandled: Boolean

        when {
            itemId == R.id.restart_transfers -> {
                // Clearing comes first, so startTransfers runs only after the errored and finished
                // entries are gone.
                transferQueueHelper.clearErrorsAndFinishedInQueue()
                transferQueueHelper.startTransfers()

                itemHandled = true
            }
            item.itemId == R.id.cancel_download_transfers -> {
                transferQueueHelper.markAllDownloadItemsCancelled()
                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()

                itemHandled = true
            }
            else -> {
                itemHandled = false
            }
        }
        return if (itemHandled) {
            true
        } else {
            // Ids not handled here fall through to the default handling.
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_downloads_queue, menu)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The base's initLoader(0, ...) calls this, and it returns the helper's prepared download
        // loader.
        return transferQueueHelper.downloadQueueCursorLoader
    }

    override fun onClick(v: View) {
        val tag = v.tag
        // Rows carry their item id as a String tag, and anything else is logged and ignored.
        if (tag !is String) {
            Timber.w("tag of clicked element is not in the list or out of screen")
        } else {
            if (v.id == R.id.button_cancel) {
                val strItemId = v.tag as String
                transferQueueHelper.markDownloadItemCancelled(strItemId)

                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
            } else if (v.id == R.id.ctr_error) {
                val itemId = v.tag as String
                // The item is reset first, and startTransfers then resumes the queue.
                transferQueueHelper.restartDownloadItem(itemId)
                transferQueueHelper.startTransfers()
            }
        }
    }

    /**
     * MAIN delivery is required because showTransferProgress touches RecyclerView rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: DownloadProgressEvent) {
        // only result code 2 carries a running progress value
        if (progressEvent.resultCode == 2) {
            val idInTable = progressEvent.idInTable
            // idInTable must be numeric, since the base parses it with toInt.
            showTransferProgress(idInTable, progressEvent.progress)
        }
    }

    /**
     * Gives the adapter the row layout and builds each DownloadQueueViewHolder with the enclosing
     * fragment, the object whose onClick handles cancel and retry.
     */
    private inner class DownloadQueueViewHolderCreator : ViewHolderCreator() {
        override fun createHolder(view: View): TransferViewHolder<*> {
            return DownloadQueueViewHolder(view, this@DownloadQueueFragment)
        }

        override fun getLayoutId(): Int {
            return R.layout.cloud_transfer_item
        }
    }

    companion object {

        /**
         * DownloadQueueActivity uses this same tag when it adds the fragment.
         */
        const val TAG: String = "DownloadQueueFragment"

        @JvmStatic
        fun newInstance(): DownloadQueueFragment = DownloadQueueFragment()
    }
}
