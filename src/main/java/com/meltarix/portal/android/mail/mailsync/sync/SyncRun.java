/*
 * Fixed record of one sync request: the account, the folder id, and whether the stored ETag should
 * be dropped.
 */
package com.meltarix.portal.android.mail.mailsync.sync;

/**
 * Holds metadata for sync process
 */
public class SyncRun {
    private final MailSyncAccount account;
    private final long folderId;
    private final boolean removeEtag;

    public SyncRun(MailSyncAccount account, long folderId, boolean removeEtag) {
        this.account = account;
        this.folderId = folderId;
        this.removeEtag = removeEtag;
    }

    public MailSyncAccount getAccount() {
        return account;
    }

    public long getFolderId() {
        return folderId;
    }

    public boolean isRemoveEtag() {
        return removeEtag;
    }

    @Override
    public String toString() {
        // removeEtag is left out of this text, so two runs that differ only in that flag print the
        // same.
        return "SyncRun{" +
                "account=" + account +
                ", folderId=" + folderId +
                '}';
    }
}
