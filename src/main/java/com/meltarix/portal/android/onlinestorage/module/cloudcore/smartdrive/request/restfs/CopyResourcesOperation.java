/*
 * Sends one POST that copies several resources into a target container and adapts the server's
 * per-resource replies for local use. The constructor builds the request path from a
 * conflict-resolution template plus the caller's suffix. It also fills a ResourceListBuilder with
 * the source ids, each rewritten as a relative reference. After the reply is parsed,
 * convertURLsToInternalIds turns returned entity URLs into resource ids, and syncLocalDB hands a
 * batch of content provider operations to execute. The builder is the only subclass state and goes
 * through the Parcel after the superclass state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Copy multiple resources
 */
public class CopyResourcesOperation extends AbstractChildrenOperation<ResponsePartialInfoCompact> {

    private static final String PATH = "__RESID__/children/copy";
    private static final String PATH_WITH_CONFLICT_RESOLUTION = "__RESID__/children/copy?conflictResolution=";

    /**
     * Creates CopyResourcesOperation
     * @param resourceURIs Files which will be copied
     * @param targetResourceURI Destination where the files are copied to
     * @param accountId Account Id
     * @param copySuffix Conflict resolution value appended to the request path
     */
    public CopyResourcesOperation(final String[] resourceURIs, final String targetResourceURI, final AccountId accountId, final String copySuffix) {
        // The suffix is concatenated unchanged after "conflictResolution=", so it must already be
        // usable as a query value. The target URI, not a source, is handed to the superclass as
        // this operation's resource.
        super(PATH_WITH_CONFLICT_RESOLUTION + copySuffix, Method.POST, accountId, targetResourceURI);
        // Assigned before builder() is first called below, because builder() returns this field
        // directly.
        mBuilder = new ResourceListBuilder();
        String[] resIds = new String[resourceURIs.length];
        for (int i = 0; i < resourceURIs.length; i++) {
            // Each source id gets three leading "../" segments, so "abc" becomes "../../../abc".
            // An empty input array produces an empty resource list.
            resIds[i] = "../../../" + resourceURIs[i];
        }
        builder().addResources(resIds);
    }

    /**{@inheritDoc}*/
    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        // Replies are parsed as a map from a string key to one ResponsePartialInfoCompact each.
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialInfoCompact.class);
    }

    /**{@inheritDoc}*/
    @Override
    public ResourceListBuilder builder() {
        return mBuilder;
    }

    private final ResourceListBuilder mBuilder;

    /**{@inheritDoc}*/
    @Override
    public void convertURLsToInternalIds(final Map<String, ResponsePartialInfoCompact> result) {
        // A null result is ignored. Entries whose entity string is null or empty are left as they
        // are, and all others are rewritten in place with convertToResourceId.
        if (result != null) {
            for (final ResponsePartialMultiResource value : result.values()) {
                if (!TextUtils.isEmpty(value.getEntityString())) {
                    value.setEntityString(convertToResourceId(value.getEntityString()));
                }
            }
        }
    }

    /**{@inheritDoc}*/
    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponsePartialInfoCompact> result,
                            final Map<String, String> resourceIdMap) throws LocalDataSyncFailedException {

        final List<ContentProviderOperationWrapper> operations = syncInsertCopiedResources(result);
        this.execute(context.getContentResolver(), operations);

    }

    /**
     * Builds a new empty LinkedList on every call and does not read the result map.
     */
    private List<ContentProviderOperationWrapper> syncInsertCopiedResources(final Map<String, ResponsePartialInfoCompact> result) {
        return new LinkedList<>();
    }



    /* ###########################################
     * ###### Parcelable
     * ###########################################*/

    public static final Parcelable.Creator<CopyResourcesOperation> CREATOR = new Parcelable.Creator<CopyResourcesOperation>() {
        @Override
        public CopyResourcesOperation createFromParcel(final Parcel in) {
            return new CopyResourcesOperation(in);
        }

        @Override
        public CopyResourcesOperation[] newArray(final int size) {
            return new CopyResourcesOperation[size];
        }
    };

    private CopyResourcesOperation(final Parcel in) {
        super(in);
        // Reads the builder after super(in), mirroring writeToParcel, which writes the superclass
        // state first and the builder last. The two orders must stay aligned or the fields read
        // the wrong bytes.
        mBuilder = in.readParcelable(ResourceListBuilder.class.getClassLoader());
    }

    /**{@inheritDoc}*/
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mBuilder, flags);
    }

}
