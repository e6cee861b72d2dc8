/*
 * Contract for synchronizing one folder of an account: a boolean preSync step, sync, and loadMore.
 */
package com.meltarix.portal.android.mail.mailsync.sync;

import com.meltarix.portal.model.Folder;

public interface FolderSync {
    boolean preSync(MailSyncAccount account, Folder folder);

    void sync(MailSyncAccount account, Folder folder);

    void loadMore(MailSyncAccount account, Folder folder);
}
