/*
 * Defines the schema of the SQLite mail table as string constants. Each constant names one column,
 * and CREATE joins those names into one CREATE TABLE statement. ADD_MAIL_INDEX adds a separate
 * index that is run on its own.
 */
package com.meltarix.portal.android.database.sql

/**
 * Holds every column information for the 'mail' table from the database.
 */
@Deprecated("Use MailContract")
object MailTable {
    /**
     * CREATE uses this constant for the table name. The foreign key instead writes the parent
     * table name "folder" and its "_id" column as literals, so renaming the folder table means
     * editing CREATE by hand.
     */
    const val TABLE_NAME = "mail"
    const val ID = "_id"
    const val UID = "uid"
    const val FOLDER_ID = "folder_id"
    const val ACCOUNT_ID = "account_id"
    const val SUBJECT = "subject"
    const val SENDER = "sender"
    /**
     * The suffix keeps the column name clear of the SQL keyword FROM, which an unquoted column
     * name could not use. TO and REPLY_TO get the same suffix.
     */
    const val FROM = "from_column"
    const val REPLY_TO = "reply_to_column"
    const val TO = "to_column"
    const val CC = "cc"
    const val BCC = "bcc"
    const val DATE = "date"
    const val INTERNAL_DATE = "internal_date"
    const val PRIORITY = "priority"
    const val DISPOSITION_NOTIFICATION_REQUESTED = "disposition_notification_requested"
    const val DISPOSITION_NOTIFICATION_EXPECTED = "disposition_notification_expected"
    /**
     * The constant name and the column name differ here: LOCAL_BODY_URI is stored in the column
     * "body". BODY_URI is a separate column, "mailBodyURI", so the two are easy to confuse.
     */
    const val LOCAL_BODY_URI = "body"
    const val SIGNATURE = "signature"
    const val QUOTED_BODY = "quotedBody"
    const val TEXT_BODY = "textbody"
    const val PREVIEW = "preview"
    const val HAS_ATTACHMENTS = "has_attachments"
    const val HAS_NON_INLINE_ATTACHMENTS = "has_non_inline_attachments"
    const val UNREAD = "unread"
    const val FORWARDED = "forwarded"
    const val ANSWERED = "answered"
    const val STARRED = "starred"
    const val SYNC_STATUS = "sync_status"
    const val IS_SYNCED = "is_synced"
    const val IS_VISIBLE = "is_visible"
    const val HIDDEN = "hidden"
    const val SEAL_URI = "seal_uri"
    const val TRUSTED_LOGO = "trusted_logo"
    const val TRUSTED_CHECK_ID = "trusted_check_id"
    const val TRUSTED_LOGO_ID = "trusted_logo_id"
    const val BODY_URI = "mailBodyURI"
    const val PGP_TYPE = "pgpType"
    const val TRUSTED = "trusted"
    const val SHOW_PICTURES = "show_pictures"
    const val HAS_IMAGES = "has_images"
    /**
     * In CREATE this column defaults to 5 when an insert leaves it out.
     */
    const val BODY_DOWNLOADED = "body_downloaded"
    /**
     * The constant says text body, but the column is "preview_downloaded", and it defaults to 0.
     */
    const val TEXT_BODY_DOWNLOADED = "preview_downloaded"
    const val HAS_HTML_DISPLAY_PART = "has_html_display_part"
    const val HAS_DISPLAY_PARTS = "has_display_parts"

    /** @see com.meltarix.portal.model.MessageType
     */
    const val TYPE = "mail_type"
    const val IS_SHOPPING = "is_shopping"
    const val IS_IMPORTANT = "is_important"
    const val IS_NEWSLETTER = "is_newsletter"
    const val IS_SOCIAL_MEDIA = "is_social_media"
    const val IS_ENERGY = "is_energy"
    const val IS_DATING = "is_dating"
    const val SHOWN_AS_NOTIFICATION = "shown_as_notification"
    const val ENERGY_PROVIDER_CLASS = "energy_provider_class"

    /** @see .DATE_TIME_FORMATTED
     */
    @Deprecated("Format date in ViewModel instead")
    const val DATE_DATE_FORMATTED = "date_date_formatted"

    /** @see .DATE_DATE_FORMATTED
     */
    @Deprecated("Format time in ViewModel instead")
    const val DATE_TIME_FORMATTED = "date_time_formatted"
    const val NEWSLETTER_UNSUBSCRIBE_URI = "newsletter_unsubscribe_uri"
    const val IS_ONE_CLICK_NEWSLETTER_UNSUBSCRIPTION = "is_newsletter_one_click_unsubscription"
    /**
     * The statement is built by plain concatenation, so every column fragment must end with a
     * comma, or the SQL fails to parse. The unique constraint on (uid, folder_id, account_id) uses
     * ON CONFLICT REPLACE. Inserting a second row with the same three values deletes the old row
     * and keeps the new one. The new row gets a fresh _id unless _id is supplied. The foreign key
     * cascades deletes from folder._id to its mails, but only while SQLite foreign key enforcement
     * is switched on for the connection. Boolean columns get numeric affinity in SQLite, so they
     * store 0 and 1.
     */
    const val CREATE =
        "CREATE TABLE " + TABLE_NAME + " (" +
        ID + " integer primary key autoincrement," +
        UID + " text not null," +
        FOLDER_ID + " integer not null, " +
        ACCOUNT_ID + " integer not null," +
        SUBJECT + " text," +
        SENDER + " text," +
        FROM + " text," +
        REPLY_TO + " text," +
        TO + " text," +
        CC + " text," +
        BCC + " text," +
        DATE + " integer," +
        INTERNAL_DATE + " integer," +
        PRIORITY + " integer," +
        DISPOSITION_NOTIFICATION_REQUESTED + " boolean," +
        DISPOSITION_NOTIFICATION_EXPECTED + " boolean," +
        DATE_DATE_FORMATTED + " text," +
        DATE_TIME_FORMATTED + " text," +
        LOCAL_BODY_URI + " text," +
        SIGNATURE + " text," +
        QUOTED_BODY + " text," +
        TEXT_BODY + " text," +
        PREVIEW + " text," +
        HAS_ATTACHMENTS + " boolean," +
        HAS_NON_INLINE_ATTACHMENTS + " boolean," +
        UNREAD + " boolean," +
        FORWARDED + " boolean," +
        ANSWERED + " boolean," +
        STARRED + " boolean," +
        SYNC_STATUS + " integer," +
        IS_SYNCED + " boolean," +
        IS_VISIBLE + " boolean," +
        HIDDEN + " integer," +
        SEAL_URI + " text," +
        TRUSTED_LOGO + " text," +
        TRUSTED_CHECK_ID + " text," +
        TRUSTED_LOGO_ID + " text," +
        BODY_URI + " text," +
        TRUSTED + " boolean," +
        SHOW_PICTURES + " boolean," +
        HAS_IMAGES + " boolean," +
        BODY_DOWNLOADED + " integer DEFAULT 5, " +
        TEXT_BODY_DOWNLOADED + " integer DEFAULT 0, " +
        PGP_TYPE + " text, " +
        HAS_HTML_DISPLAY_PART + " boolean, " +
        HAS_DISPLAY_PARTS + " boolean, " +
        TYPE + " text DEFAULT 'email', " +
        IS_SHOPPING + " boolean DEFAULT 0," +
        IS_NEWSLETTER + " boolean DEFAULT 0," +
        IS_ENERGY + " boolean DEFAULT 0," +
        IS_IMPORTANT + " boolean DEFAULT 0," +
        IS_SOCIAL_MEDIA + " boolean DEFAULT 0," +
        IS_DATING + " boolean DEFAULT 0," +
        SHOWN_AS_NOTIFICATION + " boolean DEFAULT 0," +
        ENERGY_PROVIDER_CLASS + " text, " +
        NEWSLETTER_UNSUBSCRIBE_URI + " text," +
        IS_ONE_CLICK_NEWSLETTER_UNSUBSCRIPTION + " boolean DEFAULT 0, " +
        "unique (" +
            UID +
            ", " +
            FOLDER_ID +
            ", " +
            ACCOUNT_ID +
        ") ON CONFLICT REPLACE, " +
        "FOREIGN KEY (" +
            FOLDER_ID +
            ") REFERENCES " +
            "folder" +
            "(" +
            "_id" +
            ") ON DELETE CASCADE " +
        ")"
    /**
     * IF NOT EXISTS makes this statement a no-op on a database that already has mail_index, so it
     * can be run more than once.
     */
    const val ADD_MAIL_INDEX = "CREATE INDEX IF NOT EXISTS mail_index ON mail (uid)"
}
