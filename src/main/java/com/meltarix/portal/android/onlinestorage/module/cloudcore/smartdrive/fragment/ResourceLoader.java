/*
 * Runs a content-provider query on a worker thread, turns each row into a Resource, classifies the
 * outcome as a content state and delivers list, cursor and display mode together. The cursor stays
 * open inside the delivered result and is registered with a force-load observer, so a change to
 * the queried data starts a fresh load. deliverResult, onCanceled and onReset close each cursor
 * once it is replaced, dropped or no longer needed.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * A loader that queries resources from the content provider on a worker thread and delivers
 * them together with the cursor as a {@link LoaderResult}.
 */
public class ResourceLoader extends AsyncTaskLoader<LoaderResult> {

    private final Loader<LoaderResult>.ForceLoadContentObserver mObserver;

    private final Uri mUri;

    private final String[] mProjection;

    private final String mSelection;

    private final String[] mSelectionArgs;

    /**
     * Evaluated on the worker thread for each query, so a changed sort order takes effect on the
     * next load; a null callable means no sort order.
     */
    private final Callable<String> mSortOrder;

    private final Callable<Integer> mDisplayMode;

    private final String resourceId;

    private final AccountId accountId;

    /**
     * Latest delivered result, kept so onStartLoading can redeliver it; it owns its open cursor
     * until it is replaced or the loader is reset.
     */
    private LoaderResult lastResult;

    /**
     * Volatile because setDoingServerRequest writes it from the caller's thread while the worker
     * thread reads it; getContentState clears it after each load.
     */
    private volatile boolean isDoingServerRequest;

    private CancellationSignal mCancellationSignal;

    @Nullable
    @Override
    public LoaderResult loadInBackground() {
        // Checking cancellation and creating the signal under one lock means a cancel either
        // throws here or reaches the new signal, never neither.
        synchronized (this) {
            if (isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }
            mCancellationSignal = new CancellationSignal();
        }

        try {
            Cursor cursor;
            try {
                cursor = ContentResolverCompat.query(getContext().getContentResolver(), mUri,
                        mProjection, mSelection, mSelectionArgs, mSortOrder != null ? mSortOrder.call() : null,
                        mCancellationSignal);

                if (cursor != null) {
                    try {
                        // Ensure the cursor window is filled.
                        cursor.getCount();
                        // If counting or registering throws, the cursor is closed before the
                        // exception travels on to the outer handler, which turns it into a failure
                        // result.
                        cursor.registerContentObserver(mObserver);
                    } catch (RuntimeException ex) {
                        cursor.close();
                        throw ex;
                    }
                }

                // Walks the cursor from its current position to the end, so the delivered cursor
                // sits after its last row and readers must reposition it.
                List<Resource> resources = cursorToResources(cursor);
                ContentState contentState = getContentState(resources);
                return new LoaderResult(resources, contentState, cursor, mDisplayMode.call());

            } catch (OperationCanceledException e) {
                // A cancelled query yields an empty FAILURE result with no cursor and display mode
                // 0.
                Timber.i(e, "Operation canceled while getting loader result");
                return new LoaderResult(Collections.<Resource>emptyList(), ContentState.FAILURE, null, 0);
            }
        } catch (Exception e) {
            // Any other exception, including one from the sort-order or display-mode callables,
            // produces the same empty FAILURE result.
            Timber.e(e, "Exception while getting loader result");
            return new LoaderResult(Collections.<Resource>emptyList(), ContentState.FAILURE, null, 0);
        } finally {
            synchronized (this) {
                mCancellationSignal = null;
            }
        }
    }

    /**
     * Worked cases: any rows give HAS_CONTENT whatever the flag; no rows with the flag set give
     * REFRESH_FROM_SERVER; no rows, flag clear and a meta etag stored for this resource and
     * account give EMPTY; otherwise FAILURE.
     */
    private ContentState getContentState(List<Resource> resources) {
        ContentState contentState;
        if (!resources.isEmpty()) {
            contentState = ContentState.HAS_CONTENT;
        } else if (isDoingServerRequest) {
            contentState = ContentState.REFRESH_FROM_SERVER;
        } else if (ResourceHelper.hasMetaEtag(getContext(), resourceId, accountId)) {
            contentState = ContentState.EMPTY;
        } else {
            contentState = ContentState.FAILURE;
        }

        // Clearing the flag limits it to the load that ran while it was set; callers must set it
        // again before later loads.
        isDoingServerRequest = false;
        return contentState;
    }

    @Override
    public void cancelLoadInBackground() {
        super.cancelLoadInBackground();

        synchronized (this) {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
        }
    }

    @Override
    public void deliverResult(LoaderResult data) {
        if (isReset()) {
            // An async query came in while the loader is stopped. We don't
            // need the result.
            if (data != null && data.getCursor() != null) {
                data.getCursor().close();
            }
            return;
        }
        LoaderResult oldData = lastResult;
        Cursor oldCursor = null;

        if (oldData != null) {
            oldCursor = oldData.getCursor();
        }

        lastResult = data;

        if (isStarted()) {
            super.deliverResult(data);
        }

        // Close the old cursor if it was replaced by a different one.
        Cursor newCursor = data != null ? data.getCursor() : null;
        // The old cursor is closed only after the new result reached the callbacks, and not at all
        // when the same cursor is redelivered from onStartLoading.
        if (oldCursor != null && oldCursor != newCursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    /**
     * Constructs a ResourceLoader.
     */
    public ResourceLoader(Context context, Uri uri, String[] projection, String selection,
                          String[] selectionArgs, Callable<String> sortOrder, Callable<Integer> displayMode,
                          String resourceId, AccountId accountId) {
        super(context);
        this.mDisplayMode = displayMode;
        this.resourceId = resourceId;
        this.accountId = accountId;
        mObserver = new ForceLoadContentObserver();
        mUri = uri;
        mProjection = projection;
        mSelection = selection;
        mSelectionArgs = selectionArgs;
        mSortOrder = sortOrder;
    }

    /**
     * Starts an asynchronous load of the resources. When the result is ready the
     * callbacks will be called on the UI thread. If a previous load has been
     * completed and is still valid the result may be passed to the callbacks
     * immediately.
     * <p>
     * Must be called from the UI thread
     */
    @Override
    protected void onStartLoading() {
        // Only a cached result holding a cursor is redelivered; a failure result with a null
        // cursor is skipped and always triggers a new load below.
        if (lastResult != null && lastResult.getCursor() != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverResult(lastResult);
        }

        // Reloads when the observer reported a change since the last load, or when no cached
        // cursor is available.
        if (takeContentChanged() || lastResult == null || lastResult.getCursor() == null) {
            forceLoad();
        }
    }

    /**
     * Must be called from the UI thread
     */
    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public void onCanceled(LoaderResult data) {
        // A result that finished after its load was cancelled is never delivered, so its cursor is
        // closed here.
        if (data != null && data.getCursor() != null && !data.getCursor().isClosed()) {
            data.getCursor().close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // Any running load has been cancelled by now; closing and forgetting the cached result
        // makes the next start query afresh.
        if (lastResult != null && lastResult.getCursor() != null && !lastResult.getCursor().isClosed()) {
            lastResult.getCursor().close();
        }
        lastResult = null;
    }

    public void setDoingServerRequest(boolean doingServerRequest) {
        isDoingServerRequest = doingServerRequest;
    }

    private List<Resource> cursorToResources(Cursor cursor) {
        List<Resource> resources = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                Resource resource = new Resource(cursor);
                resources.add(resource);
            }
        }

        return resources;
    }
}
