/*
 * Sends a POST to the resource's "empty" sub-path with an empty body. Once it succeeds, it deletes
 * the local container rows whose parent_id equals this operation's resource id. The ResponseInfo
 * result is neither converted nor used for the local update.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.Map;

public class EmptyTrashOperation extends AbstractResourceOperation<ResponseInfo> {

    public static final String PATH = "__RESID__/empty";

    public EmptyTrashOperation(String resourceURL, AccountId accountId) {
        // The body slot is null even though the method is POST; the body comes from
        // EmptyBodyBuilder.
        super(PATH, Method.POST, null, accountId, resourceURL);
    }

    public EmptyTrashOperation(Parcel in) {
        super(in);
    }

    @Override
    public AbstractBodyBuilder builder() {
        return new EmptyBodyBuilder();
    }

    @Override
    public void convertURLsToInternalIds(ResponseInfo entity) {
    }

    @Override
    public void syncLocalDB(Context context, ResponseInfo entity, Map<String, String> idMap) throws LocalDataSyncFailedException {
        ContentResolver contentResolver = context.getContentResolver();
        ContentProviderOperationWrapper wrapper = buildDeleteChildrenOperation(getResourceId());
        execute(contentResolver, wrapper);
    }

    /**
     * The selection matches only rows whose parent_id is the trash id itself. For trash T
     * containing folder F, the rows with parent_id T (F included) are deleted, while the rows with
     * parent_id F are not matched by this statement.
     */
    private ContentProviderOperationWrapper buildDeleteChildrenOperation(String resourceId) {
        Uri uri = Contract.getBaseResourceContainerUri(getAccountId());
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(uri)
                .withSelection("parent_id = ?", new String[]{resourceId});
        return new ContentProviderOperationWrapper("DELETE children of " + resourceId, builder.build());
    }

    public static final Creator<EmptyTrashOperation> CREATOR = new Creator<EmptyTrashOperation>() {
        @Override
        public EmptyTrashOperation createFromParcel(Parcel in) {
            return new EmptyTrashOperation(in);
        }

        @Override
        public EmptyTrashOperation[] newArray(int size) {
            return new EmptyTrashOperation[size];
        }
    };
}
