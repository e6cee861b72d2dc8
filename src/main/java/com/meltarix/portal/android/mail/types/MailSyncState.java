package com.meltarix.portal.android.mail.types;

/**
 * Sync states that applications should react upon.
 */
public enum MailSyncState {
    /**
     * The mail is synced with the server.
     */
    SYNCED,

    /**
     * A sync is currently running.
     */
    SYNC_IN_PROGRESS,

    /**
     * The mail is not yet synced with the server.
     */
    UNSYNCED,

    /**
     * The message to be sent was too big.
     */
    MESSAGE_TOO_BIG,

    /**
     * The connection to the server could not be established.
     */
    CONNECTION_ERROR,

    /**
     * An unspecified error occurred.
     */
    GENERIC_ERROR,

    /**
     * One or more of the attachments to be sent could not be accessed
     * anymore.
     */
    ATTACHMENTS_LOST,

    /**
     * The storage limit has been reached.
     */
    QUOTA_EXCEEDED
}
