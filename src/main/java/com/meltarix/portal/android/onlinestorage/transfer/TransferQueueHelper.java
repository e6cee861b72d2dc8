/*
 * Keeps upload and download transfers as rows in two SQLite tables, upload_queue and
 * download_queue, and announces changes to them through the ContentResolver on one content URI per
 * queue. Callers offer new rows, workers take the next eligible row through the peek methods, and
 * status changes (cancel, pause, fail, restart, clear) are written as single-row or bulk updates.
 * Eligibility, counts and cleanups are all expressed as SQL selection fragments held in static
 * fields, built once from status values and two error-type lists. Cancelling also stops running
 * work through the executor by tag, and startTransfers enqueues the download or upload worker when
 * a peek finds work. Updates that report a changed row count notify observers only when that count
 * is above zero.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Provides interface to interact with the upload and download queues.
 */
public class TransferQueueHelper {

    /**
     * SQLiteDatabase.query takes its limit as a string; the peek and count queries pass it so they
     * read at most one row.
     */
    private static final String LIMIT_TO_1 = "1";

    /**
     * Value sent under TRANSFER_INTERRUPT_KEY when running auto uploads are stopped without a
     * status change, so observers can tell a pause from a cancellation.
     */
    public static final String INTERRUPT_VALUE_PAUSED = "paused";

    /**
     * Alias of the computed column in UPLOAD_QUEUE_PROJECTION, 0 when media_id is -1 and 1
     * otherwise; getUploadOrder sorts on it, so any query using that order must also use that
     * projection.
     */
    private static final String IS_AUTO_UPLOAD_COLUMN = "is_autoupload";

    /**
     * Matches the -1 that SQLiteDatabase.insert returns when it could not insert the row.
     */
    private static final int INSERT_ERROR = -1;

    /**
     * Query parameter name added to notification URIs by the cancel methods and by
     * pauseCurrentlyProcessedAutoUploadItems.
     */
    public static final String TRANSFER_INTERRUPT_KEY = "interrupt";

    /**
     * Value sent by each of the five cancel methods, both on the whole-queue URI and on
     * single-item URIs.
     */
    public static final String INTERRUPT_VALUE_CANCELLED = "cancelled";

    /**
     * A FAILED row whose failureType is one of these still counts as temporarily failed and is
     * picked by the peek methods again; any other failure type makes the row permanently failed. A
     * FAILED row with a NULL failureType matches neither IN nor NOT IN in SQL, so it falls into
     * neither group.
     */
    private static final ErrorType[] RECOVERABLE_ERROR_TYPES = new ErrorType[]{
            ErrorType.GENERAL_NETWORK_CONNECTION_ERROR,
            ErrorType.GENERAL_ROAMING_NOT_ALLOWED,
            ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI,
            ErrorType.TRANSFER_CONDITIONS_MISMATCH_CHARGING_REQUIRED,
            ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION,
            ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS,
            ErrorType.GENERAL_NETWORK_SERVER_ERROR,
            ErrorType.NETWORK_RESPONSE_UNAUTHORIZED,
            ErrorType.NETWORK_RESPONSE_FORBIDDEN,
            ErrorType.NETWORK_RESPONSE_BAD_GATEWAY,
            ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION,
            ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION,
            ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE,
            ErrorType.GENERAL_BAD_CREDENTIALS
    };

    /**
     * Static fields initialize in textual order, so this line must stay below
     * RECOVERABLE_ERROR_TYPES; if it moved above, the helper would read a null array.
     */
    private static final String RECOVERABLE_ERROR_TYPES_SELECTION = getRecoverableErrorTypesSelection();

    /**
     * Expands to "status == <FAILED value> AND failureType NOT IN ('x', 'y', ...)", with one
     * quoted value() for each recoverable type.
     */
    private static final String PERMANENTLY_FAILED_ITEMS_SELECTION = "status == " + Status.FAILED.getValue() +
            " AND failureType NOT IN (" + RECOVERABLE_ERROR_TYPES_SELECTION + ")";

    /**
     * Exact complement of PERMANENTLY_FAILED_ITEMS_SELECTION among FAILED rows that have a failure
     * type; the peek methods use it to retry these rows.
     */
    private static final String TEMPORARILY_FAILED_SELECTION = "status == " + Status.FAILED.getValue() +
            " AND failureType IN (" + RECOVERABLE_ERROR_TYPES_SELECTION + ")";

    /**
     * Only hasQuotaExceededFailedItem uses this list, and only against the upload queue.
     */
    private static final ErrorType[] QUOTA_ERROR_TYPES = new ErrorType[]{
            ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT,
            ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE,
            ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT,
            ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
            ErrorType.QUOTA_EXCEEDED_TRAFFIC_UPLOAD,
            ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE
    };

    /**
     * Depends on QUOTA_ERROR_TYPES being declared above it, for the same initialization-order
     * reason as the recoverable selection.
     */
    private static final String QUOTA_FAILED_SELECTION = "status == " + Status.FAILED.getValue() +
            " AND failureType IN (" + getQuotaErrorTypesSelection() + ")";

    /**
     * This fragment contains a bare OR, so when it is combined with AND it must be wrapped in
     * parentheses, as the callers below do, because AND binds tighter than OR in SQL.
     */
    private static final String PENDING_OR_PAUSED_SECTION = "status == " + Status.PENDING.getValue() + " OR status == " + Status.PAUSED.getValue();

    private static final String FAILED_SECTION = "status == " + Status.FAILED.getValue();

    private static final String PROCESSING_SELECTION = "status == " + Status.PROCESSING.getValue();

    private static final String FINISHED_SECTION = "status == " + Status.FINISHED.getValue();

    /**
     * Used together with NOT_CANCELLED_SELECTION by both cursor loaders so that only active rows
     * are listed.
     */
    private static final String NOT_FINISHED_SECTION = "status != " + Status.FINISHED.getValue();

    private static final String CANCELLED_SECTION = "status == " + Status.CANCELLED.getValue();

    private static final String NOT_CANCELLED_SELECTION = "status != " + Status.CANCELLED.getValue();

    /**
     * A media_id of -1 marks a manual upload and any other value an auto upload; the is_autoupload
     * column in UPLOAD_QUEUE_PROJECTION applies the same test.
     */
    private static final String IS_AUTO_UPLOAD_SELECTION = "media_id != -1";

    private static final String IS_NOT_AUTO_UPLOAD_SELECTION = "media_id == -1";

    /**
     * Downloads are peeked and listed by ascending _id, lowest id first.
     */
    private static final String DOWNLOAD_ORDER = "_id ASC ";

    private final AutoUploadStore autoUploadStore;

    /**
     * Used only to stop running work by tag: "manualuploads", "autouploads" or "downloads".
     */
    private final CancellableExecutor executor;

    private final SQLiteOpenHelper dbHelper;

    private final ContentResolver contentResolver;

    /**
     * Built once in the constructor; bulk changes notify on this URI, and single-row changes
     * notify on it with the row id appended.
     */
    private final Uri uploadQueueUri;

    private final Uri downloadQueueUri;

    private final Context context;
    /**
     * The account value is always bound through the ? placeholder rather than concatenated into
     * the SQL.
     */
    private static final String ACCOUNT_SELECTION = "account  = ? ";

    /**
     * Returns every column plus the is_autoupload flag; peekUploadItem and
     * getUploadQueueCursorLoader use it because their ORDER BY refers to that flag.
     */
    private static final String[] UPLOAD_QUEUE_PROJECTION = {"*",
            "(CASE WHEN media_id == -1 THEN 0 ELSE 1 END) as " + IS_AUTO_UPLOAD_COLUMN};

    /**
     * Both queue URIs take the authority from Contract and add the paths /uploadQueue and
     * /downloadQueue.
     */
    public TransferQueueHelper(TransferDatabaseHelper dbHelper, Context context, AutoUploadStore autoUploadStore, CancellableExecutor executor) {
        this.dbHelper = dbHelper;
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.autoUploadStore = autoUploadStore;
        this.executor = executor;

        uploadQueueUri = Uri.parse("content://" + Contract.getAuthority(context) + "/uploadQueue");
        downloadQueueUri = Uri.parse("content://" + Contract.getAuthority(context) + "/downloadQueue");
    }

    /**
     * Wraps each type's value() in single quotes and joins them with ", "; for example, two types
     * with values A and B give "'A', 'B'", which goes straight into an IN (...) list as literal
     * SQL text rather than bound arguments.
     */
    private static String getRecoverableErrorTypesSelection() {
        String[] recoverableErrorTypes = new String[RECOVERABLE_ERROR_TYPES.length];
        for (int i = 0; i < RECOVERABLE_ERROR_TYPES.length; i++) {
            recoverableErrorTypes[i] = "'" + RECOVERABLE_ERROR_TYPES[i].value() + "'";
        }
        return StringUtils.join(", ", recoverableErrorTypes);
    }

    /**
     * Same quoting and joining as getRecoverableErrorTypesSelection, applied to QUOTA_ERROR_TYPES.
     */
    private static String getQuotaErrorTypesSelection() {
        String[] quotaErrorTypes = new String[QUOTA_ERROR_TYPES.length];
        for (int i = 0; i < QUOTA_ERROR_TYPES.length; i++) {
            quotaErrorTypes[i] = "'" + QUOTA_ERROR_TYPES[i].value() + "'";
        }
        return StringUtils.join(", ", quotaErrorTypes);
    }

    /**
     * Returns the first upload row, in getUploadOrder order, that is pending, paused or
     * temporarily failed, or null when there is none. Reading leaves the row's status unchanged,
     * so repeated calls return the same row until something updates it.
     */
    public UploadItem peekUploadItem() {
        Cursor cursor = null;

        try {
            cursor = dbHelper.getWritableDatabase()
                    .query("upload_queue",
                            UPLOAD_QUEUE_PROJECTION,
                            PENDING_OR_PAUSED_SECTION + " OR " + TEMPORARILY_FAILED_SELECTION,
                            null,
                            null,
                            null,
                            getUploadOrder(),
                            LIMIT_TO_1);
            // An empty result leaves moveToFirst false, so the method falls through to return null
            // once the finally block has closed the cursor.
            if (cursor.moveToFirst()) {
                return new UploadItem(new UploadQueueRow(cursor));
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Builds the ORDER BY clause: manual uploads first (is_autoupload 0 sorts before 1), then
     * optionally file_type, then _id. For example, with photo cellular on and video cellular off
     * the result is "is_autoupload ASC, file_type DESC, _id ASC".
     */
    String getUploadOrder() {

        StringBuilder order = new StringBuilder();

        order.append(IS_AUTO_UPLOAD_COLUMN + " ASC");

        boolean isPhotoCellularEnabled = autoUploadStore.isUsePhotoCellular();
        boolean isVideoCellularEnabled =  autoUploadStore.isUseVideoCellular();
        boolean shouldHandleFileTypeUpload = isPhotoCellularEnabled || isVideoCellularEnabled;
        // When both settings are on, or both are off, no file type is preferred and the file_type
        // term is left out, giving "is_autoupload ASC, _id ASC".
        boolean isFileTypeUploadOrderDeterminable = isPhotoCellularEnabled && isVideoCellularEnabled;

        if (shouldHandleFileTypeUpload && !isFileTypeUploadOrderDeterminable) {
            // hasPendingUploadItemsForCellularConnection admits file_type 1 for photos and 0 for
            // videos, so DESC puts file_type 1 first when only photo is enabled and ASC puts 0
            // first when only video is enabled.
            String sortingDirection = isPhotoCellularEnabled ? "DESC" : "ASC";
            order.append(", file_type " + sortingDirection);
        }

        // The _id term is the final tie-breaker, so rows that tie on the earlier terms come out in
        // a stable order.
        order.append(", _id ASC");

        return order.toString();
    }

    /**
     * Same eligibility rule as peekUploadItem, but it reads plain columns and orders only by _id,
     * since downloads have no auto/manual split.
     */
    public DownloadItem peekDownloadItem() {
        Cursor cursor = null;

        try {
            cursor = dbHelper.getWritableDatabase()
                    .query("download_queue",
                            null,
                            PENDING_OR_PAUSED_SECTION + " OR " + TEMPORARILY_FAILED_SELECTION,
                            null,
                            null,
                            null,
                            DOWNLOAD_ORDER,
                            LIMIT_TO_1);
            if (cursor.moveToFirst()) {
                return new DownloadItem(new DownloadQueueRow(cursor));
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Checks whether or not the upload queue contains a pending item to be executed on a cellular connection.
     *
     * @return {@code true} if pending item present, {@code false} if not.
     */

    public boolean hasPendingUploadItemsForCellularConnection() {
        // file_type 0 is admitted when video cellular is on and 1 when photo cellular is on; the
        // list stays empty when both are off.
        List<Integer> allowedFileTypes = new ArrayList<>(2);
        if (autoUploadStore.isUseVideoCellular()) {
            allowedFileTypes.add(0);
        }
        if (autoUploadStore.isUsePhotoCellular()) {
            allowedFileTypes.add(1);
        }

        // With both settings on the fragment is "media_id != -1 AND file_type IN (0,1) OR ";
        // because AND binds tighter, it reads as (auto upload of an allowed type) OR the manual
        // test appended after it. With both off, only manual uploads qualify.
        String autoUploadSubQuery = allowedFileTypes.isEmpty()
                ? ""
                : IS_AUTO_UPLOAD_SELECTION + " AND file_type IN (" + TextUtils.join(",", allowedFileTypes) + ") OR ";

        // The status part matches the peek rule exactly, so this returns true only when
        // peekUploadItem could return a row that is allowed on cellular.
        return getCountForSelection(
                "upload_queue",
                "(" + PENDING_OR_PAUSED_SECTION + " OR " + TEMPORARILY_FAILED_SELECTION + ") AND (" + autoUploadSubQuery + IS_NOT_AUTO_UPLOAD_SELECTION + ")"
        ) > 0;
    }


    /**
     * Offers a download item to the download queue.
     *
     * @param accountId the account.
     * @param item      the resource.
     * @return the id of the download row in the database or -1 if the download is not inserted to the database.
     */
    public String offerDownloadItem(AccountId accountId, Resource item, ExternalShareContextWithPin externalShareContextWithPin) {
        // The new row's values are built first; on a conflict they are also used to overwrite an
        // existing cancelled row.
        DownloadQueueRow downloadQueueRow = DownloadQueueRow.createDownloadQueueRowForInternalResource(accountId, item, externalShareContextWithPin);
        long id = dbHelper.getWritableDatabase().insert(
                "download_queue",
                null,
                downloadQueueRow.toContentValues()
        );
        // On a failed insert the existing row is looked up by its resource key; only when it is
        // CANCELLED is it overwritten with the new values and reused, and its id is returned
        // without the queue-wide notification (updateDownloadItem notifies on the item URI
        // instead).
        if (id == INSERT_ERROR) { // offerError indicates that item already offered and insertion is prohibited.
            // try-with-resources closes the cursor on every path, including the early return.
            try (Cursor cursor = getDownloadQueueRow(downloadQueueRow.getResourceId())) {
                if (cursor != null && cursor.moveToFirst()) {
                    DownloadQueueRow row = new DownloadQueueRow(cursor);
                    if (Status.CANCELLED.getValue() == row.getStatus()) {
                        updateDownloadItem(row.getId(), downloadQueueRow);
                        return String.valueOf(row.getId());
                    }
                }
            }
        }

        // Reached after a successful insert, and also after a failed insert whose existing row is
        // missing or not cancelled; in that case the queue is still notified and "-1" is returned.
        notifyChange(downloadQueueUri);
        return String.valueOf(id);
    }

    /**
     * Matches the resourceKey column against the resource id of the row being offered and reads at
     * most one row.
     */
    private Cursor getDownloadQueueRow(String resourceId) {
        return dbHelper.getWritableDatabase().rawQuery(
                "SELECT * FROM download_queue WHERE resourceKey=? LIMIT 1",
                new String[]{resourceId}
        );
    }

    /**
     * Offers an upload item to the upload queue.
     *
     * @param accountId      the account.
     * @param parentID       the parent resource id where the file should be uploaded.
     * @param source         the uri of the local file.
     * @param fileName       the file name.
     * @param fileSize       the file size.
     * @return the id of the upload row in the database.
     */
    public String offerUploadItem(AccountId accountId,
                                  final String parentID,
                                  final Source source,
                                  String fileName,
                                  long fileSize,
                                  @Nullable ExternalShareContextWithPin shareContextWithPin) {

        // The row starts as PENDING so peekUploadItem can pick it up; the source's media id ends
        // up in media_id, which decides whether the row counts as an auto upload.
        UploadQueueRow row = UploadQueueRow.createUploadQueueRow(
                accountId,
                parentID,
                source.getUri(),
                source.getExistingResourceId(),
                fileName,
                fileSize,
                Status.PENDING.getValue(),
                source.getMediaId(),
                source.getDateTaken(),
                source.getFileType(),
                shareContextWithPin
        );

        // The id is returned as a string, which is "-1" if the insert fails, and the queue URI is
        // notified either way.
        long id = dbHelper.getWritableDatabase().insert("upload_queue", null, row.toContentValues());
        notifyChange(uploadQueueUri);
        return String.valueOf(id);
    }

    /**
     * Overwrites the row's columns with all values from uploadQueueRow, matched by _id; only when
     * a row matched is the item URI notified, for example ".../uploadQueue/42".
     */
    public void updateUploadItem(String itemId, UploadQueueRow uploadQueueRow) {
        int count = dbHelper.getWritableDatabase().update("upload_queue",
                uploadQueueRow.toContentValues(),
                BaseColumns._ID + " = ? ",
                new String[]{itemId});

        if (count > 0) {
            notifyChange(uploadQueueUri.buildUpon().appendEncodedPath(itemId).build());
        }
    }

    /**
     * Updates the status of a download row identified by the given parameters.
     *
     * @param itemId        id of the item.
     * @param downloadQueueRow the downloadItem to update.
     */
    public void updateDownloadItem(String itemId, DownloadQueueRow downloadQueueRow) {
        // Same single-row replace and item-URI notification for downloads; offerDownloadItem also
        // uses it to reuse a cancelled row.
        int count = dbHelper.getWritableDatabase().update("download_queue",
                downloadQueueRow.toContentValues(),
                BaseColumns._ID + " = ? ",
                new String[]{itemId});

        if (count > 0) {
            notifyChange(downloadQueueUri.buildUpon().appendEncodedPath(itemId).build());
        }
    }

    /**
     * Clears the upload queue, it removed rows which have the status FINISHED or CANCELLED.
     *
     * @param isAutoUpload If true the automatic upload queue will be cleared. If false the upload queue will be cleared.
     * @return True of cancelled or finished items were removed.
     */
    public boolean removeFinishedUploadItems(boolean isAutoUpload) {
        // With isAutoUpload true this yields "media_id != -1 AND (status == <FINISHED> OR status
        // == <CANCELLED>)"; the parentheses keep the OR inside the auto/manual filter.
        String selection = (isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION) +
                " AND (" + FINISHED_SECTION +
                " OR " + CANCELLED_SECTION + ")";

        boolean changed = dbHelper.getWritableDatabase().delete("upload_queue",
                selection, null) > 0;
        if (changed) {
            notifyChange(uploadQueueUri);
        }
        return changed;
    }

    /**
     * Deletes finished and cancelled upload rows of one account, both auto and manual.
     */
    public boolean removeFinishedUploadItems(AccountId accountId) {
        boolean changed = dbHelper.getWritableDatabase().delete(
                "upload_queue",
                "(" + FINISHED_SECTION +
                        " OR " + CANCELLED_SECTION + ") AND " +
                        ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        ) > 0;
        if (changed) {
            notifyChange(uploadQueueUri);
        }
        return changed;
    }

    /**
     * Covers every account and both upload kinds; only clearErrorsAndFinishedInQueue() calls it.
     */
    private boolean removeFinishedUploadItems() {
        boolean changed = dbHelper.getWritableDatabase()
                .delete(
                        "upload_queue",
                        "(" + FINISHED_SECTION + " OR " + CANCELLED_SECTION + ") ",
                        null) > 0;
        if (changed) {
            notifyChange(uploadQueueUri);
        }
        return changed;
    }

    /**
     * Deletes finished and cancelled download rows of one account and notifies only when something
     * was removed.
     */
    public boolean removeFinishedDownloadItems(AccountId accountId) {
        boolean changed = dbHelper.getWritableDatabase().delete(
                "download_queue",
                "(" + FINISHED_SECTION +
                        " OR " + CANCELLED_SECTION + ") AND " +
                        ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        ) > 0;
        if (changed) {
            notifyChange(downloadQueueUri);
        }
        return changed;
    }

    /**
     * Deletes finished and cancelled download rows of every account.
     */
    public boolean removeFinishedDownloadItems() {
        boolean changed = dbHelper.getWritableDatabase()
                .delete(
                        "download_queue",
                        "(" + FINISHED_SECTION + " OR " + CANCELLED_SECTION + ") ",
                        null) > 0;
        if (changed) {
            notifyChange(downloadQueueUri);
        }
        return changed;
    }

    /**
     * Stops running manual and auto upload work first, then marks every upload row of the account
     * CANCELLED whatever its status, finished rows included; the notification carries
     * interrupt=cancelled.
     */
    public void markAllUploadItemsCancelled(AccountId accountId) {
        executor.cancelByTag("manualuploads");
        executor.cancelByTag("autouploads");

        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        );
        if (count > 0) {
            notifyChange(uploadQueueUri
                    .buildUpon()
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Same as the account variant, but with no selection, so every upload row of every account
     * becomes CANCELLED.
     */
    public void markAllUploadItemsCancelled() {
        executor.cancelByTag("manualuploads");
        executor.cancelByTag("autouploads");

        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                null,
                null
        );
        if (count > 0) {
            notifyChange(uploadQueueUri
                    .buildUpon()
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Every failed auto-upload row, recoverable or not, goes back to PENDING with its failure type
     * and counter cleared, which makes it eligible for peekUploadItem again.
     */
    public void markAllFailedAutoUploadItemsPending() {
        String selection = IS_AUTO_UPLOAD_SELECTION + " AND " + FAILED_SECTION;
        ContentValues values = new ContentValues(3);
        values.put("status", Status.PENDING.getValue());
        values.put("failureType", (String)null);
        values.put("failureCounter", 0);

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                selection,
                null
        );
        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Stops only "autouploads" work and cancels auto-upload rows of every account in any status;
     * manual uploads are untouched.
     */
    public void markAutoUploadItemsCancelled() {
        executor.cancelByTag("autouploads");

        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                IS_AUTO_UPLOAD_SELECTION,
                null
        );
        if (count > 0) {
            notifyChange(uploadQueueUri
                    .buildUpon()
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Writes nothing to the database: rows keep their status, including PROCESSING, and only the
     * running auto-upload work is stopped and observers get interrupt=paused.
     */
    public void pauseCurrentlyProcessedAutoUploadItems() {
        executor.cancelByTag("autouploads");
        notifyChange(uploadQueueUri
                .buildUpon()
                .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_PAUSED)
                .build()
        );
    }

    /**
     * Stops all "downloads" work, not just this account's, before cancelling the account's
     * download rows.
     */
    public void markAllDownloadItemsCancelled(AccountId accountId) {
        executor.cancelByTag("downloads");

        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                values,
                ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        );
        if (count > 0) {
            notifyChange(downloadQueueUri
                    .buildUpon()
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Cancels every download row of every account after stopping the running download work.
     */
    public void markAllDownloadItemsCancelled() {
        executor.cancelByTag("downloads");

        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                values,
                null,
                null
        );
        if (count > 0) {
            notifyChange(downloadQueueUri
                    .buildUpon()
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Pending or paused auto-upload rows of the account become FAILED with errorType. If errorType
     * is in RECOVERABLE_ERROR_TYPES they stay eligible for the peek methods; otherwise they count
     * as permanently failed.
     */
    public void markAllPendingAutoUploadItemsAsFailed(AccountId accountId, ErrorType errorType) {

        String selection = IS_AUTO_UPLOAD_SELECTION
                + " AND (" + PENDING_OR_PAUSED_SECTION + ")"
                + " AND " + ACCOUNT_SELECTION;

        ContentValues values = new ContentValues(2);
        values.put("status", Status.FAILED.getValue());
        values.put("failureType", errorType.value());

        final int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                selection,
                new String[]{accountId.getValue()}
        );

        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Cancels one upload row by _id and notifies a URI such as
     * ".../uploadQueue/<id>?interrupt=cancelled"; it does not call the executor, so running work
     * is not stopped here.
     */
    public void markUploadItemCancelled(String id) {
        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                BaseColumns._ID + " = ?",
                new String[]{id});
        if (count > 0) {
            notifyChange(uploadQueueUri
                    .buildUpon()
                    .appendPath(id)
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Download counterpart of markUploadItemCancelled, with the same URI shape and no executor
     * call.
     */
    public void markDownloadItemCancelled(String id) {
        ContentValues values = new ContentValues(1);
        values.put("status", Status.CANCELLED.getValue());

        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                values,
                BaseColumns._ID + " = ?",
                new String[]{id});
        if (count > 0) {
            notifyChange(downloadQueueUri
                    .buildUpon()
                    .appendPath(id)
                    .appendQueryParameter(TRANSFER_INTERRUPT_KEY, INTERRUPT_VALUE_CANCELLED)
                    .build()
            );
        }
    }

    /**
     * Passing null as the observer means no registered observer is skipped.
     */
    private void notifyChange(final Uri uri) {
        contentResolver.notifyChange(uri, null);
    }

    /**
     * Moves every PROCESSING row in both tables back to PENDING, across all accounts, so the peek
     * methods can select them again; failure fields are left as they are. The same ContentValues
     * serves both updates.
     */
    public void clearProgressInQueue() {
        ContentValues values = new ContentValues();
        values.put("status", Status.PENDING.getValue());
        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                values,
                "status = " + Status.PROCESSING.getValue(),
                null);
        if (count > 0) {
            notifyChange(downloadQueueUri);
        }

        count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                "status = " + Status.PROCESSING.getValue(),
                null);
        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Each peek only tests whether eligible work exists; the item itself is discarded, and each
     * worker is enqueued at most once per call.
     */
    public void startTransfers() {
        DownloadItem download = peekDownloadItem();
        if (download != null) {
            new DownloadWorker.InstantEnqueuer(context).enqueue();
        }

        UploadItem upload = peekUploadItem();
        if (upload != null) {
            new UploadWorker.InstantEnqueuer(context).enqueue();
        }
    }

    /**
     * Failed rows become pending before the deletions run, so they are kept rather than removed;
     * only finished and cancelled rows of the account are deleted.
     */
    public void clearErrorsAndFinishedInQueue(AccountId accountId) {
        changeItemStatusAndClearFailure(accountId, Status.FAILED, Status.PENDING);
        removeFinishedUploadItems(accountId);
        removeFinishedDownloadItems(accountId);
    }

    public void clearErrorsAndFinishedInQueue() {
        changeItemStatusAndClearFailure(Status.FAILED, Status.PENDING);
        removeFinishedUploadItems();
        removeFinishedDownloadItems();
    }

    /**
     * Also clears failureType, because it shares changeItemStatusAndClearFailure.
     */
    public void setInProgressToPending(AccountId accountId) {
        changeItemStatusAndClearFailure(accountId, Status.PROCESSING, Status.PENDING);
    }

    /**
     * Updates the download table first, then the upload table, each with its own notification; the
     * status value is concatenated into the SQL while the account is bound.
     */
    private void changeItemStatusAndClearFailure(AccountId accountId, Status from, Status to) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", to.getValue());
        contentValues.put("failureType", (String)null);
        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                contentValues,
                "status = " + from.getValue() + " AND " + ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        );

        if (count > 0) {
            notifyChange(downloadQueueUri);
        }

        count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                contentValues,
                "status = " + from.getValue() + " AND " + ACCOUNT_SELECTION,
                new String[]{accountId.getValue()}
        );
        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Same as the account variant with no account filter, so rows of every account with the from
     * status are changed.
     */
    private void changeItemStatusAndClearFailure(Status from, Status to) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", to.getValue());
        contentValues.put("failureType", (String)null);

        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                contentValues,
                "status = " + from.getValue(),
                null
        );

        if (count > 0) {
            notifyChange(downloadQueueUri);
        }

        count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                contentValues,
                "status = " + from.getValue(),
                null
        );
        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Obtain the parent id of the previously uploaded file.
     */

    public String getLastUploadedItemParentId(boolean isAutoUpload) {
        // Only manual uploads are searched; for auto uploads the method returns null without
        // querying. parentKey is read from the last row of the result, and a RuntimeException is
        // logged and turned into a null result.
        String parentId = null;
        Cursor cursor = null;
        if (!isAutoUpload) {
            try {
                String selection = IS_NOT_AUTO_UPLOAD_SELECTION + " AND " + FINISHED_SECTION;
                cursor = dbHelper.getWritableDatabase().query("upload_queue",
                        new String[]{"media_id", "parentKey"},
                        selection, null, null, null, null);

                if (cursor.moveToLast()) {
                    parentId = cursor.getString(cursor.getColumnIndex("parentKey"));
                }

            } catch (RuntimeException exception) {
                Timber.e(exception, "Exception while fetching last uploaded destination because: %s", exception.getMessage());
            } finally {
                Io.closeQuietly(cursor);
            }
        }
        return parentId;
    }

    /**
     * Counts every non-cancelled row of the chosen kind, finished rows included.
     */
    public int getNumberOfUploadItems(boolean isAutoUpload) {
        String selection = isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION;
        return getCountForSelection("upload_queue",
                selection + " AND " + NOT_CANCELLED_SELECTION);
    }

    /**
     * Excludes both cancelled and finished rows, leaving pending, paused, processing and failed
     * ones.
     */
    public int getNumberOfNonFinishedUploadItems(boolean isAutoUpload) {
        String selection = isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION;
        selection = selection + " AND " + NOT_CANCELLED_SELECTION;
        return getCountForSelection("upload_queue",
                selection + " AND " + NOT_FINISHED_SECTION);
    }

    /**
     * For manual uploads the selection is "media_id == -1 AND status == <FAILED> AND failureType
     * NOT IN (...)".
     */
    public int getNumberOfPermanentlyFailedUploadItems(boolean isAutoUpload) {
        String selection = isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION;
        return getCountForSelection("upload_queue",
                selection + " AND " + PERMANENTLY_FAILED_ITEMS_SELECTION);
    }

    /**
     * Counts failed rows of the chosen kind that the peek methods will still retry.
     */
    public int getNumberOfTemporarilyFailedUploadItems(boolean isAutoUpload) {
        String selection = isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION;
        return getCountForSelection(
                "upload_queue",
                selection + " AND " + TEMPORARILY_FAILED_SELECTION
        );
    }

    /**
     * Counts auto-upload rows currently marked PROCESSING, across all accounts.
     */
    public int getNumberOfProcessingAutoUploadItems() {
        String selection = IS_AUTO_UPLOAD_SELECTION + " AND " + PROCESSING_SELECTION;
        return getCountForSelection("upload_queue", selection);
    }

    /**
     * Counts download rows of every account in any status except CANCELLED.
     */
    public int getNumberOfDownloadItems() {
        return getCountForSelection("download_queue",
                NOT_CANCELLED_SELECTION);
    }

    /**
     * Downloads use the same recoverable-type list as uploads to separate permanent failures.
     */
    public int getNumberOfPermanentlyFailedDownloadItems() {
        return getCountForSelection("download_queue",
                PERMANENTLY_FAILED_ITEMS_SELECTION);
    }

    public int getNumberOfFinishedDownloadItems() {
        return getCountForSelection("download_queue", FINISHED_SECTION);
    }

    public int getNumberOfFinishedUploadItems(boolean isAutoUpload) {
        String selection = isAutoUpload ? IS_AUTO_UPLOAD_SELECTION : IS_NOT_AUTO_UPLOAD_SELECTION;
        return getCountForSelection("upload_queue",
                selection + " AND " + FINISHED_SECTION);
    }

    /**
     * count(*) with no GROUP BY yields one row, so the else branch returns 0 only if no row comes
     * back; the cursor is closed on both paths.
     */
    private int getCountForSelection(String queueName, String selection) {
        Cursor cursor = null;
        try {
            String[] columns = new String[]{"count(*) AS count"};
            cursor = dbHelper.getWritableDatabase().query(
                    queueName,
                    columns,
                    selection,
                    null,
                    null,
                    null,
                    null,
                    LIMIT_TO_1);

            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }

        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * The ORDER BY comes from getUploadOrder when this method is called, so the cellular settings
     * at that moment decide the order; the loader gets the same URI this class notifies on
     * together with the prebuilt SQL.
     */
    public Loader<Cursor> getUploadQueueCursorLoader() {
        String selectionCriteria = NOT_CANCELLED_SELECTION + " AND " + NOT_FINISHED_SECTION;
        String queryString = SQLiteQueryBuilder.buildQueryString(false,
                "upload_queue",
                UPLOAD_QUEUE_PROJECTION,
                selectionCriteria,
                null,
                null,
                getUploadOrder(),
                null);

        return new DbCursorLoader(
                context,
                uploadQueueUri,
                dbHelper.getWritableDatabase(),
                queryString,
                null);
    }

    /**
     * Lists active download rows oldest _id first, using the download queue URI for the loader.
     */
    public Loader<Cursor> getDownloadQueueCursorLoader() {
        String selectionCriteria = NOT_CANCELLED_SELECTION + " AND " + NOT_FINISHED_SECTION;
        String queryString = SQLiteQueryBuilder.buildQueryString(false,
                "download_queue",
                null,
                selectionCriteria,
                null,
                null,
                DOWNLOAD_ORDER,
                null);

        return new DbCursorLoader(
                context,
                downloadQueueUri,
                dbHelper.getWritableDatabase(),
                queryString,
                null);
    }

    public Uri getDownloadQueueUri() {
        return downloadQueueUri;
    }

    public Uri getUploadQueueUri() {
        return uploadQueueUri;
    }

    /**
     * Returns one download row to PENDING and clears its failure type and counter; the whole-queue
     * URI is notified rather than the item URI.
     */
    public void restartDownloadItem(String itemId) {
        ContentValues values = new ContentValues(2);
        values.put("status", Status.PENDING.getValue());
        values.put("failureType", (String)null);
        values.put("failureCounter", 0);

        int count = dbHelper.getWritableDatabase().update(
                "download_queue",
                values,
                BaseColumns._ID + " = ? ",
                new String[]{itemId}
        );
        if (count > 0) {
            notifyChange(downloadQueueUri);
        }
    }

    /**
     * Upload counterpart of restartDownloadItem, with the same field resets and queue-wide
     * notification.
     */
    public void restartUploadItem(String itemId) {
        ContentValues values = new ContentValues(2);
        values.put("status", Status.PENDING.getValue());
        values.put("failureType", (String)null);
        values.put("failureCounter", 0);

        int count = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                BaseColumns._ID + " = ? ",
                new String[]{itemId}
        );
        if (count > 0) {
            notifyChange(uploadQueueUri);
        }
    }

    /**
     * Checks the upload queue only, across all accounts and both upload kinds.
     */
    public boolean hasQuotaExceededFailedItem() {
        return getCountForSelection("upload_queue", QUOTA_FAILED_SELECTION) > 0;
    }
}
