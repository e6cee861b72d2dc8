/*
 * Integer codes for an attachment's download state; the private constructor prevents instances.
 */
package com.meltarix.portal.android.mail.mailsync.response;

public class AttachmentStatus {

    public static final int NOT_DOWNLOADED = 1;
    public static final int DOWNLOADED = 2;
    public static final int IN_PROGRESS = 3;

    private AttachmentStatus() {
    }
}
