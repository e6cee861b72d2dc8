/*
 * Base for multipart operations on a resource's children path: it rewrites each partial result's
 * URLs to internal keys, counts failed parts against the expected part count, and derives
 * temporary resource ids from parameter hash codes.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;

import java.net.HttpURLConnection;
import java.util.Map;

public abstract class AbstractChildrenOperation<PR extends ResponsePartialMultiResource>
        extends AbstractMultipartOperation<PR> {

    /**
     * Default URL suffix used by the first constructor; the second constructor lets subclasses
     * supply a different one.
     */
    static final String PATH = "__RESID__/children";

    AbstractChildrenOperation(final Method method, final AccountId accountId, final String resourceId) {
        super(PATH, method, null, accountId, resourceId);
    }

    AbstractChildrenOperation(final String path, final Method method, final AccountId accountId,
                              String resourceId) {
        super(path, method, null, accountId, resourceId);
    }

    AbstractChildrenOperation(Parcel in) {
        super(in);
    }

    @Override
    public void convertURLsToInternalIds(final Map<String, PR> results) {
        // A null map is ignored; each partial result rewrites its own URLs using this operation.
        if (results != null) {
            for (ResponsePartialMultiResource result : results.values()) {
                result.convertURLsToInternalKeys(this);
            }
        }
    }

    public int countMultipartErrors(final Map<String, PR> results) {
        // Example: with 5 expected parts, 3 answered 200 and 1 answered 201, the error count is 5
        // - 4 = 1; an overall 200 short-circuits to 0.
        if (getStatusCode() == HttpURLConnection.HTTP_OK) {
            return 0;
        }
        int childCount = countStatus(HttpURLConnection.HTTP_OK, results)
                + countStatus(HttpURLConnection.HTTP_CREATED, results);
        return builder().getExpectedResultPartsCount() - childCount;
    }

    /**
     * Builds the temporary resource id for the given parameter.
     */
    public String getTempResourceId(final ResourceParameter param) {
        // The id depends only on the parameter's hash code, so parameters with equal hashes share
        // one temporary id.
        return "resourceTemp/temp_" + Math.abs(param.hashCode());
    }
}
