/*
 * Builds AutoUploadStore, which needs only an Android Context. get() resolves the context provider
 * and constructs a fresh store on each call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadStore_Factory implements Factory<AutoUploadStore> {
    private final Provider<Context> contextProvider;

    public AutoUploadStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AutoUploadStore get() {
        return newInstance(contextProvider.get());
    }

    public static AutoUploadStore_Factory create(Provider<Context> contextProvider) {
        return new AutoUploadStore_Factory(contextProvider);
    }

    /**
     * The same construction path serves get() and callers holding a Context directly.
     */
    public static AutoUploadStore newInstance(Context context) {
        return new AutoUploadStore(context);
    }
}
