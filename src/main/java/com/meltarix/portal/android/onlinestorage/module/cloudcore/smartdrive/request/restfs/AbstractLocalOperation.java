package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;

import java.util.Map;

/**
 * An operation that does not interact with the REST API, but only with the local database.
 */
public abstract class AbstractLocalOperation extends AbstractRestFSOperation<Void> {
    /**
     * Uses Method.NONE because no HTTP request is sent; the work happens in performLocalOperation.
     */
    AbstractLocalOperation(AccountId accountId) {
        super(Method.NONE, accountId);
    }

    AbstractLocalOperation(Parcel in) {
        super(in);
    }

    /**
     * Returns whether the local database change succeeded.
     */
    public abstract boolean performLocalOperation(Context context);

    @Override
    public final JavaType getResponseType(TypeFactory typeFactory) {
        return null;
    }

    @Override
    public final void syncLocalDB(Context context, Void result, Map<String, String> keyIdMap) {
        // Do nothing, only the local db is used
    }

    @Override
    public final void convertURLsToInternalIds(Void result) {
        // Do nothing, there is no response to convert
    }

    @Override
    public final AbstractBodyBuilder builder() {
        // A new empty builder per call, since a local operation has no request body.
        return new EmptyBodyBuilder();
    }
}
