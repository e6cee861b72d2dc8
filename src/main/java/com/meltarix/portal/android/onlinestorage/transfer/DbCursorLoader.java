/*
 * Runs a raw SQL query on a given SQLiteDatabase off the main thread and keeps the result current.
 * loadInBackground runs the query, then setUpCursor binds the cursor to the content URI and
 * registers contentObserver. Each change notification goes through scheduleOnChange to handler,
 * which calls onContentChanged after a 300 ms delay. The cursor field holds the last delivered
 * result: deliverResult swaps it and closes the previous one, and onReset closes it. The loading
 * thread and cancelLoadInBackground share cancellationSignal, guarded by the loader's monitor.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.os.OperationCanceledException;

import androidx.loader.content.AsyncTaskLoader;

@Deprecated
class DbCursorLoader extends AsyncTaskLoader<Cursor> {

    /**
     * Only tags the delayed reload message; handler ignores any other message code.
     */
    private static final int ON_CONTENT_CHANGED = 1337;

    private final SQLiteDatabase db;
    private final String rawQuery;
    private final Uri uri;

    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            scheduleOnChange();
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true lets notifications caused by this observer's own cursor schedule a
            // reload too.
            return true;
        }
    };

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ON_CONTENT_CHANGED) {
                onContentChanged();
            }
        }
    };

    private Cursor cursor;
    private CancellationSignal cancellationSignal;

    DbCursorLoader(Context context, Uri uri, SQLiteDatabase db, String rawQuery, String[] selectionArgs) {
        super(context);
        this.uri = uri;
        this.db = db;
        this.rawQuery = rawQuery;

        // The copy keeps later edits to the caller's array out of the query. A null array leaves
        // selectionArgs null, which rawQuery accepts for a query without placeholders.
        if (selectionArgs != null) {
            this.selectionArgs = selectionArgs.clone();
        }
    }

    // Coalesces bursts of change notifications into one reload after a short delay
    private void scheduleOnChange() {
        // At most one reload message is pending at a time. For example, if five notifications
        // arrive within 300 ms, only the first queues a message, so onContentChanged runs once.
        if (!handler.hasMessages(ON_CONTENT_CHANGED)) {
            handler.sendEmptyMessageDelayed(ON_CONTENT_CHANGED, 300);
        }
    }

    private String[] selectionArgs;

    @Override
    public Cursor loadInBackground() {
        // The cancel check and the creation of the signal happen under the same lock, so
        // cancelLoadInBackground either finds this signal or the load is already marked canceled.
        synchronized (this) {
            if (isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }
            cancellationSignal = new CancellationSignal();
        }
        Cursor cursor;
        try {
            cursor = db.rawQuery(rawQuery, selectionArgs);
            if (cursor != null) {
                synchronized (this) {
                    // The signal is not passed to rawQuery, so a cancel is only seen here, after
                    // the query returns. The cursor is closed before throwing so that it is not
                    // leaked.
                    if (cancellationSignal == null || cancellationSignal.isCanceled()) {
                        cursor.close();
                        throw new OperationCanceledException("operation is cancelled");
                    }
                }
                setUpCursor(cursor);
            }
        } finally {
            synchronized (this) {
                // Clearing the signal in finally means a later cancelLoadInBackground cannot
                // cancel a load that has already finished.
                cancellationSignal = null;
            }
        }
        return cursor;
    }

    private void setUpCursor(Cursor cursor) {
        try {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            // getCount makes the cursor run its query here on the loading thread instead of on
            // first access from the UI.
            cursor.getCount();
            cursor.registerContentObserver(contentObserver);
        } catch (RuntimeException ex) {
            cursor.close();
            throw ex;
        }
    }

    @Override
    public void cancelLoadInBackground() {
        super.cancelLoadInBackground();
        synchronized (this) {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        }
    }

    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            // An async query came in while the loader is reset
            if (data != null) {
                data.close();
            }
            return;
        }
        Cursor oldData = cursor;
        cursor = data;

        if (isStarted()) {
            super.deliverResult(data);
            super.deliverResult(cursor);
        }

        // The replaced cursor is closed unless it is the same object or is already closed, so
        // redelivering the held cursor from onStartLoading leaves it open.
        if (oldData != null && !oldData.equals(data) && !oldData.isClosed()) {
            oldData.close();
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        // A reload is forced when a change arrived while the loader was stopped, or when nothing
        // has loaded yet. Otherwise the cached cursor delivered above is enough.
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor cursor) {
        // A canceled load's cursor is never delivered, so it is closed here.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
    }
}
