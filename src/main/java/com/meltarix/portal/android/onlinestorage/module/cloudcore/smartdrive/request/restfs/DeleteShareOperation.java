/*
 * Sends a DELETE to the resource's "share" sub-path with an empty body and declares no response
 * type. Once it succeeds, it deletes every local share row whose resource_id equals this
 * operation's resource id. There are no URLs to convert, so that hook does nothing. The private
 * Parcel constructor can only be reached through CREATOR.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DeleteShareOperation extends AbstractRestFSOperation<Object> {

    /**
     * Uses the same sub-path as GetShareOperation; only the HTTP method tells the two requests
     * apart.
     */
    public static final String PATH = "__RESID__/share";

    public DeleteShareOperation(AccountId accountId, String resId) {
        super(PATH, Method.DELETE, null, accountId, resId);
    }

    @Override
    public AbstractBodyBuilder builder() {
        return new EmptyBodyBuilder();
    }

    @Override
    public void convertURLsToInternalIds(Object entity) {

    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        // No response type is declared, and no method here reads the Object entity.
        return null;
    }

    @Override
    public void syncLocalDB(Context context, Object entity, Map<String, String> idMap) throws LocalDataSyncFailedException {
        // The single delete is wrapped in a one-element list so it goes through the list form of
        // execute.
        ContentResolver contentResolver = context.getContentResolver();
        List<ContentProviderOperationWrapper> wrappers =
                Collections.singletonList(buildDeleteShareOperation(getResourceId()));

        execute(contentResolver, wrappers);
    }


    /**
     * Targets the account's share table and deletes the rows matched by resource_id, so every
     * share of the resource goes, not just one. The text passed to the wrapper is a description of
     * the operation, and the two numeric arguments are passed as given.
     */
    private ContentProviderOperationWrapper buildDeleteShareOperation(String resourceId) {
        Uri uri = Contract.getBaseResourceShareUri(getAccountId());

        String selection = "resource_id = ?";
        String[] selectionArgs = new String[]{ resourceId };

        ContentProviderOperation operation = ContentProviderOperation.newDelete(uri) //
                .withSelection(selection, selectionArgs) //
                .build();

        return new ContentProviderOperationWrapper("DELETE SHARES with resourceId: " + resourceId, operation, 0, 1);
    }


    private DeleteShareOperation(Parcel in) {
        super(in);
    }

    public static final Creator<DeleteShareOperation> CREATOR = new Creator<DeleteShareOperation>() {
        @Override
        public DeleteShareOperation createFromParcel(Parcel in) {
            return new DeleteShareOperation(in);
        }

        @Override
        public DeleteShareOperation[] newArray(int size) {
            return new DeleteShareOperation[size];
        }
    };
}
