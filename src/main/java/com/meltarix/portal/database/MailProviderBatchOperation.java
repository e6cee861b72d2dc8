/*
 * Collects mail and folder changes as ContentProviderOperations and applies them together in one
 * applyBatch call to the Room-backed mail content provider. reset() must run before anything is
 * queued. The delete and update methods only append to the pending list, and nothing reaches the
 * provider until commit(), which then empties the list for reuse. removeOldInboxAdsForFolder
 * compares a fresh list of inbox ads with the stored ads: it queues deletes for stale ads and
 * shrinks the given list to the ads that are not stored yet.
 */
package com.meltarix.portal.database;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MailProviderBatchOperation {

    /**
     * The members injector sets this field and the two below during construction; they are
     * package-private so the injector can write them.
     */
    MailRepository mailRepository;

    MailDatabase mailDatabase;

    Context applicationContext;

    /**
     * All operations that will be applied with the next commit to the Room Provider.
     */
    private ArrayList<ContentProviderOperation> roomBatchOperations;

    /**
     * Injection runs here, so the three dependency fields are set before any method runs; the
     * batch list stays null until reset().
     */
    public MailProviderBatchOperation() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Replaces the list instead of clearing it, so operations that were queued but not committed
     * are dropped. Must run once before the first add or commit.
     */
    public void reset() {
        roomBatchOperations = new ArrayList<>();
    }

    public ContentProviderResult[] commit() throws OperationApplicationException, RemoteException {
        if (roomBatchOperations == null) {
            throw new RuntimeException("MailProviderBatchClient.reset() needs to be called first!");
        }
        return applyRoomBatch(applicationContext.getContentResolver());
    }

    private ContentProviderResult[] applyRoomBatch(final ContentResolver cr)
            throws RemoteException, OperationApplicationException {
        // The batch goes to the Room provider's authority, and applyBatch returns one result for
        // each operation, in list order.
        ContentProviderResult[] results = cr.applyBatch(RoomMailProvider.getAuthority(applicationContext),
                roomBatchOperations);
        // This is just for debugging.
        if (results.length != 0) {
            Timber.d("Room batch result:");
            for (ContentProviderResult result : results) {
                Timber.d(result.toString());
            }
        }
        // The list is cleared only after applyBatch returns. If applyBatch throws, the queued
        // operations stay in the list and a later commit sends them again.
        roomBatchOperations.clear();
        return results;
    }

    /**
     * Every queuing method goes through here, so queuing before reset() fails at once with a
     * RuntimeException instead of a null pointer later.
     */
    private void addToRoomBatch(ContentProviderOperation operation) {
        if (roomBatchOperations == null) {
            throw new RuntimeException("MailProviderBatchClient.reset() needs to be called first!");
        }
        roomBatchOperations.add(operation);
    }

    /**
     * Changes inboxAds in place: on return it holds only the ads not yet in the database. Example:
     * incoming uuids {a, b} and stored ads a and c in this folder; c is queued for deletion and a
     * is removed from the list, leaving [b].
     */
    public void removeOldInboxAdsForFolder(final long accountId, List<InboxAdData> inboxAds, long folderId) {

        Set<String> inboxAdUidSet = createInboxAdUuisSet(inboxAds);

        // The query is limited to the folder, and the folder id is checked again below before any
        // delete.
        List<MailEntity> inboxAdsDb = mailRepository.getInboxAdsByFolder(accountId, new Folder.ImapFolder(folderId));
        if (!inboxAdsDb.isEmpty()) {
            for (MailListEntity mailListEntity : inboxAdsDb) {
                long mailId = mailListEntity.getId();
                long mailboxId = mailListEntity.getFolderId();
                String uid = mailListEntity.getRemoteMailUid();

                //delete inbox ads of this folder that are no longer in the given list
                if (!inboxAdUidSet.contains(uid) && mailboxId == folderId) {
                    // Only queues the row delete, which waits for commit(); deleteMail removes the
                    // ad's attachments right away.
                    deleteMail(mailId);
                } else {
                    //drop inbox ads from the list that are already stored in the database
                    removeExistingInboxAds(inboxAds, uid);
                }
            }
        }
    }

    /**
     * Removes only the first match, so when the incoming list repeats a uuid, the later copies
     * stay.
     */
    private void removeExistingInboxAds(List<InboxAdData> inboxAds, String uid) {
        for (int i = 0; i < inboxAds.size(); i++) {
            if (inboxAds.get(i).getUuid().equals(uid)) {
                inboxAds.remove(i);
                break;
            }
        }
    }

    /**
     * A set gives fast lookups in the loop above, and duplicate uuids collapse into one entry.
     */
    private Set<String> createInboxAdUuisSet(List<InboxAdData> inboxAds) {
        Set<String> inboxAdUidSet = new HashSet<>();
        for (InboxAdData data : inboxAds) {
            inboxAdUidSet.add(data.getUuid());
        }
        return inboxAdUidSet;
    }

    public void deleteMail(final long mailId) {
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newDelete(RoomMailProvider.getSingleMailUri(applicationContext, mailId));
        List<Long> mailIds = new ArrayList<>();
        mailIds.add(mailId);
        // The attachment delete runs through the DAO right away, outside the batch, so it does not
        // wait for commit() and reset() does not undo it.
        mailDatabase.attachmentDao().deleteAttachmentsByMailIds(mailIds);
        addToRoomBatch(builder.build());
    }

    /**
     * Queues an update of the isUnread column for one mail row; the value reaches the database
     * only on commit().
     */
    public void updateMailUnread(final long mailId, final boolean isUnread) {
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newUpdate(RoomMailProvider.getSingleMailUri(applicationContext, mailId));
        ContentValues values = new ContentValues();
        values.put("isUnread", isUnread);
        builder.withValues(values);
        addToRoomBatch(builder.build());
    }

    /**
     * The id is a folder id, and the count is written to total_mail_count on that folder's row.
     */
    public void updateMessageCount(final long id, final int messageCount) {

        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, id));
        ContentValues values = new ContentValues();
        values.put("total_mail_count", messageCount);
        builder.withValues(values);
        addToRoomBatch(builder.build());
    }

    /**
     * Queues a change to the folder's currently_refreshing flag; like the other updates, it takes
     * effect on commit().
     */
    public void setRefreshingState(final long id, final boolean isRefreshing) {
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, id));
        ContentValues values = new ContentValues();
        values.put("currently_refreshing", isRefreshing);
        builder.withValues(values);
        addToRoomBatch(builder.build());
    }

    public void updateFolderUnreadCount(final long id, final long totalUnreadCount) {
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, id));
        ContentValues values = new ContentValues();
        // The unread total is stored as a long.
        values.put("unread_count", totalUnreadCount);
        builder.withValues(values);
        addToRoomBatch(builder.build());
    }

}
