/*
 * Maps account and folder identifiers to local database ids through the mail and folder
 * repositories, and provides locale-based date and time formats. It can be built by Dagger through
 * the three-argument constructor, or by getInstance(), which fills the fields from the application
 * component. Either way, context must be set before timeFormat is computed, because the time
 * format is derived from it once and kept.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.mail.types.MailTypes;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;

import java.text.DateFormat;

import javax.inject.Inject;

public class ConversionHelper  {


    public static ConversionHelper getInstance() {
        return new ConversionHelper();
    }

    public ConversionHelper() {
        // Field injection must run first, because the next line reads context, which stays null
        // until inject fills it.
        ComponentProvider.getApplicationComponent().inject(this);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    @Inject
    public ConversionHelper(final Context context, final MailRepository mailRepository,
                            final FolderRepository folderRepository) {
        this.context = context;
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    @Inject
    Context context;

    @Inject
    MailRepository mailRepository;

    @Inject
    FolderRepository folderRepository;

    private final DateFormat timeFormat;

    /**
     * Looks up the mail by folder and UID, and returns MAIL_INVALID_ID when the repository finds
     * none.
     */
    public long getMailId(final String mailUid, Folder.ImapFolder imapFolder) {
        long mailId = MailTypes.MAIL_INVALID_ID;
        Mail mail = mailRepository.getMail(imapFolder, mailUid);
        if (mail != null) {
            mailId = mail.getId();
        }
        return mailId;

    }

    /**
     * Never returns null. A missing folder yields an ImapFolder wrapping FOLDER_ID_INVALID, so
     * callers must check the id.
     */
    public Folder.ImapFolder getImapFolder(final String accountUuid, final String folderUuid) {
        long folderId = FolderTypes.FOLDER_ID_INVALID;
        MailFolder mailFolder = folderRepository.getMailFolder(accountUuid, folderUuid);
        if (mailFolder != null) {
            folderId = mailFolder.getId();
        }
        return new Folder.ImapFolder(folderId);
    }

    public long getFolderIdByPath(final String accountUuid, final String folderPath) {
        long folderId = FolderTypes.FOLDER_ID_INVALID;
        MailFolder mailFolder = folderRepository.getMailFolderByPath(accountUuid, folderPath);
        if (mailFolder != null) {
            folderId = mailFolder.getId();
        }
        return folderId;

    }




    /**
     * Unlike getTimeFormat, this builds a new format from the context on every call.
     */
    public java.text.DateFormat getDateFormat() {
        return android.text.format.DateFormat.getDateFormat(context);
    }

    public java.text.DateFormat getTimeFormat() {
        return timeFormat;
    }

}
