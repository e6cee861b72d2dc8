/*
 * Backs PATCH operations that update a resource's properties and parse the reply as a map of
 * per-resource partial results. A single PropertyUpdateBuilder is created on demand and kept for
 * the operation's life. Status counting and error lookup both walk the values of that result map.
 * Parcelling writes and reads the builder after the superclass state, in matching order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyUpdateBuilder;

import java.util.Map;

/**
 * Basic interface for all resource value update operations
 */
public abstract class AbstractPatchUpdateResourcePropertyOperation
        extends AbstractResourceOperation<Map<String, ResponsePartialInfoCompact>> {

    public static final String KEY_UPDATE = "update";

    private static final String PATH = "__RESID__";

    private PropertyUpdateBuilder mBuilder;

    /**
     * Instantiates a new resource property operation.
     *
     * @param accountId the account id
     * @param resourceId   the resource id
     */
    /*package*/ AbstractPatchUpdateResourcePropertyOperation(@NonNull final AccountId accountId, @NonNull final String resourceId) {
        // No entity JSON is passed here, and the placeholder path is handed to the superclass
        // unchanged.
        super(PATH, Method.PATCH, null, accountId, resourceId);
    }

    @Override
    public PropertyUpdateBuilder builder() {
        // Creating the builder lazily means repeated calls return the same instance, so the
        // updates added to it accumulate. It can also be null after unparcelling if none was
        // written.
        if (mBuilder == null) {
            mBuilder = new PropertyUpdateBuilder();
        }
        return mBuilder;
    }

    @Override
    public JavaType getResponseType(final TypeFactory factory) {
        // This replaces the superclass's single ResponseInfo type with a map from string keys to
        // partial results.
        return factory.constructMapType(Map.class, String.class, ResponsePartialInfoCompact.class);
    }

    @Override
    public int countStatus(final int statusCode, final Map<String, ResponsePartialInfoCompact> data) {
        // Without parsed data only the overall status code can be compared
        if (data == null) {
            return getStatusCode() == statusCode ? 1 : 0;
        }
        // Matching entries add to the superclass count. For example, if it returns 1 and two of
        // three entries carry the status, the result is 3.
        int count = super.countStatus(statusCode, data);
        for (ResponsePartialInfoCompact resource : data.values()) {
            if (resource.getStatusCode() == statusCode) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public Pair<Integer, String> getMultipartError(@NonNull final Map<String, ResponsePartialInfoCompact> data) {
        for (ResponsePartialInfoCompact resource : data.values()) {
            // The first entry at 400 or above, in map iteration order, is returned. An empty or
            // error-free map yields 200 with no message.
            if (resource.getStatusCode() >= 400) {
                return new Pair<>(resource.getStatusCode(), resource.getEntityString());
            }
        }
        return new Pair<>(200, null);
    }

    /*package*/ AbstractPatchUpdateResourcePropertyOperation(final Parcel in) {
        super(in);
        // This must follow super(in), mirroring writeToParcel, or the fields read would shift.
        mBuilder = in.readParcelable(PropertyUpdateBuilder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mBuilder, 0);
    }
}
