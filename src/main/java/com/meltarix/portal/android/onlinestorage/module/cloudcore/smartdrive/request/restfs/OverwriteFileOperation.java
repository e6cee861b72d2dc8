/*
 * Describes a POST request against one existing resource that records an expected size and an
 * upload type, and parses the reply into a single ResponseMetaInfo. The constructor hands the
 * resource id and a "__RESID__" path template to the superclass, then stores the size and upload
 * type in the lazily created parameter builder. The URL-to-id conversion and the local database
 * step are both empty, so completing this request changes no local rows.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SingleResourceParameterBuilder;

import java.util.Map;

public class OverwriteFileOperation extends AbstractResourceOperation<ResponseMetaInfo> {

    public static final Parcelable.Creator<OverwriteFileOperation> CREATOR = new Parcelable.Creator<OverwriteFileOperation>() {

        @Override
        public OverwriteFileOperation createFromParcel(Parcel source) {
            throw new UnsupportedOperationException("Please remove parcelable from root class declaration");
        }

        @Override
        public OverwriteFileOperation[] newArray(int size) {
            return new OverwriteFileOperation[size];
        }
    };

    SingleResourceParameterBuilder builder;

    /**
     * Overwrites a file resource by specifying the expected file size.
     *
     * @param resourceId      The resource id to overwrite.
     * @param expectedFileSize The file size.
     * @param isChunked       True for chunked uploads
     * @param accountId       Related account
     * @param isAutomaticOperation Producer of the operation
     */
    public OverwriteFileOperation(String resourceId, long expectedFileSize, boolean isChunked, AccountId accountId, boolean isAutomaticOperation) {
        super("__RESID__", Method.POST, null, accountId, resourceId);
        setIsAutomaticOperation(isAutomaticOperation);
        // A true isChunked selects UploadType.CHUNKED and false selects UploadType.SIMPLE; the
        // builder keeps the type alongside the expected size.
        UploadType type = isChunked ? UploadType.CHUNKED : UploadType.SIMPLE;
        builder().setResource(expectedFileSize, type);
    }

    @Override
    public SingleResourceParameterBuilder builder() {
        // Created on first use, so the constructor's call and every later caller share one builder
        // instance and see the same parameters.
        if (builder == null) {
            builder = new SingleResourceParameterBuilder();
        }
        return builder;
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        // The reply is read as a single object, not as a list as in the search operations.
        return typeFactory.constructType(ResponseMetaInfo.class);
    }

    @Override
    public void convertURLsToInternalIds(ResponseMetaInfo result) { }

    @Override
    public void syncLocalDB(Context context, ResponseMetaInfo result, Map<String, String> convertedResourceIds) { }
}
