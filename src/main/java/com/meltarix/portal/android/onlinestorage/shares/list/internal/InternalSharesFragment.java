/*
 * Shows the user's internal shares as a list on one page of a parent shares pager, with long-press
 * multi-selection driving a contextual action mode. Data flows from the view model's LiveData
 * streams into the adapter and empty-state views, while clicks and menu actions go back to the
 * view model to open, refresh, stop sharing or trash. The selection tracker is the shared state:
 * every change runs updateSelectionState, which opens or updates the action mode, toggles the
 * quick-share button, hides the bottom navigation and locks the drawer. Setup order matters: views
 * are found in onCreateView, the adapter and tracker are built in onViewCreated, and the view
 * model and its observers are attached in onActivityCreated.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent;
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener;
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.ViewHolderCreator;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListItemKeyProvider;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListSelectionTracker;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.ActionModeTitleHandlerKt;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Also receives infected-file callbacks and forwards them to the same view model used for normal
 * opening and trashing.
 */
public class InternalSharesFragment extends Fragment implements MalwareActionClickListener {

    /**
     * Bundle key for the adapter's items, so a recreated view can show the list before the view
     * model delivers again.
     */
    private static final String EXTRA_ITEMS_LIST = "EXTRA_ITEMS_LIST";

    /**
     * Passed to the sharing picker and matched again in onActivityResult to spot a failed quick
     * share.
     */
    private static final int REQUEST_CODE_SHARE_DIALOG = 51;

    /**
     * Tag given to the stop-sharing confirmation dialog; its answer is handled in
     * handleStopShareConfirmation, which is fed by the view model's stop-share confirmation
     * LiveData.
     */
    static final String STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "STOP_SHARE_CONFIRMATION_TAG";

    /**
     * All injected fields are filled in onCreate by the application component and must not be used
     * before that.
     */
    @Inject
    ResourceOpener resourceOpener;

    @Inject
    DevicePerformanceIndicator devicePerformanceIndicator;

    @Inject
    HostApi hostApi;

    @Inject
    ExceptionHelper exceptionHelper;

    @Inject
    InternalSharesViewModelFactory internalSharesViewModelFactory;

    @Inject
    Tracker tracker;

    /**
     * Stays null when the hosting activity does not implement HostActivityApi; hideSelectionCount
     * and onDestroyActionMode check for that.
     */
    private HostActivityApi hostActivityApi;

    private CoordinatorLayout fragmentRoot;

    private InternalSharesViewModel internalSharesViewModel;

    private RecyclerView recyclerView;

    private InternalShareListAdapter adapter;

    private ThemedSwipeRefreshLayoutWithEmptyViewFix swipeRefreshView;

    private EmptyStateViewManager emptyStateViewManager;

    private FloatingActionButton fabQuickShare;

    /**
     * The container handed to onCreateView, cast to a pager; only its current page index is read.
     */
    private ViewPager viewPager;

    /**
     * Non-null while a contextual action mode is open; showSelectionCount starts a new one only
     * when this is null.
     */
    private ActionMode currentActionMode;

    /**
     * Wraps the androidx tracker keyed by strings together with the adapter; built in
     * setupSelectionTracker.
     */
    private InternalShareListSelectionTracker selectionTracker;

    private InternetConnectionChecker connectionChecker;

    /**
     * Created once in onCreate and reused as the callback for every action mode this fragment
     * starts.
     */
    private SharesActionMode sharesActionMode;

    public static InternalSharesFragment newInstance() {
        return new InternalSharesFragment();
    }

    /**
     * The select-all menu is offered only when the list holds at least one item; before the
     * adapter exists no menu is requested.
     */
    private void setOptionsMenuVisibility() {
        setHasOptionsMenu(adapter != null && adapter.getItemCount() > 0);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu is inflated only for a nested fragment whose parent the guardian accepts for
        // the current host mode.
        if (getParentFragment() != null && OptionsMenuGuardian.isAllowedToAddOptionsMenu(getParentFragment(), hostApi.isAllInOne())) {
            inflater.inflate(R.menu.cloud_menu_sharelist_options, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Select all is consumed here; any other item returns false so other handlers can take it.
        if (R.id.menu_select_all == item.getItemId()) {
            performAllItemsSelection();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onActivityCreated, which needs the view model factory.
        ComponentProvider.getApplicationComponent().inject(this);
        sharesActionMode = new SharesActionMode();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change; initialize is still called every time this runs.
        internalSharesViewModel = ViewModelProviders.of(this, internalSharesViewModelFactory).get(InternalSharesViewModel.class);
        internalSharesViewModel.initialize();
        initializeSharesLiveData();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 5 signals that the quick share could not be created
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == 5) {
            ColoredSnackbar.make(requireView(), getString(R.string.cloud_quick_share_failed), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Count above zero sets the action mode title, hides the bottom navigation and locks the
     * drawer; exactly one shows the quick-share button, two or more hide it; zero hides it,
     * finishes the action mode and unlocks the drawer. Example: selecting two items hides the
     * button, deselecting one brings it back.
     */
    private void updateSelectionState() {
        final int selectedResourcesCount = selectionTracker.getSelectedResourcesCount();
        if (selectedResourcesCount > 0) {
            showSelectionCount(selectedResourcesCount);
            hostActivityApi.enableDrawer(false);
            if (selectedResourcesCount == 1) {
                // The hidden or shown checks keep repeated calls from restarting the button
                // animation.
                if (fabQuickShare.isOrWillBeHidden()) {
                    fabQuickShare.show();
                }
            } else {
                if (fabQuickShare.isOrWillBeShown()) {
                    fabQuickShare.hide();
                }
            }
        } else {
            fabQuickShare.hide();
            hideSelectionCount();
            hostActivityApi.enableDrawer(true);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) context;
        }
    }

    /**
     * Finishing the mode triggers onDestroyActionMode, which clears the selection and calls back
     * here; by then the mode reference is null, so the chain stops.
     */
    private void hideSelectionCount() {
        if (hostActivityApi != null && currentActionMode != null) {
            liftListView();
            hostActivityApi.showBottomNavigation();
        }

        if (currentActionMode != null) {
            currentActionMode.finish();
        }
    }

    /**
     * invalidate makes the callback's onPrepareActionMode recompute which actions are visible for
     * the new count, and the padding is dropped so the list fills the space of the hidden bottom
     * navigation.
     */
    private void showSelectionCount(final int size) {
        if (currentActionMode == null) {
            currentActionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(sharesActionMode);
        }

        ActionModeTitleHandlerKt.selectedCount(currentActionMode, size, getResources());
        currentActionMode.invalidate();
        setListFullSize();
        hostActivityApi.hideBottomNavigation();
    }

    private void initializeSharesLiveData() {
        // Observers are bound to the view lifecycle, so they detach with the view and are added
        // again for the next one.
        internalSharesViewModel.getSharesList().observe(getViewLifecycleOwner(), shareList -> {
            // A null list is ignored; a non-null one updates the adapter, the options menu and the
            // empty state together.
            if (shareList != null) {
                adapter.setList(shareList);
                setOptionsMenuVisibility();
                setEmptyState(shareList.isEmpty());
            }
        });

        internalSharesViewModel.getErrorState().observe(getViewLifecycleOwner(), exception -> {
            // Errors are shown only while this is the current pager page, so the other page does
            // not surface them.
            if (isFragmentCurrentlyVisibleInViewPager()) {
                exceptionHelper.handleException(requireActivity(), fragmentRoot, exception, getChildFragmentManager());
            }
        });

        internalSharesViewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            // The spinner runs only for NETWORK_LOADING; any other state stops it.
            swipeRefreshView.setRefreshing(loadingState == LoadingState.NETWORK_LOADING);
            setNetworkErrorState(loadingState);
        });

        internalSharesViewModel.getStopShareConfirmationDialogEvent()
                .observe(getViewLifecycleOwner(), this::handleStopShareConfirmation);

        // A directory opens in the resource browser by its id and name.
        internalSharesViewModel.getOpenDirectoryResource().observe(getViewLifecycleOwner(),
                directoryResource -> ResourceBrowserActivity.startActivity(getActivity(),
                        directoryResource.getResourceId(),
                        directoryResource.getName())
        );

        internalSharesViewModel.getOpenResourceLiveData().observe(getViewLifecycleOwner(), resourceEvent -> {
            final OpenResourceState openResourceState = resourceEvent.getContentIfNotHandled();
            // A null state, as for an event whose content was already taken, opens nothing.
            if (openResourceState != null) {
                resourceOpener.handle(openResourceState,
                        requireActivity(),
                        requireContext().getResources().getDimensionPixelSize(getImageSize()),
                        MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                        getChildFragmentManager(),
                        requireView());
            }
        });
    }

    /**
     * The empty-state content is set only when the list is empty, but visibility of both the empty
     * view and the list is switched in either case.
     */
    private void setEmptyState(final boolean isEmpty) {
        if (isEmpty) {
            emptyStateViewManager.showState(
                    R.string.cloud_empty_state_shares_title,
                    R.string.cloud_empty_state_shares_subtitle,
                    new EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_shares, false));
        }
        emptyStateViewManager.setVisible(isEmpty);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Only NETWORK_ERROR changes the views: the load-failure message appears only when there are
     * no items, otherwise the existing list stays visible.
     */
    private void setNetworkErrorState(@NonNull final LoadingState loadingState) {
        if (loadingState == LoadingState.NETWORK_ERROR) {
            final boolean isListEmpty = adapter.isEmpty();
            if (isListEmpty) {
                emptyStateViewManager.showState(
                        R.string.cloud_content_load_failure);
            }
            emptyStateViewManager.setVisible(isListEmpty);
            recyclerView.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshShares() {
        internalSharesViewModel.refreshShares();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Not attached to the container here because the fragment manager attaches the returned
        // view.
        final View root = inflater.inflate(R.layout.cloud_fragment_shares_list, container, false);
        viewPager = (ViewPager) container;
        recyclerView = root.findViewById(R.id.recycler_view);
        swipeRefreshView = root.findViewById(R.id.pull_refresh_list);
        fragmentRoot = root.findViewById(R.id.container_layout);
        fabQuickShare = root.findViewById(R.id.fab_quick_share);
        fabQuickShare.setOnClickListener(view -> quickShare());
        swipeRefreshView.setView(recyclerView);
        swipeRefreshView.setOnRefreshListener(this::refreshShares);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Anchored on the root layout, which it uses for its connection snackbar.
        connectionChecker = new InternetConnectionChecker(fragmentRoot);

        return root;
    }

    /**
     * The selection is cleared right after launching the picker, so the action mode and button
     * close while the picker is shown; the button is only visible with one item selected.
     */
    private void quickShare() {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED);
        SharingPickerActivity.start(this, selectionTracker.getSelectedResource(), REQUEST_CODE_SHARE_DIALOG);
        deselectSelectedItems();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before restoring state, since it builds the selection tracker used just below.
        initializeList();
        emptyStateViewManager = new EmptyStateViewManager(view);

        if (savedInstanceState != null) {
            // Restoring fires onSelectionRestored, which reopens the action mode for a restored
            // selection.
            selectionTracker.onRestoreInstanceState(savedInstanceState);

            if (savedInstanceState.containsKey(EXTRA_ITEMS_LIST)) {
                // The saved list is shown at once and is replaced when the shares LiveData emits.
                final ArrayList<InternalShareListItem> savedList = savedInstanceState.getParcelableArrayList(EXTRA_ITEMS_LIST);
                adapter.setList(savedList);
            } else {
                Timber.e("savedInstanceState doens't contain expected elements");
            }
        }
    }

    private void initializeList() {
        // Thumbnail requests use a gray placeholder shape, the thumbnail size and corner radius,
        // and a flag from the device performance check.
        final ListGlideRequestBuilderProvider listGlideRequestBuilderProvider = new ListGlideRequestBuilderProvider(this,
                R.drawable.cloud_shape_list_gray_background,
                getImageSize(),
                R.dimen.cloud_listitem_grid_radius,
                devicePerformanceIndicator.isHighPerformingDevice());

        adapter = new InternalShareListAdapter(listGlideRequestBuilderProvider, new ShareListItemViewHolderCreator(),
                new SelectionChecker<InternalShareListItem>() {
                    @Override
                    public boolean isSelected(final InternalShareListItem item) {
                        if (item instanceof InternalShareListItem.Resource) {
                            return selectionTracker.isSelected(((InternalShareListItem.Resource) item).getResource());
                        }
                        return false;
                    }

                    @Override
                    public boolean isInSelectionMode() {
                        return selectionTracker.hasSelection();
                    }
                });

        recyclerView.setAdapter(adapter);
        setupSelectionTracker();
        setupSelectionSwipeRefreshCoordinator();
    }

    /**
     * Gives every created view holder the fragment's click listener, which routes taps and long
     * presses.
     */
    private class ShareListItemViewHolderCreator implements ViewHolderCreator<AbstractResourceViewHolder> {
        @Override
        public AbstractResourceViewHolder create(final ViewGroup parent,
                                                 final ListGlideRequestBuilderProvider listGlideRequestBuilderProvider) {
            return InternalShareListViewHolder.create(parent, listGlideRequestBuilderProvider, onItemClickListener);
        }
    }

    /**
     * Returns a dimension resource id, not pixels; callers convert it with getDimensionPixelSize.
     */
    private int getImageSize() {
        return R.dimen.cloud_file_thumb_size;
    }

    private void setupSelectionTracker() {
        // The fragment tag serves as the selection id and string storage lets the selected keys be
        // saved and restored through the bundle.
        final SelectionTracker<String> tracker = new SelectionTracker.Builder<>(
                getTag(),
                recyclerView,
                new InternalShareListItemKeyProvider(adapter),
                new SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
        ).build();

        selectionTracker = new InternalShareListSelectionTracker(tracker, adapter);
        setSelectionChangedListener();
    }

    private void setupSelectionSwipeRefreshCoordinator() {
        // The coordinate call ties selection and pull-to-refresh together; the coordinator object
        // itself is not kept.
        new SelectionSwipeRefreshCoordinator<>(selectionTracker, recyclerView, swipeRefreshView).coordinate();
    }

    private void setSelectionChangedListener() {
        // Both changed and restored selections refresh the action mode, button, drawer and
        // navigation.
        selectionTracker.addObserver(new SelectionTracker.SelectionObserver() {
            @Override
            public void onSelectionChanged() {
                updateSelectionState();
            }

            @Override
            public void onSelectionRestored() {
                updateSelectionState();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((SharesFragment) requireParentFragment()).addPageChangeListener(pageChangeListener);
    }

    /**
     * Sticky, so the last account event posted before registration is delivered on register; the
     * flag is true only for an added account.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final GenericAccountEvent event) {
        internalSharesViewModel.onAccountChanged(event instanceof AccountAddedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shares are reloaded on every resume and the selection UI is synced with the tracker
        // again.
        refreshShares();
        updateSelectionState();
        emptyStateViewManager.animateIfVisible();
    }

    private void performAllItemsSelection() {
        // Followed by an explicit update so the action mode and button reflect the new count at
        // once.
        selectionTracker.selectAll();
        updateSelectionState();
    }

    private void deselectSelectedItems() {
        selectionTracker.clearSelection();
        updateSelectionState();
    }

    @Override
    public void onOpenInfectedFile(final Resource resource) {
        // Opens with the list's resources as context and true, where a normal tap passes false.
        internalSharesViewModel.open(resource, adapter.getResourcesFromShareListItems(), true);
    }

    @Override
    public void onRemoveInfectedFile(final Resource resource) {
        internalSharesViewModel.moveToTrash(resource);
    }

    /**
     * Action mode callback; the visible actions depend on the current selection count.
     */
    private class SharesActionMode implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            requireActivity().getMenuInflater().inflate(R.menu.cloud_menu_sharelist_actions, menu);
            // The title starts at one because the mode opens on the first selection;
            // showSelectionCount sets the real count right after.
            ActionModeTitleHandlerKt.selectedCount(mode, 1, getResources());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            // Edit shows only for exactly one selection, stop sharing for one or more with a
            // plural title, select all only while something is unselected. Example: 3 of 3
            // selected hides edit and select all and uses the plural title for 3.
            final int selectedResourcesCount = selectionTracker.getSelectedResourcesCount();
            final boolean showEditSharingInfo = selectedResourcesCount == 1;
            final boolean showStopSharing = selectedResourcesCount > 0;
            final boolean showSelectAll = !selectionTracker.areAllItemsSelected();

            menu.findItem(R.id.action_edit_share).setVisible(showEditSharingInfo);
            menu.findItem(R.id.menu_select_all).setVisible(showSelectAll);
            final MenuItem stopSharingMenuItem = menu.findItem(R.id.action_stop_sharing);
            stopSharingMenuItem.setTitle(getResources().getQuantityString(R.plurals.cloud_stop_sharing, selectedResourcesCount));
            stopSharingMenuItem.setVisible(showStopSharing);

            return true;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            final int itemId = item.getItemId();
            if (R.id.action_edit_share == itemId) {
                trackEditShareAction();

                // Share details open only when the connection check passes, otherwise a snackbar
                // is shown; the selection is cleared either way.
                if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    ShareDetailActivity.startShareDetailActivity(getActivity(), selectionTracker.getSelectedResource());
                }

                deselectSelectedItems();

            } else if (R.id.menu_select_all == itemId) {
                performAllItemsSelection();

            } else if (R.id.action_stop_sharing == itemId) {
                // The selection is kept here because deleteShares reads it after the dialog is
                // confirmed.
                onStopSharingClicked();
            } else {
                return false;
            }
            return true;
        }

        private void trackEditShareAction() {
            tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED);
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
            // Closing the action mode by any route, including the back button, also clears the
            // selection. The mode reference is dropped first, so the next selection starts a fresh
            // one and the selection update below does not finish this mode again.
            currentActionMode = null;
            if (hostActivityApi != null) {
                liftListView();
                hostActivityApi.showBottomNavigation();
            }
            deselectSelectedItems();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        if (selectionTracker != null) {
            selectionTracker.onSaveInstanceState(outState);
        }
        // Copied into an ArrayList because the bundle stores parcelable lists only as ArrayList.
        outState.putParcelableArrayList(EXTRA_ITEMS_LIST, new ArrayList<>(adapter.getItems()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        ((SharesFragment) requireParentFragment()).removePageChangeListener(pageChangeListener);
        super.onStop();
    }

    private void setListFullSize() {
        if (fragmentRoot != null) {
            // Full size while selecting, when the bottom navigation is hidden.
            fragmentRoot.setPadding(0, 0, 0, 0);
        }
    }

    private void liftListView() {
        if (fragmentRoot != null) {
            // Restores the bottom padding once the bottom navigation is shown again.
            fragmentRoot.setPadding(0, 0, 0, getBaseBottomPadding());
        }
    }

    private int getBaseBottomPadding() {
        return (int) requireContext().getResources().getDimension(R.dimen.cloud_bottom_padding);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SmartDriveException exception) {
        if (isFragmentCurrentlyVisibleInViewPager()) {
            exceptionHelper.handleException(requireActivity(), fragmentRoot, exception, getChildFragmentManager());
        }
    }

    private boolean isFragmentCurrentlyVisibleInViewPager() {
        // the internal shares page is the first page of the pager
        return viewPager.getCurrentItem() == 0;
    }

    /**
     * Switching pages finishes the action mode, which through onDestroyActionMode also clears the
     * selection, and hides the quick-share button.
     */
    private final SharesFragment.PageChangeListener pageChangeListener = () -> {
        if (currentActionMode != null) {
            currentActionMode.finish();
            currentActionMode = null;
        }

        if (fabQuickShare != null && fabQuickShare.isOrWillBeShown()) {
            fabQuickShare.hide();
        }
    };

    private void onStopSharingClicked() {
        int resourceCount = selectionTracker.getSelectedResourcesCount();

        // Title, message and confirm label are plurals chosen by the selected count; the cancel
        // label is fixed.
        ConfirmationDialogFragment.newInstance(getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation_title, resourceCount),
                getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation, resourceCount),
                getResources().getQuantityString(R.plurals.cloud_stop_sharing_positive, resourceCount),
                getResources().getString(R.string.cloud_stop_sharing_negative),
                STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG)
                .show(getChildFragmentManager());
    }

    private void handleStopShareConfirmation(final ConfirmationDialogFragment.ConfirmationDialogEvent event) {
        // On confirm, the selected resources are handed to deleteShares before the selection is
        // cleared; any event besides confirm or cancel leaves the selection as is.
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == event) {
            internalSharesViewModel.deleteShares(selectionTracker.getSelectedResources());
            deselectSelectedItems();
        } else if (ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED == event) {
            deselectSelectedItems();
        }
    }

    private final AbstractResourceViewHolder.OnItemClickListener onItemClickListener = (position, resource, isLongClick) -> {
        // A long press toggles selection; a plain tap opens the resource only when nothing is
        // selected, so taps during selection are ignored here.
        if (isLongClick) {
            selectionTracker.toggleSelection(resource);
        } else {
            if (!selectionTracker.hasSelection()) {
                internalSharesViewModel.open(resource, adapter.getResourcesFromShareListItems(), false);
            }
        }
    };
}
