/*
 * Base for operations whose result maps keys to partial responses, each with its own status code;
 * it counts matching statuses across the parts and reports the first failing part as the error.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;
import android.util.Pair;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * An {@link AbstractRestFSOperation} that deals with multipart requests / responses.
 *
 * @param <PR>
 *        The partial result type that the multipart response will hold
 */
public abstract class AbstractMultipartOperation<PR extends ResponsePartialMultiResource>
        extends AbstractRestFSOperation<Map<String, PR>> {

    public AbstractMultipartOperation(String urlSuffix, Method method, String suffixResourceId, AccountId accountId,
                                      String fallbackResourceId) {
        super(urlSuffix, method, suffixResourceId, accountId, fallbackResourceId);
    }

    AbstractMultipartOperation(Parcel in) {
        super(in);
    }

    @Override
    public int countStatus(final int status, final Map<String, PR> results) {
        // A positive overall status with no parts means a single plain response, counted as 1 when
        // it equals the requested status and 0 otherwise.
        if (getStatusCode() > 0 && results == null) {
            // not a multipart result
            return (getStatusCode() == status ? 1 : 0);
        }
        // Otherwise the superclass count comes first and each part with a matching status adds 1;
        // for example, two of three parts at 201 add 2.
        int count = super.countStatus(status, results);
        if (results != null) {
            for (ResponsePartialMultiResource result : results.values()) {
                count += result.getStatusCode() == status ? 1 : 0;
            }
        }
        return count;
    }

    @Override
    public Pair<Integer, String> getMultipartError(Map<String, PR> results) {
        // Returns the first part, in the map's iteration order, whose status is 400 or above; when
        // none fails, HTTP 200 with an empty string.
        for (ResponsePartialMultiResource result : results.values()) {
            if (result.getStatusCode() >= 400) {
                return new Pair<>(result.getStatusCode(), result.getEntityString());
            }
        }
        return new Pair<>(HttpURLConnection.HTTP_OK, "");
    }
}
