/*
 * Writes temporary resource rows and parent-child links into the local database before the server
 * answers, and deletes them again if response handling fails. optimisticSyncLocalDB runs at most
 * once per operation: it checks the parameter names for conflicts, builds two inserts per
 * parameter and keeps the batch results, whose uris drive rollbackOptimisticSync. onResponse and
 * rollbackSync both trigger that rollback. Results, names, done flag and builder are parceled, so
 * a restored operation neither repeats nor loses its optimistic state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

import timber.log.Timber;

public abstract class AbstractOptimisticOperation<PR extends ResponsePartialMultiResource>
        extends AbstractChildrenOperation<PR> {

    /**
     * Results of the applied insert batch; null until the optimistic sync has written anything,
     * and rollback derives its deletes from their uris.
     */
    ContentProviderResult[] mOptimisticSyncResults;
    /**
     * Names of every parameter that received temporary rows.
     */
    Set<String> mOptimisticResourceNames;
    /**
     * Set once the sync has been attempted, even when a conflict skipped the writes, so later
     * calls do nothing.
     */
    private boolean mPerformedOptimisticSync;
    /**
     * Created lazily by builder() and parceled, possibly as null.
     */
    private ResourceParameterBuilder mBuilder;

    AbstractOptimisticOperation(final Method method, final AccountId accountId, String resourceId) {
        super(method, accountId, resourceId);
        if (mOptimisticResourceNames == null) {
            mOptimisticResourceNames = new HashSet<>();
        }
    }

    AbstractOptimisticOperation(Parcel in) {
        super(in);

        // Reads fields in the same order writeToParcel writes them after the superclass: results,
        // names, flag, builder.
        mOptimisticSyncResults = in.createTypedArray(ContentProviderResult.CREATOR);
        ArrayList<String> resourceNames = new ArrayList<>();
        in.readStringList(resourceNames);
        mOptimisticResourceNames = new HashSet<>();
        mOptimisticResourceNames.addAll(resourceNames);
        mPerformedOptimisticSync = in.readInt() == 1;
        // A null builder read back here is recreated empty on the next builder() call.
        mBuilder = in.readParcelable(ResourceParameterBuilder.class.getClassLoader());
    }

    @Override
    public ResourceParameterBuilder builder() {
        if (mBuilder == null) {
            mBuilder = new ResourceParameterBuilder();
        }
        return mBuilder;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(mOptimisticSyncResults, flags);
        dest.writeStringList(new ArrayList<>(mOptimisticResourceNames));
        dest.writeInt(mPerformedOptimisticSync ? 1 : 0);
        dest.writeParcelable(mBuilder, 0);
    }

    @Override
    public int countMultipartErrors(final Map<String, PR> results) {
        // Same computation as the superclass, taking the expected part count from this class's
        // lazily created builder.
        if (getStatusCode() == HttpURLConnection.HTTP_OK) {
            return 0;
        }
        int childCount = countStatus(HttpURLConnection.HTTP_OK, results)
                + countStatus(HttpURLConnection.HTTP_CREATED, results);
        return builder().getExpectedResultPartsCount() - childCount;
    }

    /**
     * Each pass adds one normalized name and queries conflicts for all names gathered so far,
     * stopping at the first hit; names N1 then N2 are queried as {n1} and then {n1, n2}, where n
     * is the normalized form.
     */
    private boolean hasNoConflicts(Context ctx) {
        // Stays true for an empty parameter set, since no query runs.
        boolean noConflicts = true;
        // check whether some of these names already exist in the parent folder
        Set<String> normalizedNames = new HashSet<>();
        for (ResourceParameter param : builder().getResources()) {
            String normalizedName = ResourceHelper.normalizeFileName(param.name);
            normalizedNames.add(normalizedName);

            if (!ResourceHelper.getConflictedItems(ctx.getContentResolver(),
                    getResourceId(), normalizedNames, getAccountId()).isEmpty()) {
                noConflicts = false;
                break;
            }
        }

        return noConflicts;
    }

    @Override
    public final void onResponse(Context context, Response response)
            throws LocalDataSyncFailedException, SmartDriveException {
        // Only SmartDriveException and LocalDataSyncFailedException trigger the rollback; it runs
        // before rethrowing, so the caller sees the original failure with the temporary rows
        // already removed.
        try {
            super.onResponse(context, response);
        } catch (SmartDriveException | LocalDataSyncFailedException e) {
            rollbackOptimisticSync(context);
            throw e;
        }
    }

    /**
     * Perform an optimistic sync on the local database.
     */
    public void optimisticSyncLocalDB(Context ctx) throws LocalDataSyncFailedException {
        // A second call only logs a warning, so the temporary rows are never inserted twice.
        if (!mPerformedOptimisticSync) {
            // On a conflict nothing is written and the results stay null, so a later rollback
            // deletes nothing.
            if (hasNoConflicts(ctx)) {
                final Set<ResourceParameter> resources = builder().getResources();
                List<ContentProviderOperationWrapper> modOperations = optimisticSync(resources);
                // If execution throws, the flag below is not set, so a later call tries again.
                mOptimisticSyncResults = execute(ctx.getContentResolver(), modOperations);
                Timber.d(" did optimistic sync");
                notifyParent(ctx);
            }
            mPerformedOptimisticSync = true;
        } else {
            Timber.w("optimisticSyncLocalDB() was already called. Will ignore!");
        }
    }

    /**
     * Builds the operations for an optimistic sync on the local database. The default implementation creates and
     * links temporary resources for all given parameters.
     *
     * @param operations
     *         the operations that are being performed
     * @return the database operations for the optimistic sync
     */
    protected List<ContentProviderOperationWrapper> optimisticSync(final Set<ResourceParameter> operations) {
        // Adds two operations per parameter, the temporary resource and then its link under this
        // operation's resource, so the batch results alternate in that order.
        final List<ContentProviderOperationWrapper> optimisticOperations = new ArrayList<>();

        // just create tmp resources
        for (ResourceParameter e : operations) {
            optimisticOperations.add(buildCreateTmpResource(e));
            mOptimisticResourceNames.add(e.name);
            optimisticOperations.add(buildInsertTmpChildResource(getResourceId(), e));
        }

        return optimisticOperations;
    }

    /**
     * Roll back an optimistic sync on the local database. The default implementation deletes all items that were
     * created by the result of {@link #optimisticSync(Set)}
     */
    protected void rollbackOptimisticSync(Context ctx) {
        // Each result with a uri becomes one delete; an empty list is still executed.
        List<ContentProviderOperationWrapper> rollbackOperations = new LinkedList<>();
        if (mOptimisticSyncResults != null) {
            for (ContentProviderResult result : mOptimisticSyncResults) {
                if (result.uri != null) {
                    rollbackOperations.add(buildDeleteTempResourceOperation(result.uri));
                }
            }
        }
        // A failed rollback is only logged, so onResponse still rethrows its original exception;
        // the parent is notified only when the rollback succeeds.
        try {
            execute(ctx.getContentResolver(), rollbackOperations);
            notifyParent(ctx);
        } catch (LocalDataSyncFailedException ex) {
            Timber.e(ex, "Error rolling back optimistic sync");
        }
    }

    private ContentProviderOperationWrapper buildCreateTmpResource(final ResourceParameter param) {
        final String tmpResource = getTempResourceId(param);
        // The resourceURI column stores the full temp id, the same string that
        // buildDeleteTempResourceOperation later matches.
        final Uri uri = Contract.getBaseResourceUri(getAccountId()).buildUpon()
                .appendEncodedPath("resourceTemp").build();

        return new ContentProviderOperationWrapper("INSERT resource " + tmpResource + " (a tmp resource)",
                ContentProviderOperation.newInsert(uri).withValue("resourceURI", tmpResource)
                        .withValue("resourceType", param.resourceType.getValue())
                        .withValue("name", param.name).build());
    }

    private ContentProviderOperationWrapper buildInsertTmpChildResource(final String parentDbId,
                                                                        final ResourceParameter param) {
        final String resourceDbId = getTempResourceId(param);
        // Links the parent to the temporary id; because both inserts call getTempResourceId with
        // the same parameter, row and link share one id.
        final Uri uri = Contract.getBaseResourceContainerUri(getAccountId());

        return new ContentProviderOperationWrapper("INSERT tmp child " + getResourceId() + " -> " + resourceDbId,
                ContentProviderOperation.newInsert(uri).withValue("parent_id", parentDbId)
                        .withValue("child_id", resourceDbId).build());
    }

    /* package */ ContentProviderOperationWrapper buildDeleteTempResourceOperation(Uri dbUri) {
        // The delete matches only when the inserted uri's last segment equals the temp id without
        // its prefix; for example, a uri ending in temp_42 deletes resourceURI
        // resourceTemp/temp_42.
        String tmpResourcePath = "resourceTemp/" + dbUri.getLastPathSegment();
        return new ContentProviderOperationWrapper(
                "DELETE " + dbUri + " (resource=" + tmpResourcePath + ")",
                ContentProviderOperation.newDelete(Contract.getBaseResourceUri(getAccountId()))
                        .withSelection("resourceURI = ? ",
                                new String[]{tmpResourcePath}).build(),
                1,
                1);
    }

    /**
     * Builds the same kind of link as the temporary one, but pointing at a given final resource
     * id.
     */
    ContentProviderOperationWrapper buildInsertFinalChildResource(final String parentDbId, final String resourceDbId) {
        final Uri uri = Contract.getBaseResourceContainerUri(getAccountId());

        return new ContentProviderOperationWrapper("INSERT final child " + parentDbId + " -> " + resourceDbId,
                ContentProviderOperation.newInsert(uri).withValue("parent_id", parentDbId)
                        .withValue("child_id", resourceDbId).build());
    }

    @Override
    public void rollbackSync(Context ctx) {
        rollbackOptimisticSync(ctx);
    }

    /**
     * Builds the temporary resource id for the given parameter.
     */
    @Override
    public String getTempResourceId(final ResourceParameter param) {
        // Uses exactly the superclass format, so ids stay identical whichever class's method is
        // reached.
        return "resourceTemp/temp_" + Math.abs(param.hashCode());
    }
}
