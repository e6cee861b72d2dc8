package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * A ContentObserver that hands on the changed URI as a string, or null when the change was
 * reported without one.
 */
public abstract class StringUriContentObserver extends ContentObserver {

    public StringUriContentObserver(@Nullable Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, @Nullable Uri uri) {
        onChange(uri != null ? uri.toString() : null);
    }

    public abstract void onChange(@Nullable String uri);
}
