package com.meltarix.portal.database.providers.clients;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.utils.QueryUtils;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.mail.types.MailTypes;
import com.meltarix.portal.core.restmail.sync.VirtualMailItem;
import com.meltarix.portal.core.restmail.sync.virtualfolder.SqliteExpressionKt;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.orm.ExtendedMail;
import com.meltarix.portal.database.orm.ExtendedMailConverter;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailConverter;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.PrimitivesUtils;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.model.MessageType;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * A Content provider client class intended for easier manipulation of the main mailprovider.
 *
 * The provider for interacting with the mail data table.
 */
@Deprecated
public class MailProviderClient {

    private final Context context;
    private final ContentResolver contentResolver;
    private final VirtualFolderQueryProvider virtualFolderQueryProvider;
    private final String authority;
    private final CrashManager crashManager;

    public MailProviderClient(final Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.virtualFolderQueryProvider = virtualFolderQueryProvider;
        this.authority = RoomMailProvider.getAuthority(context);
        crashManager = ComponentProvider.getApplicationComponent().getCrashManager();
    }

    /**
     * @param mailId          The id of the mail to be returned.
     * @param mailProjections The columns to be returned.
     * @return Cursor to the mail with the given _id
     */
    public BetterCursor getMail(final long mailId, final String... mailProjections) {
        // checkProjection is given _id as a required column, so the BetterCursor always exposes
        // the row id.
        final String[] checkedProjection = QueryUtils.checkProjection(mailProjections, new String[]{"_id"});
        final BetterCursor cursor = getMails(RoomMailProvider.getSingleMailUri(this.authority, mailId), checkedProjection, null, null, null);
        // The result of getMails is already a BetterCursor and is wrapped a second time here. A
        // null result from the provider comes back as null.
        return (cursor != null) ? new BetterCursor(cursor) : null;
    }

    /**
     * returns a specific mail.
     *
     * @param mailId id of mails
     * @return a mail
     */
    public Mail getMail(final long mailId) {
        BetterCursor mailCursor = null;
        try {
            mailCursor = getMail(mailId, null);
            // A missing row or a null cursor returns null. The finally block closes the cursor on
            // every path, including the return inside the try.
            if (mailCursor != null && mailCursor.moveToFirst()) {
                return MailConverter.parseRoomToSingleRow(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }
        return null;
    }

    public String getMailTextBody(final long mailId) {
        BetterCursor mailCursor = null;

        try {
            mailCursor = getMail(mailId, null);
            if (mailCursor != null && mailCursor.moveToFirst()) {
                // Reads the textbody column from a full-projection cursor. The result is null when
                // no such mail exists.
                return mailCursor.getString("textbody");
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }

        return null;
    }

    /**
     * Changes the folderId of a Mail in the DB.
     *
     * @param accountId         The if of the Account that the mail belongs to.
     * @param mailUid           The remote_mail_uid of the Mail that will be moved.
     * @param destinationFolder The id of the destination Folder.
     * @return Number of successfully moved Mails.
     */
    public int moveMessages(final long accountId, final String[] mailUid, long destinationFolder) {
        ContentValues cv = new ContentValues();
        cv.put("folderId", destinationFolder);
        //Moved mails are no longer hidden
        cv.put("isHidden", 0);
        Uri contentUri = RoomMailProvider.getMailMovedUri(this.authority);
        int numRows = 0;

        final StringBuilder select = new StringBuilder("account_id");
        select.append("=? AND ").append("remote_mail_uid");
        final List<String> params = Collections.singletonList(String.valueOf(accountId));
        // The uid list is split into chunks small enough for SQLite's limit on bound parameters.
        // Each chunk runs its own update, and the row counts are summed.
        final List<String[]> partitions = QueryUtils.getSQLiteReadyRanges(mailUid);

        for (String[] subIds : partitions) {
            // Each chunk reuses the same account_id prefix and argument, so the account argument
            // always comes before the IN-list arguments.
            final QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(subIds, select, params);
            numRows += contentResolver.update(contentUri, cv, querySelect.getSelection(), querySelect.getSelectionArgs());
        }

        return numRows;
    }

    /**
     * Changes the folderId of a Mail in the DB.
     *
     * @param accountId         The if of the Account that the mail belongs to.
     * @param mailId            The _id of the Mail that will be moved.
     * @param destinationFolder The id of the destination Folder.
     * @return Number of successfully moved Mails.
     */
    public int moveMessagesById(final long accountId, final String[] mailId, long destinationFolder) {
        ContentValues cv = new ContentValues();
        cv.put("folderId", destinationFolder);
        cv.put("isHidden", 0);
        Uri contentUri = RoomMailProvider.getMailMovedUri(this.authority);
        int numRows = 0;

        final StringBuilder select = new StringBuilder();
        select.append("account_id").append("=? AND ").append("_id");
        final List<String> params = Collections.singletonList(String.valueOf(accountId));

        // Splits the ids into chunks small enough for SQLite's limit on bound parameters, and
        // totals the rows updated by each chunk.
        final List<String[]> partitions = QueryUtils.getSQLiteReadyRanges(mailId);
        for (String[] subIds : partitions) {
            final QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(subIds, select, params);
            numRows += contentResolver.update(contentUri, cv, querySelect.getSelection(), querySelect.getSelectionArgs());
        }

        return numRows;
    }

    /**
     * Queries the extended mail view.
     *
     * @param mailId      The id of the mail.
     * @param projections The columns required.
     * @return Cursor
     */
    public Cursor getMailExtended(final long mailId, String[] projections) {
        // Queries the extended view by _id. A null projection still includes _id after the
        // projection check.
        final String select = "_id=?";
        String[] selectArgs = {Long.toString(mailId)};
        final String[] checkedProjections = QueryUtils.checkProjection(projections, new String[]{"_id"});
        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(this.authority), checkedProjections, select, selectArgs, null);
    }

    /**
     * returns a specific mail from the extended mail view.
     *
     * @param mailId id of mails
     * @return a mail
     */
    public Mail getMailExtended(final long mailId) {

        Cursor mailCursor = null;
        try {
            mailCursor = getMailExtended(mailId, null);
            if (mailCursor != null && mailCursor.moveToFirst()) {
                return MailConverter.parseRoomToSingleRow(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }

        return null;
    }

    /**
     * Returns a List of mails according to the provided ids.
     *
     * @param ids  The ID array to fetch the mail with
     * @return The list of {@link Mail} objects found for these ids
     */
    @SuppressLint("Recycle")
    public List<Mail> getMails(final long[] ids) {
        return getMails(ids, RoomMailProvider.getMailFullProjection());
    }

    /**
     * Returns a List of mails according to the provided ids.
     *
     * @param ids  The ID array to fetch the mail with
     * @param projections   Columns to be returned by cursor
     * @return List<{@link Mail}> objects found for that array
     */
    @SuppressLint("Recycle")
    public List<Mail> getMails(final long[] ids, String[] projections) {

        // An empty id array returns before any query runs, which avoids building an empty IN
        // clause.
        if (ids.length == 0) {
            return Collections.emptyList();
        }

        Cursor cursor = null;

        try {
            // The selection helper builds the _id IN clause and runs the lambda to perform the
            // actual query.
            cursor = QueryUtils.selectWithInClauseAppending(PrimitivesUtils.toArray(ids), "_id", null, (select) ->
                contentResolver.query(
                        RoomMailProvider.getMailUri(this.authority),
                        QueryUtils.checkProjection(projections, new String[]{"_id"}),
                        select.getSelection(),
                        select.getSelectionArgs(),
                        null));

            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }

    }

    /**
     * Returns an Extended List of mails according to the provided ids.
     *
     * @param ids  The ID array to fetch the mail with
     * @param sortOrder optional sort order
     * @return List<{@link Mail}> objects found for that array
     */
    @SuppressLint("Recycle")
    public List<Mail> getMailsExtended(final long[] ids, final String sortOrder) {

        if (ids.length == 0) {
            return Collections.emptyList();
        }

        Cursor cursor = null;

        try {
            cursor = QueryUtils.selectWithInClauseAppending(PrimitivesUtils.toArray(ids), "_id", null, (select) ->
                    contentResolver.query(
                            RoomMailProvider.getMailExtendedViewUri(this.authority),
                            QueryUtils.checkProjection(RoomMailProvider.getMailFullProjection(), new String[]{"_id"}),
                            select.getSelection(), select.getSelectionArgs(), sortOrder));

            return MailConverter.parseToList(cursor);
        }finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Returns a List of mails according to the provided remote uids.
     *
     * @param ids  The remote uid array to fetch the mail with
     * @return The list of {@link Mail} objects found for these uids
     */
    public List<Mail> getMails(long accountId, final String[] ids) {
        return getMails(accountId, ids, RoomMailProvider.getMailFullProjection());
    }

    /**
     * Returns a List of mails according to the provided remote uids.
     *
     * @param ids  The remote uid array to fetch the mail with
     * @param projection   Columns to be returned by cursor
     * @return List<{@link Mail}> objects found for that array
     */
    public List<Mail> getMails(long accountId, final String[] ids, String[] projection) {
        // An empty uid array returns an empty list without touching the provider.
        if (ids.length == 0) {
            return Collections.emptyList();
        }

        Cursor cursor = null;

        try {
            // The account argument is bound before the uids, matching the order of placeholders in
            // the prefix "account_id = ? AND remote_mail_uid".
            cursor = QueryUtils.selectWithInClauseAppending(ids, "account_id = ? AND remote_mail_uid", Collections.singletonList(String.valueOf(accountId)), (select) ->
                    contentResolver.query(
                            RoomMailProvider.getMailUri(this.authority),
                            QueryUtils.checkProjection(projection, new String[]{"_id"}),
                            select.getSelection(),
                            select.getSelectionArgs(),
                            null));

            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Return a cursor to the hidden mails of a specific folder OR for All Folders
     * If {@code folderId} is -200 then get hidden mails for All Folders
     *
     * @param folderId      The folder of the mail which we need the hidden mails from or
     * -200 for all folders
     * @param projections   The columns that need to be returned from the DB.
     * @return Cursor to the hidden mails from the folderId or all folders
     */
    public Cursor getSwipedMails(final long folderId, String[] projections) {
        final String[] checkedProjection;
        final String selection;
        final String[] selectionArgs;

        final Uri contentUri;
        // The value -200 selects hidden mails across all folders. Only folder types 0 and 6 are
        // included, and these are read from the extended view, because the plain mail table has no
        // folderType column to filter on.
        if (folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            checkedProjection = QueryUtils.checkProjection(projections, new String[]{"_id", "isHidden",
                    "folderType"});

            selection = "isHidden=? AND folderType IN (?,?)";
            selectionArgs = new String[]{String.valueOf(MailTypes.HIDDEN_SWIPE_DELETED),
                    String.valueOf(FolderTypes.FOLDER_TYPE_INBOX), String.valueOf(FolderTypes.FOLDER_TYPE_UNKNOWN)};

            contentUri = RoomMailProvider.getMailExtendedViewUri(this.authority);
        } else {
            // For any other folderId value, the query returns the hidden mails of that folder from
            // the plain mail table.
            checkedProjection = QueryUtils.checkProjection(projections, new String[]{"_id", "isHidden", "folderId"});
            selection = "isHidden=? AND folderId=?";
            selectionArgs = new String[]{String.valueOf(MailTypes.HIDDEN_SWIPE_DELETED), String.valueOf(folderId)};
            contentUri = RoomMailProvider.getMailUri(this.authority);
        }

        return getMails(contentUri, checkedProjection, selection, selectionArgs, null);
    }

    /**
     * gets the inbox mails without advertisement mails
     *
     * @return cursor with queried inbox mails without advertisement mails
     */
    public Cursor getInboxMailsWithoutAds() {
        String[] selectionArgs = {String.valueOf(0), String.valueOf(6),
                String.valueOf(0), MessageType.EMAIL.getText()};
        // The limit is placed in the sort-order string, so at most the 25 newest mails are
        // returned.
        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(this.authority), null,
                "( folderType = ? OR folderType = ? ) AND isHidden = ? AND mailType = ?", selectionArgs,
                "internalDate DESC LIMIT 25");
    }

    /**
     * Get a cursor to the mails of a specific folder.
     *
     * @param folderId The folder to get the mails from.
     * @return The cursor to the needed data.
     */
    public Cursor getMailsForFolder(final long folderId, final long accountId) {
        String[] selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(accountId), MessageType.EMAIL.getText(), String.valueOf(0)};

        // A null projection returns all columns of the view, and the result is capped at the 25
        // newest matching mails.
        return getMails(RoomMailProvider.getMailExtendedViewUri(this.authority), null,
                "folderId = ? AND account_id = ? AND mailType = ? AND isHidden = ?",
                selectionArgs, "internalDate DESC LIMIT 25");
    }

    /**
     * @return Cursor to all flagged mails of the account.
     */
    public Cursor getFavoritesCursorForAccount(final long accountId) {
        String selection = "account_id = ? AND mailType = ? AND isHidden = ? AND isStarred = ?";
        // Starred mails are matched with the string "1", while hidden ones are excluded with 0.
        String[] selectionArgs = new String[]{String.valueOf(accountId), MessageType.EMAIL.getText(), String.valueOf(0), "1"};

        return getMails(RoomMailProvider.getMailExtendedViewUri(this.authority), null, selection, selectionArgs, "internalDate DESC");
    }

    /**
     * Returns a cursor for all unread mails received after the given time.
     *
     * @param accountId    The account the mail should be in.
     * @param lastTimeMail The lastTime any check for mail was done.
     * @return The cursor fulfilling the conditions.
     */
    private Cursor getNewMailsInSyncedFolder(final long accountId, long lastTimeMail) {
        // A mail counts as new when it is unread, visible, of EMAIL type, newer than lastTimeMail,
        // and either in a sync-enabled folder or in folder type 0 or 6.
        String where = "account_id = ? AND (isSyncEnabled = 1 OR folderType = 0 OR folderType = 6 ) AND internalDate"
                + " > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";
        String[] whereParams = {String.valueOf(accountId),
                String.valueOf(lastTimeMail), MessageType.EMAIL.getText()};

        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(this.authority), null, where, whereParams,
                "internalDate DESC");
    }

    /**
     * This uses the same selection and arguments as getNewMailsInSyncedFolder.
     */
    private Cursor getNewMailsInSyncedFolderNotNotifiedYet(final long accountId, long lastTimeMail) {
        String where = "account_id = ? AND (isSyncEnabled = 1 OR folderType = 0 OR folderType = 6 ) AND internalDate"
                + " > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";
        String[] whereParams = {String.valueOf(accountId),
                String.valueOf(lastTimeMail), MessageType.EMAIL.getText()};

        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(this.authority), null, where, whereParams,
                "internalDate DESC");
    }

    /**
     * @param accountId    The account the mail should be in.
     * @param lastTimeMail The lastTime any check for mail was done.
     * @return The list fulfilling the conditions.
     */
    public List<ExtendedMail> getListOfNewMailsInSyncedFolderNotNotifiedYet(final long accountId, long lastTimeMail) {
        Cursor mailCursor = null;
        // The list starts empty, so a null cursor yields an empty list rather than null.
        List<ExtendedMail> list = new ArrayList<>();

        try {
            mailCursor = getNewMailsInSyncedFolderNotNotifiedYet(accountId, lastTimeMail);
            if (mailCursor != null) {
                list = ExtendedMailConverter.parseToList(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }

        return list;
    }

    /**
     * Get the same result as {@link #getNewMailsInSyncedFolder(long, long)}.
     *
     * @param account      The account the mail should be in.
     * @param lastTimeMail The lastTime any check for mail was done.
     * @return The list fulfilling the conditions.
     */
    public List<ExtendedMail> getListOfNewMailsInSyncedFolder(final Account account, long lastTimeMail) {
        Cursor mailCursor = null;
        List<ExtendedMail> list = new ArrayList<>();

        try {
            mailCursor = getNewMailsInSyncedFolder(account.getId(), lastTimeMail);
            if (mailCursor != null) {
                list = ExtendedMailConverter.parseToList(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }

        return list;
    }

    /**
     * Use setMessageHidden() instead
     */
    @Deprecated
    public int markMailAsNotified(long mailId) {
        int rowsAffected = 0;

        // The ContentValues are left empty, so this update sets no columns; the result depends
        // only on how the hidden-mail URI handles the update.
        ContentValues values = new ContentValues();
        Uri uri = RoomMailProvider.getMailHiddenUri(this.authority);
        String selection = "_id=?";
        rowsAffected = contentResolver.update(uri, values, selection, new String[]{String.valueOf(mailId)});

        return rowsAffected;
    }

    /**
     * Sets the hidden state of the specified mails.
     *
     * @param deleted the isHidden value to set
     * @return The number of rows affected.
     */
    public int setMessageHidden(final long[] mailids, final int deleted) {

        int rowsAffected = 0;
        final Uri uri = RoomMailProvider.getMailHiddenUri(this.authority);

        final ContentValues values = new ContentValues();
        values.put("isHidden", deleted);

        final StringBuilder sb = new StringBuilder();
        sb.append("_id");

        // Ids are boxed and split into SQLite-sized chunks. No account restriction is applied, so
        // each id matches on _id alone.
        final List<Long[]> parts = QueryUtils.getSQLiteReadyRanges(PrimitivesUtils.toArray(mailids));
        for (Long[] part : parts) {
            final QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(part, sb, null);
            rowsAffected += contentResolver.update(uri, values, select.getSelection(), select.getSelectionArgs());
        }

        return rowsAffected;
    }

    @Deprecated
    public int resetDispositionNotificationStatus(final long mailId) {
        ContentValues values = new ContentValues();
        values.put("dispositionNotificationExpected", false);
        return contentResolver.update(RoomMailProvider.getMailUri(this.authority), values, "_id=? ",
                new String[]{String.valueOf(mailId)});
    }

    /**
     * Sets the boolean value of mail field: shouldShowPictures
     * @param mailId id of mail
     * @param showPictures true if mail should show pictures, false otherwise
     * @return the number of rows updated
     */
    public int setShowPicturesForMail(final long mailId, final boolean showPictures) {
        ContentValues values = new ContentValues();
        values.put("shouldShowPictures", showPictures);

        // The single-mail URI identifies the row by itself, so no selection is passed.
        Uri uri = RoomMailProvider.getSingleMailUri(this.authority, mailId);
        return contentResolver.update(uri, values, null, null);
    }

    /**
     * remove all mails
     */
    public void removeAllMails() {
        Cursor cursor = null;

        try {
            cursor = getMails(RoomMailProvider.getMailUri(this.authority),
                    new String[]{"_id"}, null, null, null);
            // All deletions are collected into one batch and applied together by commit. A
            // provider failure is logged and then swallowed, so callers never find out whether the
            // rows were removed.
            final MailProviderBatchOperation batchOperation = new MailProviderBatchOperation();
            batchOperation.reset();

            crashManager.addBreadcrumb(new GenericBreadcrumb("MailProviderClient(removeAllMails) - Loop start", "dbCursorWhileLoop"));
            // A null cursor skips the loop, and an empty batch is committed.
            while (cursor != null && cursor.moveToNext()) {
                long mailId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                batchOperation.deleteMail(mailId);
            }
            crashManager.addBreadcrumb(new GenericBreadcrumb("MailProviderClient(removeAllMails) - Loop end", "dbCursorWhileLoop"));
            batchOperation.commit();

        } catch (RemoteException | OperationApplicationException e) {
            Timber.i(e, "Ignored exception while removing all mails");
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Deletes mails with the given remote uids from the database.
     *
     * @return The number of rows deleted.
     */
    public int deleteMailsByUuid(String[] mailUid) {
        int numDeletedRows = 0;

        StringBuilder selection = new StringBuilder("remote_mail_uid");

        // There is no account condition, so matching uids are deleted across every account.
        List<String[]> partitions = QueryUtils.getSQLiteReadyRanges(mailUid);
        // The list of fixed arguments is empty, so only the IN-list values are bound for each
        // chunk.
        final List<String> params = new ArrayList<>();

        for (String[] partition : partitions) {
            final QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(partition, selection, params);

            numDeletedRows += contentResolver.delete(
                    RoomMailProvider.getMailUri(this.authority),
                    querySelect.getSelection(),
                    querySelect.getSelectionArgs());
        }

        return numDeletedRows;
    }

    /*
     * Queries the provider and wraps the result in a BetterCursor, or returns null.
     */
    private BetterCursor getMails(final Uri uri, final String[] projection, final String selection,
                                 final String[] selectionArgs, final String sortOrder) {
        BetterCursor bCursor = null;
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            bCursor = new BetterCursor(cursor);
        }
        return bCursor;
    }

    public List<Mail> getMails(final long folderId, long accountId, final boolean includSpecAds, boolean includeDeleted) {
        Cursor cursor = getAllMailsCursor(folderId, accountId, includSpecAds, includeDeleted, null, -1, -1);

        if (cursor != null) {
            // A freshly queried cursor sits before the first row, so this branch only runs when
            // the position has already moved. It never fires for a cursor that is still unread.
            if (!cursor.isBeforeFirst()) {
                // Rewinds a cursor that the provider returned already advanced, so that parsing
                // the list starts from the first row rather than skipping any rows.
                cursor.moveToFirst();
                cursor.moveToPrevious();
            }
            final List<Mail> mail = MailConverter.parseToList(cursor);
            Io.closeQuietly(cursor);
            return mail;
        }

        return Collections.emptyList();
    }

    /**
     * Returns one page of mails, including hidden ones and excluding ads, fetching only the
     * columns needed to build a VirtualMailItem.
     */
    public List<VirtualMailItem> getVirtualMailItemsWithOffset(
        long accountId,
        long folderId,
        int offset,
        int pageSize) {
        final List<VirtualMailItem> virtualMails = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getAllMailsCursor(
                folderId,
                accountId,
                false,
                true,
                new String[]{"remote_mail_uid", "isSynced"},
                pageSize,
                offset);

            crashManager.addBreadcrumb(
                new GenericBreadcrumb("MailProviderClient(getVirtualMailItemsWithOffset) - Loop start",
                    "dbCursorWhileLoop")
            );

            while (cursor != null && cursor.moveToNext()) {
                final String remoteUid = cursor.getString(cursor.getColumnIndexOrThrow("remote_mail_uid"));
                // isSynced is stored as an integer, and any positive value counts as synced.
                final boolean isMailSynced = cursor.getLong(cursor.getColumnIndexOrThrow("isSynced")) > 0;
                virtualMails.add(new VirtualMailItem(remoteUid, isMailSynced));
            }

            crashManager.addBreadcrumb(
                new GenericBreadcrumb("MailProviderClient(getVirtualMailItemsWithOffset) - Loop end",
                    "dbCursorWhileLoop")
            );
        } finally {
            Io.closeQuietly(cursor);
        }
        return virtualMails;
    }

    public Cursor getAllMailsCursor(final long folderId, long accountId, final boolean includSpecAds, boolean includeDeleted, String[] projection, int remoteMailsCount, int remoteMailsOffSet) {
        return getAllMailsCursor(folderId, accountId, false, includSpecAds, includeDeleted, projection, Collections.emptySet(), remoteMailsCount, remoteMailsOffSet);
    }


    private Cursor getAllMailsCursor(final long folderId, long accountId,
                                     final boolean onlyVisible, final boolean includSpecAds, boolean includeDeleted, String[] projection, Set<MailFilter> additionalFilter, int remoteMailsCount, int remoteMailsOffSet) {

        StringBuilder whereBuilder = new StringBuilder();
        ArrayList<String> whereArgs = new ArrayList<>();

        // A null projection is passed through unchanged, so the view returns all of its columns.
        String[] columns = null;
        if (projection != null) {
            // The projection is widened with every column used in the WHERE clause and the sort,
            // so a caller's narrow projection still works. A set is used so that columns the
            // caller already asked for are not duplicated.
            final HashSet<String> columnsSet = new HashSet<>(Arrays.asList(projection));
            columnsSet.add("mailType");
            columnsSet.add("isHidden");
            columnsSet.add("folderType");
            columnsSet.add("account_id");
            columnsSet.add("folderId");
            columnsSet.add("date");
            columnsSet.add("internalDate");
            columnsSet.add("isStarred");
            columnsSet.add("isVisible");
            columnsSet.add("trustedLogoId");
            columnsSet.add("trustedCheckId");
            columns = columnsSet.toArray(new String[0]);
        }

        if (onlyVisible) {
            whereBuilder.append("isVisible").append("=?");
            whereArgs.add("1");

        }

        if (!includSpecAds) {
            // Every optional clause checks the builder length before adding " AND ", so the first
            // clause present never gets a leading conjunction. When no clause is added at all, the
            // selection is an empty string.
            if (whereBuilder.length() > 0) {
                whereBuilder.append(" AND ");
            }

            whereBuilder.append("mailType").append("=?");
            whereArgs.add(MessageType.EMAIL.getText());
        }

        if (!includeDeleted) {
            if (whereBuilder.length() > 0) {
                whereBuilder.append(" AND ");
            }
            whereBuilder.append("isHidden").append("=?");
            whereArgs.add("0");
        }

        int folderTypeId = FolderHelper.getFolderServiceType(new Folder.ImapFolder(folderId));
        // Virtual folder types replace the folderId and account_id conditions entirely with the
        // provider's own expression. In that branch the folderId and accountId values only reach
        // the query through getFolderQuery.
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderTypeId)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderTypeId, accountId), whereBuilder);
        } else {
            // Zero or negative folder and account ids add no condition, so such a call spans all
            // folders or all accounts.
            if (folderId > 0) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append("folderId").append("=?");
                whereArgs.add(String.valueOf(folderId));
            }
            if (accountId > 0) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append("account_id").append("=?");
                whereArgs.add(String.valueOf(accountId));
            }
        }

        // Each filter appends one clause and exactly one argument. Its getSqlWhere must therefore
        // contain a single placeholder, or the arguments will no longer line up.
        for (MailFilter mailFilter : additionalFilter) {
            if (whereBuilder.length() > 0) {
                whereBuilder.append(" AND ");
            }
            whereBuilder.append(mailFilter.getSqlWhere());
            whereArgs.add(mailFilter.getSqlArg());
        }

        Uri uri = RoomMailProvider.getMailExtendedViewUri(this.authority);

        String sortOrder;
        // LIMIT and OFFSET are attached to the sort-order string because the ContentResolver query
        // has no separate paging parameters. For example, a count of 25 and an offset of 50 give
        // "internalDate DESC LIMIT 25 OFFSET 50".
        if (remoteMailsCount > 0) {
            sortOrder = "internalDate DESC" + " LIMIT " + remoteMailsCount;
        } else {
            sortOrder = "internalDate DESC";
        }


        // An offset is only appended when it is positive. The LIMIT is added only when the count
        // is positive, so an offset passed with a count of -1 produces OFFSET without LIMIT.
        if (remoteMailsOffSet > 0) {
            sortOrder += " OFFSET " + remoteMailsOffSet;
        }

        return contentResolver.query(uri, columns,
                                     whereBuilder.toString(), whereArgs.toArray(new String[0]),
                                     sortOrder);
    }

    /**
     * A body counts as missing when the column is null, when the stored URI cannot be parsed, or
     * when no file exists at its path.
     */
    public boolean isMailBodyFileMissing(Cursor mailCursor) {
        String bodyFileUri = mailCursor.getString(mailCursor.getColumnIndexOrThrow("body"));
        if (bodyFileUri == null) {
            return true;
        }

        Uri uri = Uri.parse(bodyFileUri);
        if (uri == null) {
            return true;
        }

        File bodyFile = new File(uri.getPath());
        return !bodyFile.exists();
    }

    public long getMostRecentMailTimeStampForAccount(final long accountId) {
        String[] projection = {"internalDate"};

        String selection = null;
        String[] selectionArgs = null;
        // The value -100 means all accounts, so in that case no account condition is added.
        if (accountId != AccountTypes.UNIFIED_ACCOUNT_ID) {
            selection = "account_id=?";
            selectionArgs = new String[]{String.valueOf(accountId)};
        }

        String sort = "internalDate DESC";

        Uri mailsUri = RoomMailProvider.getMailUri(this.authority);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(mailsUri, projection, selection,
                    selectionArgs, sort);

            // Only the first row is read; because of the sort order it holds the newest
            // internalDate.
            if (cursor != null && cursor.moveToFirst()) {
                long timeFromMail = cursor.getLong(cursor.getColumnIndexOrThrow("internalDate"));
                Timber.w("NOTE getMostRecentMailTimeStampForAccount, found timestamp %s", timeFromMail);
                // a stored timestamp of 0 falls back to the current time
                return timeFromMail == 0 ? System.currentTimeMillis() : timeFromMail;
            }

        } finally {
            Io.closeQuietly(cursor);
        }

        // Returns 0 when there are no mails or the provider returns a null cursor.
        return 0;
    }

    public void notifyMailTableChanged() {
        Uri uri = RoomMailProvider.getMailExtendedViewUri(this.authority);
        // Notifies observers of the extended view URI. Observers registered only on other mail
        // URIs are not notified unless they descend from it.
        context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Gets the most recent timestamp for a specific folder.
     *
     */
    public long getMostRecentMailTimeStampForFolder(final long accountId, final long folderId) {

        List<String> params = new ArrayList<>();

        StringBuilder where = new StringBuilder();

        // Virtual folder types use the provider's expression in place of the folder, hidden and
        // type conditions, and bind no parameters.
        int folderTypeId = FolderHelper.getFolderServiceType(new Folder.ImapFolder(folderId));
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderTypeId)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderTypeId, accountId), where);
        } else {
            where.append("folderId").append(" = ? AND ").append("isHidden").append(" = ?");
            params.add(String.valueOf(folderId));
            params.add("0");

            where.append(" AND ").append("mailType").append(" IN ('").append(MessageType.EMAIL.getText()).append("', '")
                    .append(MessageType.EMAIL_AD.getText()).append("')");
        }

        Cursor cursor = null;
        Mail mail = null;
        try {
            cursor = contentResolver.query(RoomMailProvider.getMailExtendedViewUri(this.authority),
                    null, where.toString(), params.toArray(new String[0]), "internalDate DESC" + " LIMIT 1");
            if (cursor != null && cursor.moveToFirst()) {
                mail = MailConverter.parseRoomToSingleRow(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        // Returns 0 when nothing matches.
        return mail != null ? mail.getInternalDate() : 0L;
    }

}
