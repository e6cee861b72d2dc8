/*
 * Base class for a single upload or download tied to a database row, holding its account, row id,
 * name, size, status and error state. Subclasses supply execute, state updates, failure handling
 * and the worker tag, and may override the roaming, charging and connection defaults. Cancellation
 * works through a ContentObserver: registerCancellingObserver watches a Uri on the main thread
 * handler. When a change arrives with an interrupt query parameter, the item's TransferCanceller
 * is told to cancel or pause and the status follows. Each registration should be matched by
 * unregisterCancellingObserver with the same Context.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TransferItem {

    /**
     * Values returned by requiredConnectionType; the default is CONNECTION_TYPE_ANY.
     */
    public static final int CONNECTION_TYPE_WIFI = 1;
    public static final int CONNECTION_TYPE_ANY = -1;

    private final AccountId accountId;
    private final String dbRowId;
    private ErrorType errorType;
    /**
     * Boxed, so it must be non-null before incrementErrorCounter runs, because ++ unboxes it.
     * resetErrorCounter always leaves it at 0.
     */
    private Integer errorCounter;
    private String name;
    private long size;
    private Status status;

    /**
     * Stays null until registerCancellingObserver runs; unregisterCancellingObserver checks for
     * this.
     */
    private CancellingObserver cancellingObserver;
    /**
     * One canceller per item. The observer cancels or pauses it, and getCanceller exposes it to
     * the code doing the transfer.
     */
    private final TransferCanceller transferCanceller = new TransferCanceller();

    TransferItem(AccountId accountId, String dbRowId, ErrorType errorType, Integer errorCounter, String name, long size, Status status) {
        this.accountId = accountId;

        this.dbRowId = dbRowId;
        this.errorType = errorType;
        this.errorCounter = errorCounter;
        this.name = name;
        this.size = size;
        this.status = status;
    }

    public abstract void execute(Context context, SmartDriveNotifications smartDriveNotifications) throws SmartDriveException;

    public abstract void updateItemState();

    public abstract void setStatusFailed(ErrorType error);

    abstract boolean isAutomaticTransfer();

    abstract boolean isExternalResource();

    public boolean isAllowedOnRoaming() {
        return true;
    }

    public boolean isChargingRequired() {
        return false;
    }

    public int requiredConnectionType() {
        return CONNECTION_TYPE_ANY;
    }

    /**
     * Any status other than CANCELLED or PAUSED counts as resumed, FAILED included.
     */
    boolean isResumed() {
        return status != Status.CANCELLED &&
                status != Status.PAUSED;
    }

    public boolean isFailed() {
        return status == Status.FAILED;
    }

    /**
     * Also forces status to FAILED, so isFailed becomes true after any error is recorded.
     */
    void setErrorType(ErrorType errorType) {
        this.status = Status.FAILED;
        this.errorType = errorType;
    }

    ErrorType getErrorType() {
        return errorType;
    }

    Integer getErrorCounter() {
        return errorCounter;
    }

    void incrementErrorCounter() {
        this.errorCounter++;
    }

    void resetErrorCounter() {
        this.errorCounter = 0;
    }

    public abstract String getWorkerTag();

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    String getDbRowId() {
        return dbRowId;
    }

    /**
     * Throws when the account has been removed, because it goes through getAccount.
     */
    RestFSClient getSmartDriveClient() throws SmartDriveException {
        return getAccount().getRestFsClient();
    }

    /**
     * Looks the account up through the application component on every call rather than caching it,
     * so a removed account is noticed on the next call.
     */
    protected OnlineStorageAccount getAccount() throws SmartDriveException {
        OnlineStorageAccountManager accountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        OnlineStorageAccount account = accountManager.getAccount(accountId);
        if (account == null) {
            throw new SmartDriveException(ErrorType.UNKNOWN, "Account is removed");
        }
        return account;
    }

    /**
     * notifyForDescendants is true, so a change on a child Uri such as the base path plus "/42"
     * also reaches the observer. Only the most recently registered observer is kept in the field.
     */
    void registerCancellingObserver(Context context, Uri uri) {
        Handler uiThreadHandler = ComponentProvider.getApplicationComponent().getMainThreadHandler();
        cancellingObserver = new CancellingObserver(uiThreadHandler, uri);
        context.getContentResolver().registerContentObserver(uri, true, cancellingObserver);
    }

    /**
     * Does nothing if registration never happened. The field is not cleared afterwards.
     */
    void unregisterCancellingObserver(Context context) {
        if (cancellingObserver != null) {
            context.getContentResolver().unregisterContentObserver(cancellingObserver);
        }
    }

    /**
     * Returns the last path segment when currentUri's path differs from the base path. Example:
     * base "/uploads" and current "/uploads/42?interrupt=cancelled" give "42", since getPath
     * excludes the query. A null currentUri or an identical path gives null.
     */
    String extractDatabaseId(Uri baseUri, Uri currentUri) {
        String databaseId = null;
        if (currentUri != null && !StringUtils.areEqual(baseUri.getPath(), currentUri.getPath())) {
            String path = currentUri.getPath();
            if (!StringUtils.isEmpty(path)) {
                databaseId = path.substring(path.lastIndexOf('/') + 1);
            }
        }
        return databaseId;
    }


    /**
     * Inner class, so it reads the enclosing item's dbRowId, transferCanceller and status setters.
     */
    private class CancellingObserver extends ContentObserver {

        private final Uri baseUri;

        CancellingObserver(Handler handler, Uri baseUri) {
            super(handler);
            this.baseUri = baseUri;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Runs on the main thread handler, while the transfer itself may run elsewhere.
            String interruptStateParam = uri.getQueryParameter("interrupt");
            String databaseId = extractDatabaseId(baseUri, uri);

            if (interruptStateParam != null && interruptStateParam.equals("cancelled")) {
                // An empty id means the change targeted the base Uri, which cancels every item
                // observing it; a non-empty id cancels only the item with that row id.
                if (StringUtils.isEmpty(databaseId) || StringUtils.areEqual(databaseId, dbRowId)) {
                    transferCanceller.cancel();
                    setStatus(Status.CANCELLED);
                }
            } else if (interruptStateParam != null && interruptStateParam.equals("paused") && isAutomaticTransfer()) {
                transferCanceller.pause();
                setStatus(Status.PAUSED);
            }
        }
    }

    TransferCanceller getCanceller() {
        return transferCanceller;
    }

    /**
     * Returns a new mutable ArrayList, so callers may add or remove elements, unlike with a
     * fixed-size array view.
     */
    @SafeVarargs
    final <T> List<T> getAsList(T... items) {
        List<T> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    public AccountId getAccountId() {
        return accountId;
    }
}
