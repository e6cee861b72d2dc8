package com.meltarix.portal.android.mail.types;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mail values.
 */
public class MailTypes {

    /**
     * Hidden value to indicate that a mail is not hidden.
     */
    public static final int NOT_HIDDEN = 0;

    /**
     * Hidden value to indicate that a mail is swiped.
     */
    public static final int HIDDEN_SWIPE_DELETED = 1;

    /**
     * Hidden value to indicate that a mail is moved.
     */
    public static final int HIDDEN_MOVED = 2;

    /**
     * Download status of the mail body. This value indicates a downloaded body.
     */
    public static final int MAIL_PREVIEW_DOWNLOADED = 1;

    /**
     * Download status of the mail body. This value indicates a not yet downloaded body.
     */
    public static final int MAIL_PREVIEW_NOT_DOWNLOADED = 2;

    /**
     * Status of the file that should contain the mail body. This value indicates
     * that the file was not found.
     */
    public static final int MAIL_PREVIEW_NOT_FOUND = 3;

    /**
     * Download status of the mail body. This value indicates, that the status is not yet known.
     */
    public static final int MAIL_PREVIEW_UNKNOWN = 0;

    /**
     * This value indicates, that the body is not downloaded and no body-mime is present.
     */
    public static final int MAIL_BODY_EMPTY = 0;

    /**
     * This value indicates, that the body is downloaded and available as html.
     */
    public static final int MAIL_BODY_HTML = 1;

    /**
     * This value indicates, that the body is downloaded and available as text.
     */
    public static final int MAIL_BODY_TEXT = 2;

    /**
     * This value indicates, that the body download is in progress.
     */
    public static final int MAIL_BODY_DOWNLOADING = 3;

    /**
     * This value indicates, that an error occurs when downloading the body.
     */
    public static final int MAIL_BODY_ERROR = 4;

    /**
     * This value indicates, that the body is not yet downloaded and no body-mime is present.
     */
    public static final int MAIL_BODY_NOT_DOWNLOADED = 5;

    /**
     * Id for invalid mail.
     */
    public static final long MAIL_INVALID_ID = -444;

    /**
     * Allowed hidden values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOT_HIDDEN, HIDDEN_SWIPE_DELETED, HIDDEN_MOVED})
    public @interface MailHiddenType {
    }

    /**
     * Allowed preview values.
     */
    @SuppressWarnings("squid:S1610")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MAIL_PREVIEW_DOWNLOADED, MAIL_PREVIEW_NOT_DOWNLOADED,
            MAIL_PREVIEW_NOT_FOUND, MAIL_PREVIEW_UNKNOWN,
            MAIL_BODY_EMPTY, MAIL_BODY_HTML, MAIL_BODY_TEXT, MAIL_BODY_DOWNLOADING,
            MAIL_BODY_ERROR, MAIL_BODY_NOT_DOWNLOADED})
    public @interface MailPreviewType {
    }

    /**
     * Allowed body values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MAIL_BODY_EMPTY, MAIL_BODY_HTML, MAIL_BODY_TEXT,
            MAIL_BODY_DOWNLOADING, MAIL_BODY_ERROR, MAIL_BODY_NOT_DOWNLOADED})
    public @interface MailBodyType {
    }
}
