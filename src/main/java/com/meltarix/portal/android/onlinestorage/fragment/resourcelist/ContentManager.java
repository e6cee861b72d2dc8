/*
 * Drives the folder list of a resource view. It runs a single loader through the LoaderManager,
 * puts the loaded resources into the ResourceAdapter, and switches the screen between a loading
 * message, the list, an empty-state animation and a failure message. performLoad moves to
 * LOADING_FROM_DB and restarts the loader. onCreateLoader asks the selected account's RestFsClient
 * for a loader of the current breadcrumb's resource id, and onLoadFinished fills the adapter and
 * applies the state the loader reported. triggerRefresh separately asks the server to sync that
 * container, and every state change is passed to the OnLoaderStateChangedListener together with
 * the last display mode.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ContentState;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.LoaderResult;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;

import java.util.ArrayList;

import timber.log.Timber;

public class ContentManager implements LoaderManager.LoaderCallbacks<LoaderResult> { // NOPMD: TooManyMethods

    /**
     * Bundle key under which performLoad passes the folder's display name as the loader arguments.
     */
    public static final String EXTRA_RESOURCE = "resource";
    /**
     * Both restart and destroy use this one id, so each new load replaces the previous loader
     * instead of running beside it.
     */
    private static final int LOADER_ID_DEFAULT = 0;

    /**
     * If a load was just started, the state stays LOADING_FROM_DB; any other state moves to
     * REFRESH_FROM_SERVER, which leaves the view as it is. When no account is selected, the field
     * keeps its earlier loader, and that loader is returned.
     */
    @Override
    @NonNull
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        if (contentState != ContentState.LOADING_FROM_DB && contentState != ContentState.REFRESH_FROM_SERVER) {
            setContentState(ContentState.REFRESH_FROM_SERVER);
        }

        OnlineStorageAccount onlineStorageAccount = onlineStorageAccountManager.getSelectedAccount();
        if (onlineStorageAccount != null) {
            resourceLoader = onlineStorageAccount.getRestFsClient()
                    .loadContainer(navigationManager.getCurrentBreadcrumbSegment().resourceId);
        }

        return resourceLoader;
    }

    /**
     * Stops any running scroll before the adapter's list is replaced. The display mode is stored
     * before setContentState is called, so the listener call made inside it receives the new mode.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<LoaderResult> loader, LoaderResult data) {
        recyclerView.stopScroll();
        if (adapter != null) {
            adapter.setList(data.getResources());
            lastKnownDisplayMode = data.getDisplayMode();
            setContentState(data.getContentState());
        } else {
            // Logs a warning instead of throwing, and leaves the state unchanged.
            Timber.w(new NullPointerException("cant add items, adapter is null"));
        }
    }

    /**
     * Clears the list when the loader's data becomes invalid, so the adapter keeps no resources
     * from the reset loader.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<LoaderResult> loader) {
        adapter.setList(new ArrayList<>());
    }

    /**
     * Assigned by ContentManager_MembersInjector during the inject call at the end of the
     * constructor; it stays package-visible so that class can set it.
     */
    @SuppressWarnings("PMD.LongVariable")
    OnlineStorageAccountManager onlineStorageAccountManager;
    @Nullable
    private final NavigationManager navigationManager;
    @Nullable
    private final ResourceAdapter adapter;
    @Nullable
    private final RecyclerView recyclerView;

    /**
     * The loader most recently assigned in onCreateLoader. triggerRefresh marks this loader as
     * doing a server request.
     */
    @Nullable
    private ResourceLoader resourceLoader;

    @Nullable
    @SuppressWarnings("CheckReturnValue")
    private final LoaderManager loaderManager;
    @Nullable
    private final InternetConnectionChecker connectionChecker;
    @Nullable
    private final EmptyStateViewManager emptyStateViewManager;
    @Nullable
    private final OnLoaderStateChangedListener onStateChangedListener;
    /**
     * When true, the empty state shows the trash texts and animation instead of the folder ones.
     */
    private final boolean isInsideTrash;

    @SuppressWarnings("CheckReturnValue")
    public ContentManager(@NonNull RecyclerView recyclerView, @NonNull NavigationManager navigationManager,
                          @NonNull LoaderManager loaderManager, @NonNull InternetConnectionChecker connectionChecker,
                          @NonNull EmptyStateViewManager emptyStateViewManager, @NonNull ResourceAdapter adapter,
                          @NonNull OnLoaderStateChangedListener loaderStateChangedListener, boolean isInsideTrash) {
        this.recyclerView = recyclerView;
        this.navigationManager = navigationManager;
        this.loaderManager = loaderManager;
        this.adapter = adapter;
        this.connectionChecker = connectionChecker;
        this.emptyStateViewManager = emptyStateViewManager;
        this.onStateChangedListener = loaderStateChangedListener;
        this.isInsideTrash = isInsideTrash;

        // Injection runs after every final field is assigned. onlineStorageAccountManager is null
        // until this call returns.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Display mode from the latest LoaderResult. It is 0 until the first load finishes and is
     * passed to the listener on every state change.
     */
    private int lastKnownDisplayMode = 0;
    /**
     * Starts at LOADING_FROM_DB, so the first performLoad, which asks for that same state, causes
     * no view change and no listener call.
     */
    private ContentState contentState = ContentState.LOADING_FROM_DB;

    void resetContentState() {
        setContentState(contentState);
    }

    /**
     * Acts only on a real change, in this order: update the views for the new state, store it,
     * then notify the listener. Repeating the current state does nothing. Example: going from
     * HAS_CONTENT to EMPTY inside the trash shows the trash title, subtitle and animation and
     * hides the list.
     */
    void setContentState(ContentState newState) {
        if (contentState != newState) {
            switch (newState) {
                case LOADING_FROM_DB:
                    showLoadingState();
                    break;
                case EMPTY:
                    if (isInsideTrash) {
                        showInformationView(R.string.cloud_empty_state_trash_title,
                                R.string.cloud_empty_state_trash_subtitle,
                                R.raw.cloud_empty_state_trash);
                    } else {
                        showInformationView(R.string.cloud_empty_folder,
                                R.string.cloud_empty_folder_subtext,
                                R.raw.cloud_empty_state_folder);
                    }
                    break;
                case HAS_CONTENT:
                    showContentState();
                    break;
                case REFRESH_FROM_SERVER:
                    // the view stays as it is
                    break;
                case FAILURE:
                    showInformationView(R.string.cloud_content_load_failure, -1, -1);
                    break;
                default:
                    Timber.e("setContentState() for unknown state");
                    break;
            }
            Timber.d("State change " + contentState + " -> " + newState + " isEmpty:" + adapter.isEmpty());
            contentState = newState;
            onStateChangedListener.onLoaderStateChanged(newState, lastKnownDisplayMode);
        }
    }

    /**
     * Moves to LOADING_FROM_DB before restarting, so that onCreateLoader keeps that state instead
     * of switching to REFRESH_FROM_SERVER. Without a selected account no loader is started, and
     * the view stays in the loading state.
     */
    private void performLoad(@NonNull String resourceDisplayName) {
        final Bundle extras = new Bundle();
        extras.putString(EXTRA_RESOURCE, resourceDisplayName);

        setContentState(ContentState.LOADING_FROM_DB);
        if (onlineStorageAccountManager.getSelectedAccount() != null) {
            loaderManager.restartLoader(LOADER_ID_DEFAULT, extras, this);
        }
    }

    /**
     * Loads the segment and, when showLoader is true, also asks the server for a fresh copy. The
     * refresh runs after the restart, and it works on resourceLoader, the field that
     * onCreateLoader assigns.
     */
    void performLoad(@NonNull BreadcrumbSegment botNavSegement, boolean showLoader) {
        performLoad(botNavSegement.name);
        if (showLoader) {
            triggerRefresh();
        }
    }

    /**
     * Does nothing when the connection check fails (the checker shows its own snackbar) or when no
     * account is selected. Otherwise it marks the loader as doing a server request and asks the
     * account's RestFsClient to sync the current folder's container.
     */
    private void triggerRefresh() {
        if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
            OnlineStorageAccount onlineStorageAccount = onlineStorageAccountManager.getSelectedAccount();

            if (onlineStorageAccount != null) {
                resourceLoader.setDoingServerRequest(true);
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("Content manager triggerRefresh()", "action"));
                // When the current resource id starts with either of these prefixes, an extra
                // crash-report breadcrumb is added. The sync request below is sent in both cases.
                if (navigationManager.getCurrentBreadcrumbSegment().resourceId.startsWith("../%40")
                    || navigationManager.getCurrentBreadcrumbSegment().resourceId.startsWith("../@")) {
                    CrashInfo.addBreadcrumb(new GenericBreadcrumb("ResourceId starts with ../@ ", "ACLOUD-3115"));
                }
                onlineStorageAccount.getRestFsClient()
                        .requestContainerSync(navigationManager.getCurrentBreadcrumbSegment().resourceId);
            }
        }
    }

    /**
     * Destroys the loader with the shared id; after that, the LoaderManager delivers no more
     * callbacks for it.
     */
    void destroy() {
        loaderManager.destroyLoader(LOADER_ID_DEFAULT);
    }

    /**
     * Shows the message in the empty-state view and hides the list. The list stays hidden until
     * showContentState makes it visible again.
     */
    private void showInformationView(int message, int subMessage, int lottieRes) {
        emptyStateViewManager.showState(message, subMessage, new EmptyStateAnimation.LottieAnimation(lottieRes, false));
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * If the adapter already holds items, they stay on screen during the reload instead of being
     * replaced by the loading message.
     */
    private void showLoadingState() {
        if (adapter != null && !adapter.isEmpty()) {
            showContentState();
        } else {
            showInformationView(R.string.cloud_loading_folder_content, -1, -1);
        }
    }

    private void showContentState() {
        emptyStateViewManager.setVisible(false);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives each state change after it has been stored, together with the last known display
     * mode.
     */
    public interface OnLoaderStateChangedListener {
        void onLoaderStateChanged(ContentState contentState, int lastKnownDisplayMode);
    }
}
