/*
 * Sends a POST carrying a source URI, as the key-value pair "uri", to an explicit request URI, and
 * parses the reply into one ResponseUriInfo. getUrl ignores the token and the normal path logic
 * and returns the request URI unchanged, and getSubstitutedPath is blank. The constructor puts the
 * source URI into the lazily created key-value builder. The id conversion and local database steps
 * are empty. Parcel writing and reading follow the order superclass state, request URI, source
 * URI, builder.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseUriInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.KeyValueBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder;

import java.util.Map;

public class UploadByUriOperation extends AbstractRestFSOperation<ResponseUriInfo> {
    private final Uri mRequestUri;
    // TODO: add content uri usage
    private final Uri mUriToUpload;
    private KeyValueBodyBuilder mBuilder;

    public static final Parcelable.Creator<UploadByUriOperation> CREATOR = new Parcelable.Creator<UploadByUriOperation>() {

        @Override
        public UploadByUriOperation createFromParcel(Parcel source) {
            return new UploadByUriOperation(source);
        }

        @Override
        public UploadByUriOperation[] newArray(int size) {
            return new UploadByUriOperation[size];
        }
    };

    /**
     * @param uriToUpload The uri to upload.
     */
    public UploadByUriOperation(Uri requestUri, Uri uriToUpload, AccountId accountId) {

        // No path template and an empty resource id are passed, since the target address comes
        // from mRequestUri instead.
        super(null, Method.POST, null, accountId, "");
        mRequestUri = requestUri;
        mUriToUpload = uriToUpload;
        // uriToUpload must be non-null here, because toString is called on it directly.
        builder().put("uri", mUriToUpload.toString());
    }

    @Override
    public String getUrl(String token) {
        return mRequestUri.toString();
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        return typeFactory.constructType(ResponseUriInfo.class);
    }

    @Override
    public KeyValueBodyBuilder builder() {
        // Created on first use, so the constructor and later callers share one builder; after a
        // Parcel restore, the builder read from the Parcel is used.
        if (mBuilder == null) {
            mBuilder = new KeyValueBodyBuilder();
        }
        return mBuilder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mRequestUri, flags);
        dest.writeParcelable(mUriToUpload, flags);
        dest.writeParcelable(mBuilder, flags);
    }

    private UploadByUriOperation(Parcel source) {
        super(source);
        // These reads must keep the order of writeToParcel, because Parcel values are read by
        // position.
        mRequestUri = source.readParcelable(Uri.class.getClassLoader());
        mUriToUpload = source.readParcelable(Uri.class.getClassLoader());
        mBuilder = source.readParcelable(ResourceParameterBuilder.class.getClassLoader());
    }

    @Override
    public void convertURLsToInternalIds(ResponseUriInfo result) { }

    @Override
    public void syncLocalDB(Context context, ResponseUriInfo result, Map<String, String> convertedResourceIds) { }

    @Override
    protected String getSubstitutedPath() {
        //not needed
        return "";
    }
}
