/*
 * Sends a DELETE aimed at the resource path itself (the placeholder with no suffix) and sends no
 * body. On success it rewrites any non-empty entity strings in the response map into resource ids.
 * It then removes the resource's own local row, using a delete operation built by the superclass.
 * The response map and the id map play no part in the local delete.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.Collection;
import java.util.Map;

public class DeleteResourceFromTrashOperation extends AbstractResourceOperation<Map<String, ResponsePartialInfoCompact>> {

    public static final String PATH = "__RESID__";

    public DeleteResourceFromTrashOperation(String resourceURL, AccountId accountId) {
        // A null is passed in the body slot; the request body comes from the EmptyBodyBuilder
        // returned by builder().
        super(PATH, Method.DELETE, null, accountId, resourceURL);
    }

    protected DeleteResourceFromTrashOperation(Parcel in) {
        super(in);
    }

    @Override
    public EmptyBodyBuilder builder() {
        return new EmptyBodyBuilder();
    }

    @Override
    public void convertURLsToInternalIds(Map<String, ResponsePartialInfoCompact> entity) {
        if (entity != null) {
            Collection<ResponsePartialInfoCompact> values = entity.values();
            for (ResponsePartialInfoCompact value : values) {
                if (!TextUtils.isEmpty(value.getEntityString())) {
                    value.setEntityString(convertToResourceId(value.getEntityString()));
                }
            }
        }
    }

    @Override
    public void syncLocalDB(Context context, Map<String, ResponsePartialInfoCompact> entity, Map<String, String> idMap) throws LocalDataSyncFailedException {
        ContentResolver contentResolver = context.getContentResolver();
        ContentProviderOperationWrapper wrapper = buildDeleteOperation(getResourceId());
        execute(contentResolver, wrapper);
    }

    public static final Creator<DeleteResourceFromTrashOperation> CREATOR = new Creator<DeleteResourceFromTrashOperation>() {
        @Override
        public DeleteResourceFromTrashOperation createFromParcel(Parcel in) {
            return new DeleteResourceFromTrashOperation(in);
        }

        @Override
        public DeleteResourceFromTrashOperation[] newArray(int size) {
            return new DeleteResourceFromTrashOperation[size];
        }
    };
}
