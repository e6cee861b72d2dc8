/*
 * Fetches the share details of one resource with a GET on its "share" sub-path and reads them as
 * an array of ResponseShareDetail. Conversion turns each detail's share URI and resource URI into
 * internal ids. The local sync then builds one insert per non-null detail through SharesHelper and
 * runs them all in a single execute call. A null or empty response leads to an execute call with
 * an empty list.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GetShareOperation extends AbstractRestFSOperation<ResponseShareDetail[]> {

    /**
     * Same sub-path as DeleteShareOperation; here it is paired with GET.
     */
    private static final String PATH = "__RESID__/share";

    public GetShareOperation(AccountId accountId, String path) {
        super(PATH, Method.GET, null, accountId, path);
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        // An array type, so a JSON array response maps straight onto ResponseShareDetail[].
        return typeFactory.constructArrayType(ResponseShareDetail.class);
    }

    @Override
    public void convertURLsToInternalIds(ResponseShareDetail[] entity) {
        if (entity != null) {
            for (ResponseShareDetail responseShareDetail : entity) {
                if(responseShareDetail != null){
                    responseShareDetail.setShareURI(convertToResourceId(responseShareDetail.getShareURI()));
                    responseShareDetail.setResourceURI(convertToResourceId(responseShareDetail.getResourceURI()));
                }
            }
        }
    }

    @Override
    public AbstractBodyBuilder builder() {
        return new EmptyBodyBuilder();
    }

    @Override
    public void syncLocalDB(Context context, ResponseShareDetail[] result, Map<String, String> map) throws LocalDataSyncFailedException {

        ContentResolver contentResolver = context.getContentResolver();

        // The operations keep the response order, so the inserts run in the order the server
        // listed the shares.
        List<ContentProviderOperationWrapper> operations = new LinkedList<ContentProviderOperationWrapper>();
        if (result != null) {
            for (ResponseShareDetail responseShareDetail : result) {
                if (responseShareDetail == null) {
                    continue;
                }
                ContentProviderOperationWrapper operation = SharesHelper.buildInsertShareOperation(getAccountId(), getResourceId(),
                        responseShareDetail);
                operations.add(operation);
            }
        }
        execute(contentResolver, operations);
    }

    protected GetShareOperation(Parcel in) {
        super(in);
    }

    public static final Creator<GetShareOperation> CREATOR = new Creator<GetShareOperation>() {
        @Override
        public GetShareOperation createFromParcel(Parcel in) {
            return new GetShareOperation(in);
        }

        @Override
        public GetShareOperation[] newArray(int size) {
            return new GetShareOperation[size];
        }
    };
}
