/*
 * Creates a share for one resource by POSTing a single share request and records the new share
 * locally. builder() rebuilds the request body on every call from the share name, a fixed guest
 * marker, a fixed permission set and an expiration time set at construction. The reply map is
 * keyed by that same guest marker. convertURLsToInternalIds rewrites the share and resource URLs
 * in the reply into ids, and syncLocalDB then writes the resource row and the share row in one
 * batch. The name and expiration are the only subclass state carried through a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ArrayBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CreateShareOperation extends AbstractMultipartOperation<ResponseCreateShare> {
    /** The path of this operation's rest end point. */
    public static final String PATH = "__RESID__/share";
    /**
     * Serves both as the guest email in the request body and as the key used to look up the reply
     * in syncLocalDB. Changing it changes the sent value and the key that is read.
     */
    public static final String GUEST_EMAIL_DUMMY = "!ano";
    private final String shareName;
    /**
     * Absolute epoch milliseconds, not a duration.
     */
    private final Long shareExpirationMillis;

    /**
     * @param accountId Account Id
     * @param fileId resource to share
     * @param shareName name of the share to create
     */
    public CreateShareOperation(AccountId accountId, final String fileId, final String shareName) {
        super(PATH, Method.POST, null, accountId, fileId);
        this.shareName = shareName;
        // 365 days is 31,536,000,000 ms, so a share built at time t expires at t plus that amount.
        // The value is fixed here and not recomputed when the request is sent.
        shareExpirationMillis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365);
    }

    /**{@inheritDoc}*/
    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        return typeFactory.constructMapType(Map.class, String.class, ResponseCreateShare.class);
    }

    /**{@inheritDoc}*/
    @Override
    public void convertURLsToInternalIds(final Map<String, ResponseCreateShare> result) {
        // Entries without an entity are skipped, and both URIs of each entity are replaced in
        // place.
        for (final ResponseCreateShare response : result.values()) {
            final ResponseShareDetail item = response.getEntity();
            if (item != null) {
                item.setShareURI(convertToResourceId(item.getShareURI()));
                item.setResourceURI(convertToResourceId(item.getResourceURI()));
            }
        }
    }

    /**{@inheritDoc}*/
    @Override
    public AbstractBodyBuilder builder() {
        // A new builder and body are created on each call, so the operation keeps no body state
        // besides shareName and shareExpirationMillis.
        return new ArrayBodyBuilder(new CreateSharesRequestBody(
                GUEST_EMAIL_DUMMY,
                shareName,
                new SharePermission(true, false, false, true),
                null,
                true,
                shareExpirationMillis
        ));
    }

    /**{@inheritDoc}*/
    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponseCreateShare> result,
                            final Map<String, String> mappedURIToResourceIdFields) throws LocalDataSyncFailedException {

        final ContentResolver resolver = context.getContentResolver();
        final List<ContentProviderOperationWrapper> operations = new LinkedList<>();
        // Only the reply under the guest marker is read; any other keys in the map are ignored.
        final ResponseCreateShare response = result.get(GUEST_EMAIL_DUMMY);
        if (response != null && response.getEntity() != null) {
            final ResponseShareDetail responseData = response.getEntity();
            // The resource row is queued before the share row in the same batch.
            operations.add(buildInsertResourceOperation(responseData));
            operations.add(SharesHelper.buildInsertShareOperation(getAccountId(), getResourceId(), responseData));
        } else {
            // When the reply or its entity is missing, nothing is queued and execute below runs
            // with an empty list.
            Timber.e("Failed to create share. Response: %s", response);
        }

        execute(resolver, operations);
    }

    private ContentProviderOperationWrapper buildInsertResourceOperation(final ResponseShareDetail data) {
        // Writes through the account's upsert URI. The type comes from the reply's info block and
        // is mapped through ResourceType.getEnum to its stored value.
        return new ContentProviderOperationWrapper(
                "INSERT resource " + getResourceId(),
                ContentProviderOperation.newInsert(Contract.getResourceUpsertUri(getAccountId()))
                    .withValue("resourceURI", getResourceId())
                    .withValue("resourceType",
                            ResourceType.getEnum(data.getResponseInfo().info.resourceType).getValue())
                    .build()
        );
    }

    /* ###########################################
     * ###### Parcelable
     * ###########################################*/

    private CreateShareOperation(final Parcel in) {
        super(in);
        shareName = in.readString();
        // Read in the same order writeToParcel writes them: superclass state, then name, then
        // expiration as a long.
        shareExpirationMillis = in.readLong();
    }

    /**{@inheritDoc}*/
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(shareName);
        // Both constructors always set the Long, so unboxing it here has a value to read.
        dest.writeLong(shareExpirationMillis);
    }

    public static final Parcelable.Creator<CreateShareOperation> CREATOR = new Parcelable.Creator<CreateShareOperation>() {
        @Override
        public CreateShareOperation createFromParcel(final Parcel in) {
            return new CreateShareOperation(in);
        }

        @Override
        public CreateShareOperation[] newArray(final int size) {
            return new CreateShareOperation[size];
        }
    };
}
