/*
 * Shows the contents of one container resource in a RecyclerView, fed by a Loader whose
 * LoaderResult carries a Cursor and a ContentState. Subclasses supply the client, current URI,
 * adapter, empty-state views and loader id. performLoad restarts the loader, onCreateLoader asks
 * the client for a ResourceLoader, and onLoadFinished swaps in the cursor, applies the state and
 * restores any saved scroll. The scroll position is captured in onPause or onSaveInstanceState and
 * reapplied once, after the first non-empty cursor. setContentState switches between the list and
 * an information view, and keeps the last state so it can be reapplied on resume and on loader
 * creation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.color.MaterialColors;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ContentState;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.LoaderResult;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

abstract class AbstractResourceContainerFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<LoaderResult> {

    static final int LOADER_ID_DEFAULT = 0;
    protected static final int LOADER_ID_DIALOG = 1;

    private static final String KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION";
    private static final String EXTRA_RESOURCE = "resource";

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ScrollPosition scrollPosition;
    /**
     * Holds the last state applied; it starts as LOADING_FROM_DB so the first onCreateLoader or
     * onResume shows the loading view.
     */
    private ContentState contentState = ContentState.LOADING_FROM_DB;
    /**
     * Set only in onCreateLoader, so setRequestDownSync must not run before a loader has been
     * created.
     */
    private ResourceLoader resourceLoader;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecyclerView(view);

        // Only stored here; restoreScroll applies it later, because the list has no rows until a
        // load finishes.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SCROLL_POSITION)) {
            scrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION);
        }
    }

    @Override
    @NonNull
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        // Reapplies the current state before loading begins, so the loading view or the existing
        // rows show while data is fetched.
        setContentState(contentState);
        // The id and args are not used; the URI comes from the subclass, not from the bundle built
        // in performLoad.
        resourceLoader = getClient().loadContainer(getCurrentResourceUri());
        return resourceLoader;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<LoaderResult> loader) {
        getCursorAdapter().swapCursor(null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<LoaderResult> loader, LoaderResult data) {
        // The cursor is swapped before setContentState, because the LOADING_FROM_DB branch checks
        // whether the adapter is empty.
        getCursorAdapter().swapCursor(data.getCursor());
        setContentState(data.getContentState());
        // Runs after the swap so the saved position refers to rows that now exist.
        restoreScroll(data.getCursor());
    }


    /**
     * Applies the saved position once and then clears it, so later reloads keep their own scroll.
     * A null or empty cursor leaves the position stored for a later load.
     */
    private void restoreScroll(Cursor cursor) {
        if (scrollPosition != null && cursor != null && cursor.getCount() > 0) {
            linearLayoutManager.scrollToPositionWithOffset(scrollPosition.getPosition(), scrollPosition.getOffset());
            scrollPosition = null;
        }
    }

    void setRequestDownSync(boolean requestDownSync) {
        resourceLoader.setDoingServerRequest(requestDownSync);
    }

    @Override
    public void onResume() {
        super.onResume();
        setContentState(contentState);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (recyclerView != null) {
            // Kept so onSaveInstanceState can still save it after the view, and with it the
            // RecyclerView, is gone.
            scrollPosition = getScrollPosition();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The loader is destroyed at each stop, so its cursor is released and a later load builds
        // a fresh loader through onCreateLoader.
        LoaderManager.getInstance(this).destroyLoader(getPrimaryLoaderId());
    }

    private void setUpRecyclerView(View view) {
        // Keeps a list already found by getRecyclerView.
        if (recyclerView == null) {
            recyclerView = view.findViewById(android.R.id.list);
        }

        setLayoutManager(getLayoutManager(view.getContext()));
    }

    private LinearLayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * Stored so restoreScroll can call scrollToPositionWithOffset on it.
     */
    private void setLayoutManager(LinearLayoutManager newLayoutManager) {
        this.linearLayoutManager = newLayoutManager;
        recyclerView.setLayoutManager(newLayoutManager);
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            // requireView throws if called while the fragment has no view.
            recyclerView = requireView().findViewById(android.R.id.list);
        }

        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so onPause and onSaveInstanceState know the view is gone and fall back to the
        // stored position.
        recyclerView = null;
    }

    /**
     * Starts a new load for a container and scrolls back to the top. With forceNewLoader the old
     * loader is destroyed first, dropping its data before restartLoader calls onCreateLoader
     * again.
     */
    public void performLoad(@NonNull String resourceUri, boolean forceNewLoader) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_RESOURCE, resourceUri);
        if (forceNewLoader) {
            LoaderManager.getInstance(this).destroyLoader(getPrimaryLoaderId());
        }

        // While the reload runs, the list stays visible if the adapter still has rows; otherwise
        // the loading message is shown.
        setContentState(ContentState.LOADING_FROM_DB);
        LoaderManager.getInstance(this).restartLoader(getPrimaryLoaderId(), bundle, this);
    }

    public abstract RestFSClient getClient();

    protected abstract String getCurrentResourceUri();

    protected abstract CursorRecyclerViewAdapter getCursorAdapter();

    protected abstract TextView getEmptyTextDescriptionView();

    protected abstract LottieAnimationView getEmptyAnimationView();

    protected abstract TextView getEmptyTextTitleView();

    protected abstract View getEmptyView();

    protected abstract int getPrimaryLoaderId();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Without a view, the position kept in onPause is saved instead.
        outState.putParcelable(KEY_SCROLL_POSITION, recyclerView != null ? getScrollPosition() : scrollPosition);
    }

    /**
     * Returns null when the layout manager is not linear. The offset is the first child's top less
     * the top padding: a top at 12 px with 20 px padding gives an offset of -8.
     */
    @Nullable
    private ScrollPosition getScrollPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        ScrollPosition result = null;

        if (layoutManager instanceof LinearLayoutManager) {
            View topView = recyclerView.getChildAt(0);
            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            int offset = topView != null
                    ? topView.getTop() - recyclerView.getPaddingTop()
                    : 0;

            result = new ScrollPosition(position, offset);
        }

        return result;
    }

    private void setContentState(ContentState newState) {
        // REFRESH_FROM_SERVER changes no views; the state is only recorded.
        switch (newState) {
            case LOADING_FROM_DB:
                showLoadingState();
                break;
            case REFRESH_FROM_SERVER:
                break;
            case HAS_CONTENT:
                showContentState();
                break;
            case EMPTY:
                showInformationView(R.string.cloud_empty_folder, R.string.cloud_empty_folder_subtext, R.raw.cloud_empty_state_cloudcore_folder_resource);
                break;
            case FAILURE:
                // A failure shows just the title, with no description or animation.
                showInformationView(R.string.cloud_content_load_failure, -1, -1);
                break;
            default:
                Timber.e("setContentState() for unknown state");
                break;
        }

        Timber.d("State change " + contentState + " -> " + newState + " isEmpty:" + (getCursorAdapter() != null
                ? getCursorAdapter().isEmpty()
                : null));
        contentState = newState;

        // Rebuilds the host's options menu so it can follow the new state; requireActivity throws
        // if the fragment is detached.
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Fills the empty-state view and hides the list; both optional parts are hidden first and
     * shown again only when given.
     */
    private void showInformationView(final int titleString, final int descriptionString, final int animationResId) {
        TextView emptyTextDescriptionView = getEmptyTextDescriptionView();
        LottieAnimationView emptyAnimationView = getEmptyAnimationView();
        getEmptyTextTitleView().setText(titleString);

        // -1 means the description or animation is not shown
        emptyTextDescriptionView.setVisibility(View.INVISIBLE);
        emptyAnimationView.setVisibility(View.INVISIBLE);

        if (descriptionString != -1) {
            emptyTextDescriptionView.setVisibility(View.VISIBLE);
            emptyTextDescriptionView.setText(descriptionString);
        }

        if (animationResId != -1) {
            emptyAnimationView.setVisibility(View.VISIBLE);
            emptyAnimationView.setAnimation(animationResId);
            emptyAnimationView.playAnimation();
            // A repeat count of 0 plays the animation once.
            emptyAnimationView.setRepeatCount(0);
            applyColorFilters(emptyAnimationView);
        }

        getEmptyView().setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * VisualFill takes the theme's colorSecondary; the other layers use fixed color resources.
     */
    private void applyColorFilters(LottieAnimationView emptyAnimationView) {
        Resources resources = getResources();

        applyFilter(emptyAnimationView, "VisualOutline",  resources.getColor(R.color.cloudcore_visualOutline, null));
        applyFilter(emptyAnimationView, "VisualFill", MaterialColors.getColor(emptyAnimationView, R.attr.colorSecondary));
        applyFilter(emptyAnimationView, "ElementsOutline", resources.getColor(R.color.cloudcore_elementsOutline, null));
        applyFilter(emptyAnimationView, "ElementsShadow", resources.getColor(R.color.cloudcore_elementsShadow, null));
        applyFilter(emptyAnimationView, "ElementsFill", resources.getColor(R.color.cloudcore_elementsFill, null));
        applyFilter(emptyAnimationView, "ElementsFillDetails", resources.getColor(R.color.cloudcore_elementsFillDetails, null));
    }

    private void applyFilter(LottieAnimationView emptyAnimationView, String keypath, int color) {
        // The "**" wildcards match the named element at any depth of the animation; SRC_ATOP
        // replaces its color while keeping its alpha.
        emptyAnimationView.addValueCallback(
                new KeyPath("**", keypath, "**"), LottieProperty.COLOR_FILTER, frameInfo -> new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    private void showLoadingState() {
        // A reload over existing rows keeps the list shown instead of flashing the loading
        // message.
        if (getCursorAdapter() != null && !getCursorAdapter().isEmpty()) {
            showContentState();
        } else {
            showInformationView(R.string.cloud_loading_folder_content, -1, -1);
        }
    }

    private void showContentState() {
        getEmptyView().setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
