/*
 * Resolves folders to numeric service types and turns types into names, as an injectable instance
 * built on the two repositories it is given. Service types add their own fallbacks: unified inbox
 * and invalid ids are recognized by id alone, a missing IMAP entity is UNDEFINED, and a missing
 * virtual entity is UNDEFINED_SMART_FOLDER. Names come from string resources loaded for a given
 * locale, or from fixed lowercase identifiers for types without a resource. Default-folder, type
 * and trash or spam checks are delegated to FolderHelper, which reads its own repositories from
 * the application component.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Dagger's Reusable scope lets instances be cached and shared, which fits the immutable state:
 * only the two final repositories.
 */
@Reusable
public class FolderHelperWrapper {


    /**
     * Fixed identifiers returned by getFolderNameByType. They are not localized and differ in case
     * from FolderHelper's name constants.
     */
    private static final String UNDEFINED_FOLDER_NAME = "undefined";
    private static final String UNDEFINED_SMART_FOLDER_NAME = "undefined_smart";
    private static final String UNIFIED_FOLDER_NAME = "unified";
    private static final String CUSTOM_FOLDER_NAME = "custom";
    private static final String CONTRACT_FOLDER_NAME = "contracts";
    private static final String NEWSLETTER_FOLDER_NAME = "newsletter";
    private static final String ORDER_FOLDER_NAME = "orders";
    private static final String SOCIAL_FOLDER_NAME = "social";
    private static final String GENERAL_FOLDER_NAME = "general";
    private static final String SEARCH_FOLDER_NAME = "search";

    private final FolderRepository folderRepository;
    private final VirtualFolderRepository virtualFolderRepository;

    /**
     * FolderHelper.getFolderServiceType also calls this directly, passing the repositories it has
     * just fetched.
     */
    public FolderHelperWrapper(final FolderRepository folderRepositoryInjected,
                               final VirtualFolderRepository virtualFolderRepositoryInjected) {

        folderRepository = folderRepositoryInjected;
        virtualFolderRepository = virtualFolderRepositoryInjected;
    }

    public int getFolderServiceType(@NonNull final Folder.ImapFolder imapFolder) {
        final int folderServiceType;

        // The entity is loaded even for the unified or invalid ids, although the overload below
        // ignores it in those cases.
        final MailFolder folderEntity = folderRepository.getMailFolder(imapFolder);

        folderServiceType = getFolderServiceType(imapFolder, folderEntity);

        return folderServiceType;
    }

    /**
     * The id checks come first, so the unified inbox id always yields UNIFIED_INBOX and the
     * invalid id always yields UNDEFINED, whatever entity is passed. Callers holding an entity
     * already can use this overload to avoid a second lookup.
     */
    public int getFolderServiceType(@NonNull final Folder.ImapFolder imapFolder, final MailFolder folderEntity) {
        final int folderType;

        if (imapFolder.getFolderId() == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            folderType = FolderTypes.FOLDER_TYPE_UNIFIED_INBOX;
        } else if (imapFolder.getFolderId() == FolderTypes.FOLDER_ID_INVALID) {
            folderType = FolderTypes.FOLDER_TYPE_UNDEFINED;
        } else {
            folderType = getFolderServiceType(folderEntity);
        }

        return folderType;
    }

    public int getFolderServiceType(@Nullable MailFolder folderEntity) {
        final int folderType;

        // A null entity means the folder is not stored, which is reported as UNDEFINED and not as
        // an error.
        if (folderEntity == null) {
            folderType = FolderTypes.FOLDER_TYPE_UNDEFINED;
        } else {
            folderType = folderEntity.getType();
        }

        return folderType;
    }

    /**
     * A virtual folder whose entity is missing becomes UNDEFINED_SMART_FOLDER. Any other folder is
     * cast to ImapFolder and follows the id and entity rules above.
     */
    public int getFolderServiceType(@NonNull final Folder folder) {
        final int folderType;

        if (folder instanceof Folder.VirtualFolder) {
            @Nullable
            final VirtualFolderEntity virtualFolderEntity = virtualFolderRepository.getVirtualFolder((Folder.VirtualFolder) folder);

            if (virtualFolderEntity != null) {
                folderType = FolderTypes.convertVirtualFolderTypeToFolderType(virtualFolderEntity.getType());
            } else {
                folderType = FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER;
            }

        } else {
            folderType = getFolderServiceType((Folder.ImapFolder) folder);
        }

        return folderType;
    }

    /**
     * This method and the other delegating ones keep FolderHelper's behavior, including its lookup
     * of repositories from the application component rather than the injected ones.
     */
    public Folder getDefaultFolder(final long accountId) {

        return FolderHelper.getDefaultFolder(accountId);
    }

    public Folder getFolderForType(final int folderType, final long accountId) {
        return FolderHelper.getFolderForType(folderType, accountId);
    }



    /**
     * Each cross-reference row for the mail id becomes one VirtualFolder holding its virtual
     * folder id, in the list's order. No rows give an empty list.
     */
    public List<Folder> getVirtualFoldersForMail(long id) {
        List<MailVirtualFolderXRefEntity> list = virtualFolderRepository.getXrefsForMail(id);

        return list.stream()
                .map(MailVirtualFolderXRefEntity::getVirtualFolderId)
                .map(virtualFolderId -> new Folder.VirtualFolder(virtualFolderId))
                .collect(Collectors.toList());
    }

    public int getFolderType(Folder folder) {
        return FolderHelper.getFolderType(folder);
    }


    /**
     * Unlike FolderHelper's version, this accepts a null account, which gets the plain inbox
     * label.
     */
    private static String getDisplayableInboxFolderName(final @NonNull Context context,
                                                        final @Nullable Account account,
                                                        final @NonNull Locale locale) {
        if (account != null && account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_inbox);
        }
    }

    private static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // The configuration is copied so that setting the locale does not change the caller's
        // context. Each call builds a new localized context.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }


    @Nullable
    public String getFolderNameByType(final @NonNull Context context,
                                      final int folderType,
                                      final @Nullable Account account,
                                      final @NonNull Locale locale) {
        // Mailbox types with a resource string are localized to the given locale. Other known
        // types return fixed identifiers: for example DEFAULT returns "custom" in any locale. Any
        // unlisted type returns null.
        String displayName;
        switch (folderType) {
            case FolderTypes.FOLDER_TYPE_UNIFIED_INBOX:
                displayName = UNIFIED_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_UNDEFINED:
                displayName = UNDEFINED_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_INBOX:
                displayName = getDisplayableInboxFolderName(context, account, locale);
                break;
            case FolderTypes.FOLDER_TYPE_DRAFTS:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_drafts_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_ARCHIVE:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_archive_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_OUTBOX:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_outbox_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_SPAM:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_spam_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_TRASH:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_trash_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_UNKNOWN:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_unknown_webde);
                break;
            case FolderTypes.FOLDER_TYPE_SENT:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_sent_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_DEFAULT:
                displayName = CUSTOM_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_CONTRACTS:
                displayName = CONTRACT_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_NEWSLETTER:
                displayName = NEWSLETTER_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_ORDERS:
                displayName = ORDER_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA:
                displayName = SOCIAL_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_GENERAL:
                displayName = GENERAL_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_SEARCH:
                displayName = SEARCH_FOLDER_NAME;
                break;
            case FolderTypes.FOLDER_TYPE_FAVORITES:
                displayName = getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_favorite_fmt);
                break;
            case FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER:
                displayName = UNDEFINED_SMART_FOLDER_NAME;
                break;
            default:
                displayName = null;
                break;
        }
        return displayName;
    }


    public boolean isTrashFolder(@Nullable Folder folder) {
       return FolderHelper.isTrashFolder(folder);
    }

    public boolean isSpamFolder(@Nullable Folder folder) {
        return FolderHelper.isSpamFolder(folder);
    }
}
