package com.meltarix.portal.database;

import android.database.Cursor;

import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.mail.maillist.data.MailListContentItem;
import com.meltarix.portal.model.MessageType;

/**
 * Static helpers that classify a mail by its type text.
 */
public class MailListItemTypeHelper {

    private MailListItemTypeHelper(){
        //avoid instances
    }

    /**
     * Returns true if the email is not a normal email.
     * @param mailListCursor contains the current mail list cursor
     * @return true if the mail is an inboxAd.
     */
    public static boolean isInboxAd(Cursor mailListCursor) {
        // Throws IllegalArgumentException when the cursor has no "mailType" column.
        String mailType = mailListCursor.getString(mailListCursor.getColumnIndexOrThrow("mailType"));
        // Any type other than EMAIL counts as an ad, compared case-insensitively. A null type also
        // counts as an ad.
        return !MessageType.EMAIL.getText().equalsIgnoreCase(mailType);
    }

    /**
     * Returns true if the email is not a normal email.
     * @param mailListItem to be checked
     * @return true if the mail is an inboxAd.
     */
    public static boolean isInboxAd(MailListContentItem mailListItem) {
        String mailType = mailListItem.getMailType();
        return !MessageType.EMAIL.getText().equalsIgnoreCase(mailType);
    }

    /**
     * Returns true if the email is not a normal email.
     * @param singleMail to be checked
     * @return true if the mail is an inboxAd.
     */
    public static boolean isInboxAd(Mail singleMail) {
        String mailType = singleMail.getMailType();
        return !MessageType.EMAIL.getText().equalsIgnoreCase(mailType);
    }

}
