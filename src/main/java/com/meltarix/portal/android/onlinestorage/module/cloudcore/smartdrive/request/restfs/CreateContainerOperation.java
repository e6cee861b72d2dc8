/*
 * Creates one folder inside a given container by POSTing a container entry, then reconciles the
 * local database with the server's reply. Construction records whether the operation is automatic,
 * registers the parent container's URI for change notification and adds the folder name to the
 * body builder. When the reply arrives, syncLocalDB builds one batch from the inherited
 * mOptimisticResourceNames and mOptimisticSyncResults. For each temporary name it deletes the
 * temporary row, and on a 200 or 201 status it also inserts a final container row and a child link
 * under this operation's resource.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Creates a new folder.<br>
 * <br>
 * The temporary entries inserted optimistically are removed once the server responded.
 * When the folder was created, the final container resource and its child relation are inserted.
 */
public class CreateContainerOperation extends AbstractOptimisticOperation<ResponsePartialInfoCompact> {

    /**
     * Creates a new folder
     * @param resourceURI Target collection id where the empty folder will be created
     * @param collectionName Name of the new folder
     * @param accountId Account Id
     */
    public CreateContainerOperation(final String resourceURI, final String collectionName, final AccountId accountId) {
        // Convenience form that marks the operation as not automatic.
        this(resourceURI, collectionName, accountId, false);
    }

    public CreateContainerOperation(final String resourceURI, final String collectionName, final AccountId accountId, final boolean isAutomatic) {
        super(Method.POST, accountId, resourceURI);
        setIsAutomaticOperation(isAutomatic);
        // appendEncodedPath adds resourceURI as already-encoded path text, so it is not escaped
        // again. The resulting container URI is the one observers are notified on after sync.
        Uri uri = Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(resourceURI).build();
        this.setNotificationOnSyncUris(uri);
        builder().addContainer(collectionName);
    }

    /**{@inheritDoc}*/
    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        // The reply is parsed as a map from the temporary resource name to one
        // ResponsePartialInfoCompact.
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialInfoCompact.class);
    }

    /* ###########################################
     * ###### Local database sync handling
     * ###########################################*/

    /**{@inheritDoc}*/
    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponsePartialInfoCompact> result,
            final Map<String, String> mappedURIToResourceIdFields) throws LocalDataSyncFailedException {

        // All deletes and inserts for the reply go through a single execute call.
        this.execute(context.getContentResolver(), syncTmpIdsWithResponse(result));
    }

    private List<ContentProviderOperationWrapper> syncTmpIdsWithResponse(Map<String, ResponsePartialInfoCompact> result) throws LocalDataSyncFailedException {
        // two optimistic results were stored per resource
        if ((this.mOptimisticSyncResults != null) && (this.mOptimisticSyncResults.length != result.size() * 2)) {
            throw new LocalDataSyncFailedException("received result size does not match number of resources which were synced optimistically");
        }
        List<ContentProviderOperationWrapper> operations = new LinkedList<>();
        int index = 0;
        for (String tempResourceName : mOptimisticResourceNames) {
            ResponsePartialMultiResource response = result.get(tempResourceName);
            // The Location header is read before the status check, so it is fetched even for
            // failed entries. It becomes the final resource URI only on success.
            String resourceURI = response.getHeaders().getLocation();

            ContentProviderResult[] optimisticSyncResults = this.mOptimisticSyncResults;
            if (optimisticSyncResults != null) {
                // index * 2 selects the first result of each pair, so for the second name index 1
                // reads entry 2. The temporary row is queued for deletion whatever the status
                // turns out to be.
                operations.add(buildDeleteTempResourceOperation(optimisticSyncResults[index * 2].uri));
                index++;
            }
            // Any status other than 200 or 201 leaves only the delete, so the temporary folder
            // disappears locally without a replacement.
            if (response.getStatusCode() != 201 && response.getStatusCode() != 200) {
                Timber.w("status is not created. Temp entry purged:%s", response);
                continue;
            }
            // The final row takes the temporary name as its display name and the server's Location
            // as its URI. The child link ties that URI to this operation's container.
            operations.add(buildFinalContainerResource(resourceURI, tempResourceName));
            operations.add(buildInsertFinalChildResource(getResourceId(), resourceURI));
        }
        return operations;
    }

    /**
     * Inserts through the resourceTemp path below the account's resource URI with the container
     * type. The description string names the URI for the wrapper.
     */
    private ContentProviderOperationWrapper buildFinalContainerResource(final String resourceURI, final String name) {
        return new ContentProviderOperationWrapper(
                "INSERT resource " + resourceURI + " (a resource on server)",
                ContentProviderOperation.newInsert(Contract.getBaseResourceUri(getAccountId()).buildUpon()
                        .appendEncodedPath("resourceTemp").build())
                    .withValue("resourceURI", resourceURI)
                    .withValue("resourceType", ResourceType.CONTAINER.getValue())
                    .withValue("name", name)
                    .build()
        );
    }


    private CreateContainerOperation(final Parcel in) {
        // The class declares no fields of its own, so restoring the superclass state is enough.
        super(in);
    }

    /* ###########################################
     * ###### Parcelable
     * ###########################################*/

    public static final Parcelable.Creator<CreateContainerOperation> CREATOR = new Parcelable.Creator<CreateContainerOperation>() {
        @Override
        public CreateContainerOperation createFromParcel(final Parcel in) {
            return new CreateContainerOperation(in);
        }

        @Override
        public CreateContainerOperation[] newArray(final int size) {
            return new CreateContainerOperation[size];
        }
    };

}
