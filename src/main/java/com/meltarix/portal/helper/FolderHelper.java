/*
 * Static helpers that classify mail folders, turn them into display names and build the sorting
 * paths that order the folder list. Type lookups go through the folder and virtual folder
 * repositories, which are fetched from the application component on every call. IMAP folders are
 * matched by id, and virtual folders by their entity's type string. Sorting paths are strings
 * whose characters are positions, one per hierarchy level, seeded from the default position table
 * and advanced by incrementSortingPath. Default and smart inbox folder selection reads the
 * account's feature and smart inbox settings, and falls back to Folder.InvalidFolder when a lookup
 * fails.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.responses.RestFolderResponse;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("PMD")
public final class FolderHelper extends BaseFolderHelper {


    public static final int DEFAULT_VISIBLE_LIMIT = 25;
    public static final String SOCIAL_MEDIA_FOLDER_NAME = "SocialNetworks";
    public static final String NEWSLETTER_FOLDER_NAME = "Newsletter";
    public static final String ORDERS_FOLDER_NAME = "Orders";
    public static final String GENERAL_FOLDER_NAME = "General";
    public static final String FAVORITES_FOLDER_NAME = "Favorites";
    public static final String PATH_SEPARATOR = "/";
    // folder type -> default position in the folder list (-1: no fixed position)
    private static final HashMap<Integer, Integer> defaultFolderPositions = new HashMap<Integer, Integer>() {
        {
            // These positions are also the char values that start a sorting path. Inbox paths
            // begin with char 1, and user folders at the root begin after the default position 9.
            put(FolderTypes.FOLDER_TYPE_FAVORITES, 0);
            put(FolderTypes.FOLDER_TYPE_INBOX, 1);
            put(FolderTypes.FOLDER_TYPE_UNKNOWN, 2);
            put(FolderTypes.FOLDER_TYPE_TRASH, 3);
            put(FolderTypes.FOLDER_TYPE_SPAM, 4);
            put(FolderTypes.FOLDER_TYPE_SENT, 5);
            put(FolderTypes.FOLDER_TYPE_DRAFTS, 6);
            put(FolderTypes.FOLDER_TYPE_OUTBOX, 7);
            put(FolderTypes.FOLDER_TYPE_ARCHIVE, 8);
            put(FolderTypes.FOLDER_TYPE_DEFAULT, 9);
            put(FolderTypes.FOLDER_TYPE_NEWSLETTER, -1);
            put(FolderTypes.FOLDER_TYPE_ORDERS, -1);
            put(FolderTypes.FOLDER_TYPE_GENERAL, -1);
            put(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA, -1);
        }
    };


    /**
     * Only static members, so the class is never instantiated.
     */
    private FolderHelper() {

    }

    /**
     * Nothing is cached here: each repository getter below asks the global component again, so the
     * component must be set up before any lookup runs.
     */
    private static ApplicationComponent getApplicationComponent() {
        return ComponentProvider.getApplicationComponent();
    }

    private static FolderRepository getFolderRepository() {
        return getApplicationComponent().getFolderRepository();
    }

    private static VirtualFolderRepository getVirtualFolderRepository() {
        return getApplicationComponent().getVirtualFolderRepository();
    }

    /**
     * A type listed with -1 returns -1 rather than failing. Only a type missing from the table
     * throws IllegalArgumentException.
     */
    public static int getDefaultPositionByFolderType(final int folderType) {
        final Integer defaultPosition;
        if (defaultFolderPositions.containsKey(folderType)) {
            defaultPosition = defaultFolderPositions.get(folderType);
        } else {
            throw new IllegalArgumentException("Unexpected folder Type: " + folderType);
        }
        return defaultPosition;
    }

    /**
     * The first match wins, so the order of the checks matters. If the account's archive name
     * equals the literal "Unbekannt", the folder is typed UNKNOWN, not ARCHIVE. A name that
     * matches nothing is DEFAULT, meaning a user folder.
     */
    public static int getFolderType(final String folderName, final Account account) {
        int type = FolderTypes.FOLDER_TYPE_DEFAULT;
        if (folderName.equals(account.getInboxFolderName())) {
            type = FolderTypes.FOLDER_TYPE_INBOX;
        } else if (folderName.equals(account.getDraftsFolderName())) {
            type = FolderTypes.FOLDER_TYPE_DRAFTS;
        } else if (folderName.equals(account.getSentFolderName())) {
            type = FolderTypes.FOLDER_TYPE_SENT;
        } else if (folderName.equals(account.getTrashFolderName())) {
            type = FolderTypes.FOLDER_TYPE_TRASH;
        } else if (folderName.equals(account.getOutboxFolderName())) {
            type = FolderTypes.FOLDER_TYPE_OUTBOX;
        } else if (folderName.equals(account.getSpamFolderName())) {
            type = FolderTypes.FOLDER_TYPE_SPAM;
        } else if (folderName.equals("Unbekannt")) {
            type = FolderTypes.FOLDER_TYPE_UNKNOWN;
        } else if (folderName.equals(account.getArchiveFolderName())) {
            type = FolderTypes.FOLDER_TYPE_ARCHIVE;
        }

        return type;
    }


    /**
     * Builds a throwaway wrapper around the current repositories for each call, so its UNDEFINED
     * fallbacks apply here and not this class's UNKNOWN ones.
     */
    public static int getFolderServiceType(final Folder.ImapFolder imapFolder) {
        return new FolderHelperWrapper(getFolderRepository(), getVirtualFolderRepository()).getFolderServiceType(imapFolder);

    }

    @NonNull
    public static String getFolderName(final Folder.ImapFolder imapFolder) {
        final String folderName;
        final MailFolder mailFolder = getFolderRepository().getMailFolder(imapFolder);

        if (mailFolder != null) {
            folderName = mailFolder.getName();
        } else {
            Timber.e("folder not found!");
            folderName = "";
        }

        return folderName;
    }

    /**
     * A null folder or a missing entity both map to UNKNOWN, whereas
     * FolderHelperWrapper.getFolderServiceType reports UNDEFINED for these cases. Any folder that
     * is not virtual is cast to ImapFolder.
     */
    public static int getFolderType(final Folder folder) {
        final int type;
        if (folder == null) {
            type = FolderTypes.FOLDER_TYPE_UNKNOWN;
        } else if (folder instanceof Folder.VirtualFolder) {
            VirtualFolderEntity virtualFolder = getVirtualFolderRepository().getVirtualFolder((Folder.VirtualFolder) folder);
            if (virtualFolder != null) {
                type = FolderTypes.convertVirtualFolderTypeToFolderType(virtualFolder.getType());
            } else {
                Timber.e("virtualFolder not found!");
                type = FolderTypes.FOLDER_TYPE_UNKNOWN;
            }
        } else {
            MailFolder mailFolder = getFolderRepository().getMailFolder((Folder.ImapFolder) folder);
            if (mailFolder != null) {
                type = mailFolder.getType();
            } else {
                Timber.e("folder not found!");
                type = FolderTypes.FOLDER_TYPE_UNKNOWN;
            }
        }
        return type;
    }

    /**
     * Only the inbox is compared ignoring case. Every other special folder name must match
     * exactly, so "sent" does not match an account name of "Sent".
     */
    public static String getDisplayableFolderName(@NonNull final String folderPath,
                                                  @NonNull final Account account,
                                                  @NonNull final Context context) {
        String displayName;
        if (folderPath.equalsIgnoreCase(account.getInboxFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_inbox);
        } else if (folderPath.equals(account.getOutboxFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_outbox_fmt);
        } else if (folderPath.equals(account.getDraftsFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_drafts_fmt);
        } else if (folderPath.equals(account.getTrashFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_trash_fmt);
        } else if (folderPath.equals(account.getSentFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_sent_fmt);
        } else if (folderPath.equals(account.getArchiveFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_archive_fmt);
        } else if (folderPath.equals(account.getSpamFolderName())) {
            displayName = context.getString(R.string.special_mailbox_name_spam_fmt);
        } else if (folderPath.equals(FAVORITES_FOLDER_NAME)) {
            displayName = context.getString(R.string.special_mailbox_name_favorite_fmt);
        } else {
            // Splitting drops trailing empty parts. For example, "Work/Projects" and
            // "Work/Projects/" both show "Projects", and a path without a separator is shown
            // whole.
            String[] segments = folderPath.split("/");
            // Don't show folder hierarchy in folder list.
            displayName = segments[segments.length - 1];
        }
        return displayName;
    }

    public static String getDisplayableFolderNameByType(@NonNull final RestFolderResponse restFolder,
                                                        @NonNull final Account account,
                                                        @NonNull final Context context) {
        // The server's own name is the default. It is kept for any folder type the switch below
        // does not list, including user folders.
        String displayName = restFolder.getAttribute().getFolderName();

        // The match is case-sensitive here, unlike getFolderTypeFromRestFolderType. A lowercase
        // "inbox" keeps the server name.
        switch (restFolder.getAttribute().getFolderType()) {
            case "INBOX":
                displayName = getDisplayableInboxFolderName(context, account);
                break;
            case "DRAFTS":
                displayName = context.getString(R.string.special_mailbox_name_drafts_fmt);
                break;
            case "OUTBOX":
                displayName = context.getString(R.string.special_mailbox_name_outbox_fmt);
                break;
            case "SENT":
                displayName = context.getString(R.string.special_mailbox_name_sent_fmt);
                break;
            case "TRASH":
                displayName = context.getString(R.string.special_mailbox_name_trash_fmt);
                break;
            case "ARCHIV":
                displayName = context.getString(R.string.special_mailbox_name_archive_fmt);
                break;
            case "SPAM":
                displayName = context.getString(R.string.special_mailbox_name_spam_fmt);
                break;
            case "SPAM_UNKNOWN":
                displayName = context.getString(R.string.special_mailbox_name_unknown_webde);
                break;
            default:
                break;
        }
        return displayName;
    }

    private static String getDisplayableInboxFolderName(@NonNull final Context context, @NonNull final Account account) {
        // The webde inbox label is used only when both conditions hold: the account is WEBDE and
        // its spam mode is THREE_WAY.
        if (account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return context.getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return context.getString(R.string.special_mailbox_name_inbox);
        }
    }

    public static String getSortingPath(long parentFolderId, String parentSortingPath) {
        String newSortingPath;
        List<FolderEntity> folderList = getFolderRepository().getSubFolders(new Folder.ImapFolder(parentFolderId));
        if (!folderList.isEmpty()) {
            newSortingPath = incrementSortingPath(folderList.get(folderList.size() - 1).getSortingPath());
        } else {//there are no folders in the child folder yet
            if (TextUtils.isEmpty(parentSortingPath)) {//root level folder (directly in mail box)
                // The new folder is at the root with no siblings yet, so it gets a one-char path
                // at the default position, char 9.
                newSortingPath = Character.toString((char) getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT));
            } else {//we have a parent
                newSortingPath = parentSortingPath + '\0';
            }
        }
        return newSortingPath;
    }

    public static String getDefaultSortingPath(final int folderType, final int depth, final int previousFolderDepth, String previousFolderSortingPath,
                                               int rootUserFoldersCounter) {
        String defaultSortingPath;
        // Special folders always get a one-char path at their fixed position, for example TRASH
        // becomes char 3, whatever their depth.
        if (folderType != FolderTypes.FOLDER_TYPE_DEFAULT) {
            defaultSortingPath = Character.toString((char) getDefaultPositionByFolderType(folderType));
        } else {
            if (depth != 0) {
                previousFolderSortingPath = adjustSortingPathToCurrentDepth(previousFolderSortingPath, previousFolderDepth, depth);
                defaultSortingPath = previousFolderSortingPath;
            } else {
                // Root user folders follow the default slot, offset by how many came before. A
                // counter of 0 gives char 9, which the increment turns into 10. A counter of 2
                // ends as char 12.
                defaultSortingPath = Character.toString((char) (getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT) + rootUserFoldersCounter));
            }
            defaultSortingPath = incrementSortingPath(defaultSortingPath);
        }
        return defaultSortingPath;
    }

    private static String adjustSortingPathToCurrentDepth(String path, final int pathDepth, final int currentDepth) {
        if (pathDepth > currentDepth) {
            path = path.substring(0, currentDepth + 1);
        } else if (currentDepth > pathDepth) {
            StringBuilder modifiedPath = new StringBuilder();
            modifiedPath.append(path);

            int missingLevelsNumber = currentDepth - pathDepth;
            for (int i = 0; i < missingLevelsNumber; i++) {
                modifiedPath.append('\0');
            }
            path = modifiedPath.toString();
        }

        return path;
    }

    /**
     * This doesn't actually increment the sorting path, it changes its last character with a
     * consecutive one from the alphabet-like set.
     */
    public static String incrementSortingPath(final String path) {
        String newPath;
        int pathLength = path.length();
        char lastCharInPath = (char) (pathLength > 0 ? path.charAt(pathLength - 1) + 1 : getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT));
        // Both branches keep the path's length and replace only its last char. The one-char case
        // needs no prefix.
        if (pathLength > 1) {
            newPath = path.substring(0, pathLength - 1) + lastCharInPath;
        } else {
            newPath = Character.toString(lastCharInPath);
        }
        return newPath;
    }

    /**
     * Changes the sorting for a given position in the sorting path.
     *
     * @param path     - the initial sorting path
     * @param level    - the position in the path (level in folder hierarchy where to change value {startsAt=0})
     * @param position - the new character from the alphabet-like set of the sorting path
     * @return the new sorting path
     */
    @NonNull
    public static String setSortingForSpecifiedLevel(String path, final int level, final int position) {
        if (path.length() != 0 && level >= 0 && level < path.length()) {
            path = path.substring(0, level) + (char) position + path.substring(level + 1);
        } else {
            Timber.e("wrong path given " + path + " level " + level + " new position " + position);
        }
        return path;
    }

    public static String printSortingPath(final String sortingPath) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sortingPath.length(); i++) {
            char character = sortingPath.charAt(i);
            builder.append("/");
            builder.append((int) character);
        }
        return builder.toString();
    }

    /**
     * Case-insensitive, so "inbox" and "INBOX" both map to INBOX. A null or unrecognized value
     * falls through to DEFAULT, and SPAM_UNKNOWN maps to UNKNOWN.
     */
    public static int getFolderTypeFromRestFolderType(final String foldertype) {
        if (foldertype != null) {
            if (foldertype.equalsIgnoreCase("INBOX")) {
                return FolderTypes.FOLDER_TYPE_INBOX;
            } else if (foldertype.equalsIgnoreCase("DRAFTS")) {
                return FolderTypes.FOLDER_TYPE_DRAFTS;
            } else if (foldertype.equalsIgnoreCase("SENT")) {
                return FolderTypes.FOLDER_TYPE_SENT;
            } else if (foldertype.equalsIgnoreCase("TRASH")) {
                return FolderTypes.FOLDER_TYPE_TRASH;
            } else if (foldertype.equalsIgnoreCase("SPAM")) {
                return FolderTypes.FOLDER_TYPE_SPAM;
            } else if (foldertype.equalsIgnoreCase("OUTBOX")) {
                return FolderTypes.FOLDER_TYPE_OUTBOX;
            } else if (foldertype.equalsIgnoreCase("ARCHIV")) {
                return FolderTypes.FOLDER_TYPE_ARCHIVE;
            } else if (foldertype.equalsIgnoreCase("SPAM_UNKNOWN")) {
                return FolderTypes.FOLDER_TYPE_UNKNOWN;
            }
        }
        return FolderTypes.FOLDER_TYPE_DEFAULT;
    }

    public static boolean isTrashFolder(final Folder folder) {
        return isSpecificFolderType(FolderTypes.FOLDER_TYPE_TRASH, folder);
    }

    public static boolean isSpamFolder(final Folder folder) {
        return isSpecificFolderType(FolderTypes.FOLDER_TYPE_SPAM, folder);

    }

    private static boolean isSpecificFolderType(final int specificFolderType, final Folder folderModel) {
        boolean result = false;
        // A missing virtual entity, or an entity type absent from FOLDER_NAME_TO_TYPE, throws
        // NullPointerException, on the call or on the unboxing. It is caught and logged, so the
        // answer is then false.
        try {
            if (folderModel instanceof Folder.VirtualFolder) {
                VirtualFolderEntity virtualFolder = getVirtualFolderRepository().getVirtualFolder((Folder.VirtualFolder) folderModel);
                result = specificFolderType == FolderTypes.FOLDER_NAME_TO_TYPE.get(virtualFolder.getType()).intValue();
            } else {
                final MailFolder folder = getFolderRepository().getMailFolder((Folder.ImapFolder) folderModel);
                // A missing IMAP folder leaves the result false without logging.
                if (folder != null) {
                    result = folder.getType() == specificFolderType;
                }
            }
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        return result;
    }

    @NonNull
    public static Folder getFolderForType(final int folderType, final long accountId) {
        // Virtual types come from the virtual folder provider. The unified inbox is synthesized
        // from its fixed id without any lookup, and every other type is read from the folder
        // repository.
        if (FolderTypes.isVirtualFolderType(folderType)) {
            Folder selectedFolder = getApplicationComponent().getVirtualFolderProvider()
                    .getVirtualFolderByFolderType(accountId, folderType);
            // favorites fall back to the IMAP folder when there is no virtual one
            if (folderType == FolderTypes.FOLDER_TYPE_FAVORITES && selectedFolder == Folder.InvalidFolder) {
                // The repository can return null here, which the check just below turns into
                // InvalidFolder.
                selectedFolder = getFolderRepository().getFolder(accountId, folderType);
            }
            if (selectedFolder == null) {
                return Folder.InvalidFolder;
            }
            return selectedFolder;
        } else if (folderType != FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) {
            final Folder.ImapFolder folder = getFolderRepository().getFolder(accountId, folderType);
            if (folder != null) {
                return folder;
            } else {
                return Folder.InvalidFolder;
            }
        } else {
            return new Folder.ImapFolder(FolderTypes.UNIFIED_INBOX_FOLDER_ID);
        }
    }

    public static Folder getDefaultFolder(final long accountId) {
        Folder selectedFolder;
        final FeatureManager featureManager = getApplicationComponent().getFeatureManager();

        // The invalid and unified account ids are handled before any feature or repository lookup,
        // so they never reach the catch below.
        if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
            selectedFolder = Folder.InvalidFolder;
        } else if (AccountTypes.UNIFIED_ACCOUNT_ID == accountId) {
            selectedFolder = new Folder.ImapFolder(FolderTypes.UNIFIED_INBOX_FOLDER_ID);
        } else {
            try {
                final boolean enableOneInboxFeatureForTenant = featureManager.isFeatureActivatedForAccount(
                        accountId, FeatureEnum.ONE_INBOX);
                // With ONE_INBOX active the default is the GENERAL folder, and otherwise the
                // inbox.
                final int defaultFolderType = FolderHelper.getDefaultFolderType(enableOneInboxFeatureForTenant);
                final Long folderId;
                final boolean isVirtuallyManaged;
                if (FolderTypes.isVirtualFolderType(defaultFolderType)) {
                    final Folder.VirtualFolder virtualFolder =
                            getVirtualFolderRepository().getVirtualFolderBlocking(accountId, defaultFolderType);
                    folderId = virtualFolder.getFolderId();
                    isVirtuallyManaged = true;
                } else {
                    folderId = null;
                    isVirtuallyManaged = false;
                }

                // A virtual folder without a folder id falls back to the IMAP folder of the same
                // type.
                if (isVirtuallyManaged && folderId != null) {
                    selectedFolder = Folder.withFolderId(folderId, true);
                } else {
                    // The repository can return null for a missing folder. The resulting
                    // NullPointerException is caught below and, like any other exception here,
                    // gives InvalidFolder.
                    final Long imapFolderId = getFolderRepository().getFolder(accountId, defaultFolderType).getFolderId();
                    selectedFolder = imapFolderId != null ? Folder.withFolderId(imapFolderId, false) : Folder.InvalidFolder;
                }

            } catch (Exception exception) {
                Timber.e(exception);
                selectedFolder = Folder.InvalidFolder;
            }
        }
        return selectedFolder;
    }

    /**
     * @param selectedFolder Folder model for which we must determine if it's a Smart Inbox Folder.
     * @return True if it can be a SmartInbox specific folder, False otherwise.
     */
    private static boolean isFolderIdSmartFolder(Folder selectedFolder) {
        // Every virtual folder counts as possibly smart. IMAP folders need a repository lookup of
        // their type.
        if (selectedFolder.isVirtual()) {
            return true;
        } else {
            int folderType = FolderHelper.getFolderType(selectedFolder);
            return FolderTypes.isSmartInboxFolderType(folderType);
        }
    }

    private static boolean isSmartInboxActiveForAccount(Account account) {
        // Smart inbox counts as active while its newsletter or its social media category is on; the
        // orders category alone is also on for the orders view of package tracking.
        return account.isSmartInboxNewsletterActive() ||
                account.isSocialMediaCategoryActive();
    }

    /**
     * Redirects to the account's default folder only when smart inbox is not active and the
     * intended folder could be a smart folder. A null account keeps the intended folder.
     */
    public static Folder getSmartInboxFolderOrDefault(Folder intendedFolder, Account account) {
        Folder selectedFolder;
        // Because of short-circuiting, a null account or active smart inbox skips the repository
        // lookup in isFolderIdSmartFolder.
        if (account != null && !isSmartInboxActiveForAccount(account) && isFolderIdSmartFolder(intendedFolder)) {
            selectedFolder = FolderHelper.getDefaultFolder(account.getId());
        } else {
            selectedFolder = intendedFolder;
        }
        return selectedFolder;
    }

    public static boolean hasSmartActionsEnabled(Folder folder) {
        // Any folder that is not virtual returns false without a lookup.
        if (!folder.isVirtual()) {
            return false;
        }
        Folder.VirtualFolder virtualFolder = (Folder.VirtualFolder) folder;
        VirtualFolderRepository virtualFolderRepository = getVirtualFolderRepository();
        VirtualFolderEntity folderEntity = virtualFolderRepository.getVirtualFolder(virtualFolder);

        // The entity type must be exactly "social" or "contracts". The match is case-sensitive,
        // and no other virtual type qualifies.
        return folderEntity.getType().equals("social")
                || folderEntity.getType().equals("contracts");
    }

    /**
     * Used by getDefaultFolder to pick which folder type opens by default for an account.
     */
    public static int getDefaultFolderType(final boolean isOneInboxFeatureEnabled) {
        final int inboxFolderType;
        if (isOneInboxFeatureEnabled) {
            inboxFolderType = FolderTypes.FOLDER_TYPE_GENERAL;
        } else {
            inboxFolderType = FolderTypes.FOLDER_TYPE_INBOX;
        }
        return inboxFolderType;
    }


    /**
     * Only INBOX and UNKNOWN allow the ad. Every other type, including the virtual GENERAL inbox,
     * returns false.
     */
    public static boolean isInboxAdAllowed(final int folderType) {
        return (folderType == FolderTypes.FOLDER_TYPE_INBOX
                || folderType == FolderTypes.FOLDER_TYPE_UNKNOWN);
    }
}
