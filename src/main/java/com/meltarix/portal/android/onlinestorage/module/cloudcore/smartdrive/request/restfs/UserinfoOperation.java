/*
 * Fetches the user info resource over restfs and mirrors its parts into the account's local
 * content provider tables. The response is decoded as Userinfo, and syncLocalDB writes the
 * account, aliases, limits, quotas and settings, in that order. Account, limits and settings each
 * replace their rows by deleting the account's table and inserting fresh values. Aliases and
 * quotas are queued as a batch of inserts, and the rows that succeed are counted. A part that
 * fails throws LocalDataSyncFailedException, and the parts after it are not written.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder;

import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

/**
 * Requests the user info from the restfs and stores account, aliases, limits, quotas and settings
 * in the local database.
 */
public class UserinfoOperation extends AbstractRestFSOperation<Userinfo> {

    /**
     * Relative resource path, shared by every constructor.
     */
    public static final String PATH = "userinfo";

    /**
     * Default constructor.
     *
     * @param accountId required account id
     */
    public UserinfoOperation(final AccountId accountId) {
        // Issues a GET with no resources string.
        super(PATH, Method.GET, null, accountId, "");
    }

    /**
     * Constructor with a custom HTTP method.
     *
     * @param method method
     * @param accountId account id
     */
    protected UserinfoOperation(Method method, AccountId accountId) {
        // Lets subclasses send a different HTTP method to the same path.
        super(PATH, method, null, accountId, "");
    }

    /**
     * Create request.
     *
     * @param resources resources
     * @param accountId account id
     */
    public UserinfoOperation(String resources, AccountId accountId, boolean isAutomaticOperation) {
        // Forwards the resources string; the automatic-operation flag can only be set once the
        // super constructor has run.
        super(PATH, Method.GET, resources, accountId, "");
        setIsAutomaticOperation(isAutomaticOperation);
    }

    @Override
    public void syncLocalDB(final Context context, final Userinfo responseUserInfo,
            final Map<String, String> blockedLevelIds) throws LocalDataSyncFailedException {
        // Must run before the sync helpers below, because every one of them resolves its target
        // through a Contract URI getter.
        Contract.initBaseUris(context);
        ContentResolver contentResolver = context.getContentResolver();

        // If a part throws, the parts after it are skipped. For example, an alias failure leaves
        // limits, quotas and settings untouched.
        sync(contentResolver, responseUserInfo.getAccount());
        sync(contentResolver, responseUserInfo.getAliases());
        sync(contentResolver, responseUserInfo.getLimits());
        sync(contentResolver, responseUserInfo.getQuotas());
        sync(contentResolver, responseUserInfo.getSettings());
    }

    @Override
    public void convertURLsToInternalIds(final Userinfo entityBody) {
        // nothing to do here
    }

    /**
     * Stores a single column. It falls back to false when the settings, their uiGeo part or the
     * flag itself is null, so a sparse response still writes a row.
     */
    private void sync(ContentResolver contentResolver, Userinfo.Settings settings) throws LocalDataSyncFailedException {
        ContentValues cv = new ContentValues();
        boolean reverseGeocodingFullyIndexed = false;
        if (settings != null && settings.uiGeo != null && settings.uiGeo.reverseGeocodingFullyIndexed != null) {
            reverseGeocodingFullyIndexed = settings.uiGeo.reverseGeocodingFullyIndexed;
        }
        cv.put("reverseGeocodingFullyIndexed", reverseGeocodingFullyIndexed);

        try {
            // Deleting first leaves at most this one row per account. Any exception from either
            // call, including a runtime one, is wrapped and rethrown.
            contentResolver.delete(Contract.getBaseSettingsUri(getAccountId()), null, null);
            contentResolver.insert(Contract.getBaseSettingsUri(getAccountId()), cv);
        } catch (Exception e) {
            throw new LocalDataSyncFailedException("Error syncing Settings", e);
        }
    }

    private void sync(final ContentResolver contentResolver, final Userinfo.Account account)
            throws LocalDataSyncFailedException {

        // The orm maps the account model's fields to columns; the same approach is used for limits
        // and quotas.
        final ContentValues valuesAccount = getOrm().toContentValues(account);

        try {
            contentResolver.delete(Contract.getBaseAccountUri(getAccountId()), null, null);
            contentResolver.insert(Contract.getBaseAccountUri(getAccountId()), valuesAccount);
        } catch (Exception e) {
            throw new LocalDataSyncFailedException("Error syncing Account", e);
        }
    }

    /**
     * Queues one insert per quota type and applies them as one batch. It returns the number of
     * rows that got a URI, or throws if that is less than the number queued.
     */
    private int sync(final ContentResolver contentResolver, final Userinfo.Quotas quotas) throws LocalDataSyncFailedException {
        ArrayList<ContentProviderOperation> batchCommands = new ArrayList<>(Contract.QUOTA_TYPES.values().length);
        for (Contract.QUOTA_TYPES component : Contract.QUOTA_TYPES.values()) {
            // The quota type's name becomes the row's quota column, and the matching
            // QuotaDefinition supplies the other columns.
            batchCommands.add(buildOperation(component.getName(), quotas.get(component)));
        }

        ContentProviderResult[] results = null;
        try {
            // Neither caught exception is rethrown. In that case results stays null, the count
            // stays 0, and the size check below throws unless nothing was queued.
            results = contentResolver.applyBatch(Contract.getProviderAuthority(), batchCommands);
        } catch (OperationApplicationException e) {
            Timber.e(e, "Error during Transaction of inserting aliases. Will rollback transaction");
        } catch (RemoteException e) {
            Timber.e(e, "Unexpected Error during Transaction of inserting aliases. Will rollback transaction");
        }

        int numberOfSuccessfulOperations = 0;
        if (results != null) {
            for (ContentProviderResult result : results) {
                // A result without a URI counts as a failed insert.
                if (result.uri == null) {
                    Timber.w("Inserting Quotas UserInfo failed: %s", result);
                } else {
                    ++numberOfSuccessfulOperations;
                }
            }
        }

        // The success count is compared with the number of quota inserts queued.
        if (numberOfSuccessfulOperations < batchCommands.size()) {
            throw new LocalDataSyncFailedException("Syncing with insert mode failed. No fallback strategy implemented");
        }

        // On success this always equals the number of operations queued.
        return numberOfSuccessfulOperations;
    }

    private void sync(final ContentResolver contentResolver, final Userinfo.Limits limits) throws LocalDataSyncFailedException {
        final ContentValues valuesLimits = getOrm().toContentValues(limits);

        try {
            contentResolver.delete(Contract.getBaseLimitsUri(getAccountId()), null, null);
            contentResolver.insert(Contract.getBaseLimitsUri(getAccountId()), valuesLimits);
        } catch (Exception e) {
            throw new LocalDataSyncFailedException("Error syncing Limits", e);
        }
    }

    /**
     * Queues one alias insert for each system folder whose feature is enabled. An empty batch
     * yields 0 successes against 0 queued and does not throw.
     */
    private int sync(final ContentResolver contentResolver, final Userinfo.Aliases aliases)
            throws LocalDataSyncFailedException {

        ArrayList<ContentProviderOperation> batchCommands = new ArrayList<>(Contract.SystemFolder.values().length);

        for (Contract.SystemFolder component : Contract.SystemFolder.values()) {
            // Disabled folders are never queued, so they do not count toward the expected total.
            if (aliases.isFeatureEnabled(component)) {
                batchCommands.add(buildOperation(component.name(), aliases.getResourceKey(component)));
            }
        }

        ContentProviderResult[] results = null;
        try {
            results = contentResolver.applyBatch(Contract.getProviderAuthority(), batchCommands);
        } catch (OperationApplicationException e) {
            Timber.e(e, "Error during Transaction of inserting aliases. Will rollback transaction");
        } catch (RemoteException e) {
            Timber.e(e, "Unexpected Error during Transaction of inserting aliases. Will rollback transaction");
        }

        int numberOfSuccessfulOperations = 0;
        if (results != null) {
            for (ContentProviderResult result : results) {
                if (result.uri == null) {
                    Timber.w("Inserting Userinfo Aliases failed: %s", result);
                } else {
                    ++numberOfSuccessfulOperations;
                }
            }
        }

        // For example, with 3 folders enabled and 2 inserts returning a URI, the message reads
        // "2/3".
        if (numberOfSuccessfulOperations < batchCommands.size()) {
            throw new LocalDataSyncFailedException("Syncing Aliases with insert mode failed " +
                    numberOfSuccessfulOperations + "/" + batchCommands.size() + ". No fallback strategy implemented");
        }

        return numberOfSuccessfulOperations;
    }

    /**
     * The overloads are resolved by the second argument's type: a String builds an alias row, a
     * QuotaDefinition builds a quota row.
     */
    private ContentProviderOperation buildOperation(final String key, final String resource) {
        return buildInsertOperation(key, resource);
    }

    private ContentProviderOperation buildOperation(final String aliasKey, final QuotaDefinition quota) {
        return buildInsertOperation(aliasKey, quota);
    }

    /**
     * Builds an alias row with the key and resource columns on the account's alias URI.
     */
    private ContentProviderOperation buildInsertOperation(String key, String resource) {
        final ContentValues valuesTmp = new ContentValues();
        valuesTmp.put("key", key);
        valuesTmp.put("resource", resource);

        // The account id scopes the row to this account's alias table.
        return ContentProviderOperation.newInsert(Contract.getBaseAliasUri(getAccountId())).withValues(valuesTmp).build();
    }

    /**
     * Starts from the orm's columns for the quota and adds the quota type name.
     */
    private ContentProviderOperation buildInsertOperation(String aliasKey, QuotaDefinition quota) {
        final ContentValues valuesTmp = getOrm().toContentValues(quota);

        // buildUpon().build() adds nothing, so this is the account's base quota URI.
        Uri uriQuota = Contract.getBaseQuotaUri(getAccountId()).buildUpon().build();

        // Put after the orm conversion, so this value replaces any quota column the orm produced.
        valuesTmp.put("quota", aliasKey);

        return ContentProviderOperation.newInsert(uriQuota).withValues(valuesTmp).build();
    }


    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        // Tells Jackson to decode the response body as a single Userinfo.
        return typeFactory.constructType(Userinfo.class);
    }

    @Override
    public AbstractBodyBuilder builder() {
        // A GET carries no request body.
        return new EmptyBodyBuilder();
    }

    /**
     * Restores only the state written by the base class; this class adds no fields of its own.
     */
    private UserinfoOperation(final Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable so the operation can be recreated from a Parcel.
     */
    public static final Parcelable.Creator<UserinfoOperation> CREATOR = new Parcelable.Creator<UserinfoOperation>() {
        @Override
        public UserinfoOperation createFromParcel(Parcel in) {
            return new UserinfoOperation(in);
        }

        @Override
        public UserinfoOperation[] newArray(int size) {
            return new UserinfoOperation[size];
        }
    };
}
