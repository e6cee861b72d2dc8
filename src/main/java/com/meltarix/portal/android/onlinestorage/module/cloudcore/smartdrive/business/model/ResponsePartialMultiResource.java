/*
 * Base for partial responses, holding a raw entity string, headers, reason and status code set
 * once by subclass constructors. Only the entity string can be replaced later, and the headers'
 * location can be rewritten in place by a children operation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation;

public abstract class ResponsePartialMultiResource {
    private String entityString;
    private final ResponseHeaders headers;
    private final String reason;
    private final Integer statusCode;

    public ResponsePartialMultiResource(String entityString, ResponseHeaders headers, String reason,
                                        Integer statusCode) {
        this.entityString = entityString;
        this.headers = headers;
        this.reason = reason;
        this.statusCode = statusCode;
    }

    public void convertURLsToInternalKeys(final AbstractChildrenOperation requestChildOperation) {
        // Skipped when headers are absent or the location is null or empty, so convertToResourceId
        // here only sees a non-empty location.
        if (this.headers != null && !TextUtils.isEmpty(this.headers.getLocation())) {
            this.headers.setLocation(requestChildOperation.convertToResourceId(this.headers.getLocation()));
        }
    }

    public String getEntityString() {
        return entityString;
    }

    public void setEntityString(String entityString) {
        this.entityString = entityString;
    }

    public ResponseHeaders getHeaders() {
        return headers;
    }

    public String getReason() {
        return reason;
    }

    public int getStatusCode() {
        // A missing status code reads as 0, which callers cannot tell apart from an explicit 0.
        return statusCode == null ? 0 : statusCode;
    }

    @Override
    public String toString() {
        return "ResponsePartialMultiResource{" +
                "entityString='" + entityString + '\'' +
                ", headers=" + headers +
                ", reason='" + reason + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
