/*
 * Collects the result of comparing server headers with stored mail: headers to update, headers to
 * insert and ids to delete, ready to apply together.
 */
package com.meltarix.portal.android.mail.mailsync.sync;

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;

import java.util.Collection;

/**
 * Holds data for batch database operation, like insert/update/delete mails
 * from folder
 */
public class SyncChangeSet {

    private final Collection<RestMessageHeaderResponse> messagesToUpdate;
    private final Collection<RestMessageHeaderResponse> messagesToInsert;
    /**
     * Deletions are keyed by Long ids, unlike the other two collections, which carry full headers.
     */
    private final Collection<Long> messagesToDelete;

    public SyncChangeSet(Collection<RestMessageHeaderResponse> messagesToUpdate,
                  Collection<RestMessageHeaderResponse> messagesToInsert,
                  Collection<Long> messagesToDelete) {

        // The collections are stored as given rather than copied, so any later change the caller
        // makes shows through the getters.
        this.messagesToUpdate = messagesToUpdate;
        this.messagesToInsert = messagesToInsert;
        this.messagesToDelete = messagesToDelete;
    }

    public Collection<RestMessageHeaderResponse> getMessagesToUpdate() {
        return messagesToUpdate;
    }

    public Collection<RestMessageHeaderResponse> getMessagesToInsert() {
        return messagesToInsert;
    }

    public Collection<Long> getMessagesToDelete() {
        return messagesToDelete;
    }
}
