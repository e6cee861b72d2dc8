/*
 * Asks the server to create several file entries in one collection, one per given name, and
 * collects how each was answered. The constructor keeps the name list and adds one URI-file entry
 * per name to a lazily created ResourceParameterBuilder. syncLocalDB does not touch the database;
 * it sorts each reply into either the name-to-upload-URI map or the conflict list. Callers then
 * read those through getUploadUris and getConflictedFiles. All of this state, including the
 * builder, is written to and read from a Parcel in one fixed order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Upload multiple files into a collection
 */
public class CreateFilesFromExternalUrisOperation extends AbstractChildrenOperation<ResponsePartialChildren>  {

    private ResourceParameterBuilder mBuilder;
    private final boolean mForceOverwrite;

    /**
     * Filled only by syncLocalDB, for replies with status 200 or 201 that carry an entity. The
     * keys are the result map's keys.
     */
    private HashMap<String, Uri> mNameToUploadUri = new HashMap<>();
    /**
     * Holds the list passed to the constructor itself, not a copy, until it is restored from a
     * Parcel into a new ArrayList.
     */
    private final List<String> mUploadingResources;
    private List<String> mConflictedResources = new ArrayList<>();

    public CreateFilesFromExternalUrisOperation(final String targetCollectionURI, final List<String> names, final boolean forceOverwrite, final AccountId accountId) {
        super(Method.POST, accountId, targetCollectionURI);
        mUploadingResources = names;
        mForceOverwrite = forceOverwrite;
        for (String name : names) {
            builder().addUriFile(name);
        }
    }

    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponsePartialChildren> result, final Map<String, String> mappedURIToResourceIdFields) throws LocalDataSyncFailedException {
        for (Map.Entry<String, ResponsePartialChildren> entryResponse : result.entrySet()) {
            String name = entryResponse.getKey();
            ResponsePartialChildren response = entryResponse.getValue();
            // Success needs both status 200 or 201 and a non-null entity. A 201 without an entity
            // falls through to the last branch and is only logged.
            if ((response.getStatusCode() == 201 || response.getStatusCode() == 200) && response.getEntity() != null) {
                Uri upload = Uri.parse(response.getEntity().uploadURI);
                mNameToUploadUri.put(name, upload);
            } else if (response.getStatusCode() == 409) {
                Timber.w("status: is conflicted:%s", response);
                mConflictedResources.add(name);
            } else {
                Timber.w("status: is not created:%s", response);
            }
        }
    }

    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialChildren.class);
    }

    @Override
    public ResourceParameterBuilder builder() {
        // Created on first use, so the constructor's addUriFile calls and every later caller share
        // one instance.
        if (mBuilder == null) {
            mBuilder = new ResourceParameterBuilder();
        }
        return mBuilder;
    }

    private CreateFilesFromExternalUrisOperation(final Parcel in) {
        super(in);
        final int uploadUriCount = in.readInt();
        // Restored as a LinkedHashMap sized to the stored count, so iteration follows the order in
        // which the pairs were written.
        mNameToUploadUri = new LinkedHashMap<>(uploadUriCount);
        for (int i = 0; i < uploadUriCount; i++) {
            mNameToUploadUri.put(in.readString(), (Uri) in.readParcelable(Uri.class.getClassLoader()));
        }
        mUploadingResources = new ArrayList<>();
        mConflictedResources = new ArrayList<>();
        in.readStringList(mUploadingResources);
        in.readStringList(mConflictedResources);
        mForceOverwrite = in.readByte() == 1;
        mBuilder = in.readParcelable(ResourceParameterBuilder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        // The count goes first so the reading constructor knows how many key/URI pairs follow. The
        // order here (count, pairs, uploading names, conflicts, overwrite flag as byte 1 or 0,
        // builder) must match the reading constructor.
        out.writeInt(mNameToUploadUri.size());

        for (Map.Entry<String, Uri> entry : mNameToUploadUri.entrySet()) {
            out.writeString(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
        out.writeStringList(mUploadingResources);
        out.writeStringList(mConflictedResources);
        out.writeByte((byte) (mForceOverwrite ? 1 : 0));
        out.writeParcelable(mBuilder, flags);
    }

    public static final Parcelable.Creator<CreateFilesFromExternalUrisOperation> CREATOR = new Parcelable.Creator<CreateFilesFromExternalUrisOperation>() {
        @Override
        public CreateFilesFromExternalUrisOperation createFromParcel(final Parcel in) {
            return new CreateFilesFromExternalUrisOperation(in);
        }

        @Override
        public CreateFilesFromExternalUrisOperation[] newArray(final int size) {
            return new CreateFilesFromExternalUrisOperation[size];
        }
    };

    /**
     * Returns the live list, so changes made by a caller alter this operation's state.
     */
    public List<String> getConflictedFiles() {
        return mConflictedResources;
    }

    /**
     * Returns the live map, not a copy. It is empty until syncLocalDB has seen a successful reply.
     */
    public Map<String, Uri> getUploadUris() {
        return mNameToUploadUri;
    }
}
