/*
 * Shared base for the transfer queue screens. It inflates the list layout and connects a
 * TransferAdapter subclass to a RecyclerView that loader 0 fills. It pushes live progress into
 * both the adapter and any visible row. Subclasses call initRecyclerView after onViewCreated has
 * bound the views, and they must override onCreateLoader. Progress values sit in a three-entry
 * LruCache that the adapter shares and that survives recreation through the saved-state Bundle.
 * EventBus registration starts in initRecyclerView and ends in onDestroyView.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

abstract class BaseTransferQueueFragment<K : TransferAdapter<*>> : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Holds at most three id-to-progress entries, so adding a fourth drops the least recently used
     * one.
     */
    private val progressCache: LruCache<String, Int>

    lateinit var recyclerView: RecyclerViewEmptySupport
    private lateinit var emptyView: View

    private lateinit var transferAdapter: K

    /**
     * Read again on every access, and the !! throws NullPointerException when no account is
     * selected.
     */
    protected val accountId: AccountId
        get() = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccountId!!

    init {
        progressCache = LruCache(3)
    }

    fun initRecyclerView(listAdapter: K, savedInstanceState: Bundle?) {
        // Restoring first means the adapter receives a cache that is already filled.
        loadProgressCacheFromFromBundle(savedInstanceState)

        transferAdapter = listAdapter
        // Stable ids let updateProgress find a row by its numeric table id through
        // findViewHolderForItemId.
        transferAdapter.setHasStableIds(true)
        transferAdapter.setProgressCache(progressCache)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setEmptyView(emptyView)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = transferAdapter

        // Loader id 0 calls back onCreateLoader, which subclasses supply, and its results arrive
        // in onLoadFinished.
        loaderManager.initLoader(0, null, this)
        // Pairs with the unregister in onDestroyView, and EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().register(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadProgressCacheFromFromBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        // Values are read as Number and converted with toInt, so any boxed numeric type is
        // accepted, and a missing key leaves the cache empty.
        val lruCacheState = savedInstanceState.getSerializable(PROGRESS_CACHE_STATE) as HashMap<String, Number>?

        lruCacheState?.entries?.forEach { entry ->
            progressCache.put(entry.key, entry.value.toInt())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.cloud_fragment_transfer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound here, before a subclass calls initRecyclerView, so subclasses must call
        // super first.
        bindView(view)
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.transfer_list)
        emptyView = view.findViewById(R.id.empty_transfer_list)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Subclasses must override this, because the base never returns a loader.
        throw UnsupportedOperationException("Override this method in parent class")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        transferAdapter.swapCursor(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Drops the adapter's reference to the cursor the loader is discarding.
        transferAdapter.swapCursor(null)
    }

    fun showTransferProgress(iddInTable: String, transferredPercentage: Int) {
        updateProgress(iddInTable, transferredPercentage)
    }

    fun showFileCopyingStart(iddInTable: String) {
        // -1 marks the copying phase instead of a percentage
        updateProgress(iddInTable, -1)
    }

    private fun updateProgress(iddInTable: String, transferredPercentage: Int) {
        // toInt throws NumberFormatException for a non-numeric id, and parsing also normalises it,
        // so "007" reaches the adapter as "7" and is looked up as item id 7.
        val iddInTableAsInt = iddInTable.toInt()
        transferAdapter.updateItemProgress(Integer.toString(iddInTableAsInt), transferredPercentage)

        // This is null when the row is not laid out, and then only the adapter is updated.
        val viewHolder = recyclerView.findViewHolderForItemId(iddInTableAsInt.toLong())
        if (viewHolder is TransferViewHolder<*>) {
            (viewHolder as TransferViewHolder<*>).onTransferProgress(transferredPercentage)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The snapshot is a copy, so later changes to the cache do not affect what gets saved.
        val serializable = progressCache.snapshot()

        // Only a HashMap is stored, which matches the cast on restore, and any other type is
        // logged and not saved.
        if (serializable is HashMap<*, *>) {
            outState.putSerializable(PROGRESS_CACHE_STATE, serializable as HashMap<String, Int>)
        } else {
            Timber.e("LruCache implementation doesn't return HashMap anymore. Serialization impossible.")
        }

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private const val PROGRESS_CACHE_STATE = "PROGRESS_CACHE_STATE"
    }
}
