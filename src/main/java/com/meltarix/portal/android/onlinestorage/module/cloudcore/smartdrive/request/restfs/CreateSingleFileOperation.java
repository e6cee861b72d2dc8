/*
 * Asks the server to create one file entry in a collection, as a simple or chunked upload, and
 * turns the first reply into an upload target or a flag. The constructor rejects a null or empty
 * name and adds a single file entry to a lazily created builder. Neither the response check nor
 * the local database sync does anything here. The reply is only inspected in onCleanUp, which sets
 * at most one of uploadResource, isConflicted or isFailed for callers to read through the getters
 * afterwards.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.common.base.Strings;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder;

import java.util.Map;

import timber.log.Timber;

/**
 * Upload single files into a collection
 */
public class CreateSingleFileOperation extends AbstractChildrenOperation<ResponsePartialChildren>  {

    private ResourceParameterBuilder builder;
    private boolean isConflicted;
    private boolean isFailed;
    private UploadResource uploadResource;

    public CreateSingleFileOperation(final String targetCollectionURI, final String name, final long size,
                                     final boolean forceOverwrite, final boolean isChunkable, final boolean isAutomatic,
                                     final AccountId accountId) {
        super(Method.POST, accountId, targetCollectionURI);
        if (Strings.isNullOrEmpty(name)) {
            // Thrown before any builder entry is added, so an operation never carries an unnamed
            // file.
            throw new IllegalArgumentException("Empty file name");
        }
        setIsAutomaticOperation(isAutomatic);
        // isChunkable selects CHUNKED and otherwise SIMPLE. forceOverwrite and size go into the
        // same single entry.
        UploadType type = isChunkable ? UploadType.CHUNKED : UploadType.SIMPLE;
        builder().addFile(name, forceOverwrite, size, type);
    }

    @Override
    public void assertMultipartResponseIsCorrect(final Map<String, ResponsePartialChildren> result) {
    }

    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponsePartialChildren> result,
                            final Map<String, String> mappedURIToResourceIdFields) throws LocalDataSyncFailedException {
    }

    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialChildren.class);
    }

    @Override
    public ResourceParameterBuilder builder() {
        if (builder == null) {
            builder = new ResourceParameterBuilder();
        }
        return builder;
    }

    @Override
    protected void onCleanUp(Context context) {
        Map<String, ResponsePartialChildren> result = getResult();
        // Only the first entry is read. A null or empty result leaves uploadResource null and both
        // flags false.
        if (result != null && result.entrySet().iterator().hasNext()) {
            Map.Entry<String, ResponsePartialChildren> entryResponse = result.entrySet().iterator().next();
            ResponsePartialChildren response = entryResponse.getValue();
            if ((response.getStatusCode() == 201 || response.getStatusCode() == 200)) {
                String name = entryResponse.getKey();
                // The Location header is converted to a resource id. A missing entity gives an
                // empty upload URI instead of null.
                String resourceURI = convertToResourceId(response.getHeaders().getLocation());
                String uploadUri = response.getEntity() != null ? response.getEntity().uploadURI : "";
                uploadResource = new UploadResource(resourceURI, uploadUri, name);
            } else if (response.getStatusCode() == 409) {
                Timber.w("status: is conflicted:%s", response);
                isConflicted = true;
            } else {
                Timber.w("status: is not created:%s", response);
                isFailed = true;
            }
        }
    }

    /**
     * Null until onCleanUp has seen a 200 or 201 reply.
     */
    public UploadResource getUploadResource() {
        return uploadResource;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public boolean isConflicted() {
        return isConflicted;
    }

    public static final Parcelable.Creator<CreateSingleFileOperation> CREATOR = new Parcelable.Creator<CreateSingleFileOperation>() {
        @Override
        public CreateSingleFileOperation createFromParcel(final Parcel in) {
            return null;
        }

        @Override
        public CreateSingleFileOperation[] newArray(final int size) {
            return new CreateSingleFileOperation[size];
        }
    };
}
