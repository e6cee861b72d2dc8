/*
 * Shows a bottom sheet with one row per SortItemModel, marks the row matching the current sort
 * order, and lets a tap pick a new order. In onViewCreated a SortOrderRepository is built from the
 * arguments that one of the two factory methods sets, the rows are built, and the current order is
 * read on the IO scheduler to mark the selected row. A tap reads the order again, computes and
 * stores the new one and tracks it off the main thread. It then updates the rows, notifies the
 * target fragment through SortOrderChangedListener and dismisses the sheet. Both subscriptions are
 * disposed in onDestroy.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.BottomSheetItem
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap
import java.util.Locale
import javax.inject.Inject

/**
 * Show a [BottomSheetDialogFragment] to choose sort order.
 */
class SortOrderDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    private lateinit var sortOrderRepository: SortOrderRepository
    private var initSelectedDisposable: Disposable? = null
    private var clickHandlingDisposable: Disposable? = null

    /**
     * EnumMap keeps the rows in SortItemModel declaration order; bindViews fills it and
     * updateSelectedUi reads it, so it must be filled before any selection update.
     */
    private val sortItemModelsToViews: MutableMap<SortItemModel, BottomSheetItem> = EnumMap(
        SortItemModel::class.java
    )
    private lateinit var container: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated passes accountManager to the
        // repository.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.cloud_dialog_sort_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each factory method sets only one of the two keys, so the other read yields null; the
        // repository branches on whether resourceId is null.
        val resourceId = requireArguments().getString(RESOURCE_ID)
        val sortOrder = requireArguments().getSerializable(SORT_ORDER) as SortOrder?
        sortOrderRepository = SortOrderRepository(accountManager, resourceId, sortOrder)
        bindViews(view)
        // Runs after bindViews because the selection update looks up rows in
        // sortItemModelsToViews.
        initSelectedItem()
    }

    /**
     * The sort bottom sheet is only expanded in landscape mode.
     */
    override fun onStart() {
        super.onStart()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The fragment's root view sits inside the sheet container, so its parent is the view
            // that BottomSheetBehavior controls.
            val bottomSheet = requireView().parent as View
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.container)
        for (sortItemModel in SortItemModel.values()) {
            val item = BottomSheetItem(requireContext())
            var title = resources.getString(sortItemModel.title)
            // The empty check keeps title[0] from throwing; otherwise only a lowercase first
            // character is title-cased, e.g. "name" becomes "Name" and "Size" stays unchanged.
            if (title.isNotEmpty()) {
                title =
                    (title[0].takeIf(Char::isLowerCase)?.titlecase(Locale.getDefault())
                        ?: title[0].toString()) + title.substring(
                        1
                    )
            }
            item.setCaption(title)
            item.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.cloud_ic_down))
            // Each listener captures its own loop value, so every row reports its own model.
            item.setOnClickListener { handleClick(sortItemModel) }
            container.addView(item)
            sortItemModelsToViews[sortItemModel] = item
        }
    }

    private fun initSelectedItem() {
        val single = getSortOrderCallable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On failure the error is only reported and no row is marked as selected.
        initSelectedDisposable = single.subscribe(
            { currentSortOrder ->
                updateSelectedUi(
                    SortItemModel.fromSortOrder(
                        currentSortOrder
                    ),
                    currentSortOrder.isAscending()
                )
            },
            { throwable: Throwable ->
                CrashInfo.submitHandledCrash(throwable)
            }
        )
    }

    private fun getSortOrderCallable(): Single<SortOrder> =
        Single.fromCallable { sortOrderRepository.getCurrentSortOrder() }

    private fun handleClick(clickedItemModel: SortItemModel) {
        // Disposing drops the result of an earlier tap still in flight, although its map step may
        // already have stored an order.
        clickHandlingDisposable?.dispose()

        val single = getSortOrderCallable()
            .map { oldSortOrder ->
                val isAscending = if (clickedItemModel === SortItemModel.fromSortOrder(oldSortOrder)) {
                    !oldSortOrder.isAscending()
                } else {
                    clickedItemModel.isDefaultAscending
                }
                val newSortOrder = clickedItemModel.getSortOrder(isAscending)
                sortOrderRepository.storeCurrentSortOrder(newSortOrder)

                // Tracking runs on the IO thread inside map, only after the store call returned
                // without throwing.
                trackSelection(clickedItemModel)

                newSortOrder
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        clickHandlingDisposable = single.subscribe(
            { sortOrder ->
                updateSelectedUi(
                    clickedItemModel,
                    sortOrder.isAscending()
                )
                // The target fragment set by the factory methods has to implement
                // SortOrderChangedListener for this cast to succeed.
                val sortOrderChangedListener =
                    targetFragment as SortOrderChangedListener
                sortOrderChangedListener.onSortOrderChanged(sortOrder)
                // The 200 ms delay leaves the updated row visible before the sheet closes;
                // dismissAllowingStateLoss also works after the host's state has been saved.
                requireView().postDelayed({ this.dismissAllowingStateLoss() }, 200L)
            },
            { throwable: Throwable ->
                CrashInfo.submitHandledCrash(throwable)
            }
        )
    }

    private fun updateSelectedUi(selectedModel: SortItemModel?, selectedIsAscending: Boolean) {
        for (bottomSheetItem in sortItemModelsToViews.values) {
            setUnSelected(bottomSheetItem)
        }

        val selectedBottomSheetItem =
            checkNotNull(sortItemModelsToViews[selectedModel])

        setSelected(selectedBottomSheetItem, selectedIsAscending)
    }

    private fun setUnSelected(bottomSheetItem: BottomSheetItem) {
        bottomSheetItem.setIconVisible(false)
        bottomSheetItem.setSelected(false)
    }

    private fun setSelected(bottomSheetItem: BottomSheetItem, ascending: Boolean) {
        // The row drawable is cloud_ic_down, so ascending turns it 180 degrees to point up and
        // descending leaves it unrotated.
        bottomSheetItem.setIconRotation(if (ascending) 180f else 0f)
        bottomSheetItem.setIconVisible(true)
        bottomSheetItem.setSelected(true)
    }

    private fun trackSelection(sortOrder: SortItemModel) {
        // The when is exhaustive over the five SortItemModel values, so adding a model requires a
        // new tracker section here.
        val trackerSection: TrackerSection = when (sortOrder) {
            SortItemModel.NAME -> TrackerSection.SORTING_BY_NAME
            SortItemModel.TYPE -> TrackerSection.SORTING_BY_TYPE
            SortItemModel.SIZE -> TrackerSection.SORTING_BY_SIZE
            SortItemModel.CREATION_DATE -> TrackerSection.SORTING_BY_CREATION_DATE
            SortItemModel.MODIFICATION_DATE ->
                TrackerSection.SORTING_BY_MODIFICATION_DATE
        }
        tracker.callTracker(trackerSection)
    }

    override fun onDestroy() {
        // Disposing both chains keeps their callbacks from touching views or the target fragment
        // after destruction.
        initSelectedDisposable?.dispose()
        clickHandlingDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Callback interface for [SortOrder] changes.
     */
    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder)
    }

    companion object {
        private const val RESOURCE_ID = "RESOURCE_ID"
        private const val SORT_ORDER = "SORT_ORDER"

        @JvmStatic
        fun createDbBackedSortOrderDialog(
            resourceId: String,
            targetFragment: Fragment,
        ): SortOrderDialog {
            val dialog = SortOrderDialog()
            // The target fragment set here is what handleClick casts to SortOrderChangedListener;
            // the request code -1 is not read by this class.
            dialog.setTargetFragment(targetFragment, -1)

            val args = Bundle()
            // Only RESOURCE_ID is set, so the repository reads and stores the order through
            // RestFSClient for that resource.
            args.putString(RESOURCE_ID, resourceId)

            dialog.setArguments(args)

            return dialog
        }

        @JvmStatic
        fun createValueBackedSortOrderDialog(
            sortOrder: SortOrder,
            targetFragment: Fragment,
        ): SortOrderDialog {
            val dialog = SortOrderDialog()
            dialog.setTargetFragment(targetFragment, -1)

            val args = Bundle()
            // Only SORT_ORDER is set, so the repository keeps the order in memory and the caller
            // learns of changes only through the listener.
            args.putSerializable(SORT_ORDER, sortOrder)

            dialog.setArguments(args)

            return dialog
        }
    }
}
