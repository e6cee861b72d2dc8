package com.meltarix.portal.android.mail.types

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Folder type constants for server folders, smart folders, the local storage, searches and other folder categories.
 */
object FolderTypes {
    /**
     * This method can be used to check if a folder type is handled in SmartInbox,
     * that means aggregating all messages from folders with assigned folder types
     */
    @JvmStatic
    fun isSmartInboxFolderType(@SmartInboxFolderType folderType: Int): Boolean =
        SMART_INBOX_FOLDER_TYPES.contains(folderType)

    // region Folder virtual internal IDs

    /** Used internally */
    const val UNIFIED_INBOX_FOLDER_ID = -200L

    /** Used internally */
    const val FOLDER_ID_INVALID = -300L

    /** Used internally */
    const val PARENT_FOLDER_ID_NONE = -1L
    // endregion

    // region Folder types supported in SmartInbox
    // These folder types provide the assignment of folders to be a part of the aggregated SmartInbox.

    /** Used internally */
    const val FOLDER_TYPE_UNIFIED_INBOX = -1

    /** Used internally */
    const val FOLDER_TYPE_UNDEFINED = -100

    /** Used internally */
    const val FOLDER_TYPE_MULTIPLE_SELECTED = -101

    /**
     * Source-only lint check; it is not enforced at runtime, so callers may still pass other ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FOLDER_TYPE_INBOX,
        FOLDER_TYPE_NEWSLETTER,
        FOLDER_TYPE_SOCIAL_MEDIA,
        FOLDER_TYPE_ORDERS,
        FOLDER_TYPE_GENERAL,
        FOLDER_TYPE_CONTRACTS,
        FOLDER_TYPE_UNDEFINED_SMART_FOLDER
    )
    annotation class SmartInboxFolderType

    /**
     * Lists only four smart folders, while SMART_INBOX_FOLDER_TYPES also holds contracts and the
     * undefined smart folder type.
     */
    @JvmField
    val SMART_INBOX_FOLDERS = listOf(
        FOLDER_TYPE_NEWSLETTER,
        FOLDER_TYPE_GENERAL,
        FOLDER_TYPE_SOCIAL_MEDIA,
        FOLDER_TYPE_ORDERS
    )

    // This type is used where it is easier to have a default value for non smart inbox folders instead of -1.
    const val FOLDER_TYPE_UNDEFINED_SMART_FOLDER = 16

    /**
     * Used for newsletter mails.
     * Contrary to the other types, this value is used also for the SmartFolder itself.
     */
    const val FOLDER_TYPE_NEWSLETTER = 10

    /**
     * Used for general mails.
     * Contrary to the other types, this value is used also for the SmartFolder itself.
     */
    const val FOLDER_TYPE_GENERAL = 12

    /** Used for social media mails */
    const val FOLDER_TYPE_SOCIAL_MEDIA = 14

    /** Folder types that are shown together in the unified inbox. */
    val UNIFIED_INBOX_FOLDERS = setOf(
        FOLDER_TYPE_INBOX,
        FOLDER_TYPE_UNKNOWN
    )

    const val FOLDER_TYPE_ORDERS = 11

    const val FOLDER_TYPE_CONTRACTS = 17
    // endregion

    // region Virtual-ish folder types based on local storage search query
    // These aren't supposed to have their own Server and internal ID
    const val FOLDER_TYPE_FAVORITES = 9

    /**
     * Unlike favorites, this type is absent from NON_SMARTINBOX_FOLDER_TYPES; it reaches
     * allFolderTypes only through FILTER_FOLDER_TYPES.
     */
    const val FOLDER_TYPE_UNREAD = 18
    // endregion

    // region Standard folder types

    /** This folder type is for the inbox. */
    const val FOLDER_TYPE_INBOX = 0

    /** This folder type is for the folder with my drafts. */
    const val FOLDER_TYPE_DRAFTS = 1

    /**
     * This folder type is for folders with messages which were successfully sent.
     */
    const val FOLDER_TYPE_SENT = 2

    /**
     * This folder type is for the folder with my deleted messages.
     * Typically messages are moved to this folder with a 'delete' action.
     */
    const val FOLDER_TYPE_TRASH = 3

    /**
     * This folder type is for the outbox. Typically messages which have to be sent to the server are in this folder
     */
    const val FOLDER_TYPE_OUTBOX = 4

    /** This folder type is for the spam folder. */
    const val FOLDER_TYPE_SPAM = 5

    /** This folder type is for the don't recognized folders. */
    const val FOLDER_TYPE_UNKNOWN = 6

    /** This folder type is for the standard folders. */
    const val FOLDER_TYPE_DEFAULT = 7

    /**
     * This folder type is for the archive folder.
     */
    const val FOLDER_TYPE_ARCHIVE = 8

    /** These folder types exist only on the local storage. */
    const val FOLDER_TYPE_SEARCH = 15

    // endregion

    val FOLDER_TYPE_TO_NAME = mapOf(
        FOLDER_TYPE_NEWSLETTER to SMART_FOLDER_TYPE_NEWSLETTER,
        FOLDER_TYPE_SOCIAL_MEDIA to SMART_FOLDER_TYPE_SOCIAL,
        FOLDER_TYPE_ORDERS to SMART_FOLDER_TYPE_ORDERS,
        FOLDER_TYPE_GENERAL to SMART_FOLDER_TYPE_GENERAL,
        FOLDER_TYPE_CONTRACTS to SMART_FOLDER_TYPE_CONTRACTS,
        FOLDER_TYPE_FAVORITES to VIRTUAL_FOLDER_TYPE_FAVORITES,
        FOLDER_TYPE_UNREAD to VIRTUAL_FOLDER_TYPE_UNREAD
    )

    @JvmField
    val FOLDER_NAME_TO_TYPE = FOLDER_TYPE_TO_NAME.map { (k, v) -> v to k }.toMap()

    const val SMART_FOLDER_TYPE_NEWSLETTER = "newsletter"

    const val SMART_FOLDER_TYPE_SOCIAL = "social"

    const val SMART_FOLDER_TYPE_ORDERS = "shopping"

    const val SMART_FOLDER_TYPE_GENERAL = "general"

    const val SMART_FOLDER_TYPE_CONTRACTS = "contracts"

    const val VIRTUAL_FOLDER_TYPE_FAVORITES = "favorites"

    const val VIRTUAL_FOLDER_TYPE_UNREAD = "unread"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        SMART_FOLDER_TYPE_NEWSLETTER,
        SMART_FOLDER_TYPE_SOCIAL,
        SMART_FOLDER_TYPE_ORDERS,
        SMART_FOLDER_TYPE_GENERAL,
        SMART_FOLDER_TYPE_CONTRACTS,
        VIRTUAL_FOLDER_TYPE_FAVORITES,
        VIRTUAL_FOLDER_TYPE_UNREAD
    )
    /**
     * Restricts callers at compile time to the seven names mapped in FOLDER_TYPE_TO_NAME.
     */
    annotation class VirtualFolderType

    /**
     * Folder types that are not part of the SmartInbox.
     */
    val NON_SMARTINBOX_FOLDER_TYPES = setOf(
        FOLDER_TYPE_FAVORITES,
        FOLDER_TYPE_INBOX,
        FOLDER_TYPE_DRAFTS,
        FOLDER_TYPE_SENT,
        FOLDER_TYPE_TRASH,
        FOLDER_TYPE_OUTBOX,
        FOLDER_TYPE_SPAM,
        FOLDER_TYPE_UNKNOWN,
        FOLDER_TYPE_DEFAULT,
        FOLDER_TYPE_ARCHIVE
    )

    /** Folder types handled in the SmartInbox */
    val SMART_INBOX_FOLDER_TYPES = setOf(
        FOLDER_TYPE_NEWSLETTER,
        FOLDER_TYPE_GENERAL,
        FOLDER_TYPE_SOCIAL_MEDIA,
        FOLDER_TYPE_ORDERS,
        FOLDER_TYPE_CONTRACTS,
        FOLDER_TYPE_UNDEFINED_SMART_FOLDER
    )

    /**
     * Inbox and general are grouped together here, so the same switch applies to the classic inbox
     * and the general smart folder.
     */
    val FOLDER_TYPES_WITH_ONE_INBOX_SWITCH = setOf(
        FOLDER_TYPE_INBOX,
        FOLDER_TYPE_GENERAL
    )

    private val FILTER_FOLDER_TYPES = setOf(
        FOLDER_TYPE_FAVORITES,
        FOLDER_TYPE_UNREAD
    )

    /**
     * Union of the smart inbox types and the filter types favorites and unread, for example 10,
     * 12, 14, 11, 17, 16, 9 and 18.
     */
    val VIRTUAL_FOLDER_TYPES = SMART_INBOX_FOLDER_TYPES + FILTER_FOLDER_TYPES

    val nonSmartInboxFolderTypes: Set<Int> = NON_SMARTINBOX_FOLDER_TYPES

    val smartInboxFolderTypes: Set<Int> = SMART_INBOX_FOLDER_TYPES

    val filterFolderTypes: Set<Int> = FILTER_FOLDER_TYPES

    /**
     * Types are held in a set, so favorites, listed both among the non smart inbox types and the
     * filter types, appears only once.
     */
    val allFolderTypes = NON_SMARTINBOX_FOLDER_TYPES + SMART_INBOX_FOLDER_TYPES + FILTER_FOLDER_TYPES

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FOLDER_TYPE_NEWSLETTER,
        FOLDER_TYPE_GENERAL,
        FOLDER_TYPE_SOCIAL_MEDIA,
        FOLDER_TYPE_ORDERS,
        FOLDER_TYPE_INBOX,
        FOLDER_TYPE_SENT,
        FOLDER_TYPE_DRAFTS,
        FOLDER_TYPE_TRASH,
        FOLDER_TYPE_SPAM,
        FOLDER_TYPE_UNKNOWN,
        FOLDER_TYPE_FAVORITES,
        FOLDER_TYPE_UNREAD,
        FOLDER_TYPE_UNDEFINED_SMART_FOLDER
    )
    /**
     * Omits outbox, default, archive, orders-adjacent contracts and search, yet
     * isSwipeEnabledFolder checks outbox; the annotation only guides lint.
     */
    annotation class FolderType

    /**
     * Determines whether or not deletion of the message handled by this folder can be undone.
     * In other words, whether or not there should be a "undo" Popup after deleting the message.
     * @return True if "undo" option should be offered after deletion of a message from this folder.
     */
    fun isDeletionUndoable(@FolderType folderType: Int): Boolean = when (folderType) {
        // Spam and trash give no undo; every other value, including unknown ints, returns true.
        FOLDER_TYPE_SPAM,
        FOLDER_TYPE_TRASH -> false
        else -> true
    }

    /**
     * Returns whether swiping left or right is enabled for the folder.
     * Swiping is enabled for all folder except drafts and outbox.
     * @return True if swiping is enabled. False otherwise.
     */
    fun isSwipeEnabledFolder(@FolderType folderType: Int): Boolean = when (folderType) {
        // Drafts and outbox disable swiping; any other value, including unknown ones, enables it.
        FOLDER_TYPE_DRAFTS,
        FOLDER_TYPE_OUTBOX -> false
        else -> true
    }

    /**
     * Returns whether showing the filter menu is enabled for the folder.
     * It's for all folder except outbox and spam folder.
     * @return True if showing the filter option is enabled. False otherwise.
     */
    fun shouldFilterButtonBeVisible(folderType: Long): Boolean = when (folderType) {
        // Takes a Long, so the Int constants are widened to compare; an unmatched value shows the
        // button.
        FOLDER_TYPE_OUTBOX.toLong(),
        FOLDER_TYPE_SPAM.toLong() -> false
        else -> true
    }

    /**
     * This method can be used to check if folder can be located as a virtual folder,
     * that means aggregating all messages from folders with folder types from server
     */
    @JvmStatic
    fun isVirtualFolderType(@FolderType folderType: Int): Boolean = VIRTUAL_FOLDER_TYPES.contains(folderType)

    /**
     * Used to get the corresponding folder type for the user selected folder type
     */
    @JvmStatic
    @FolderType
    fun convertVirtualFolderTypeToFolderType(@VirtualFolderType folderType: String?): Int = when (folderType) {
        // Null and unmatched strings fall through to FOLDER_TYPE_UNDEFINED_SMART_FOLDER rather
        // than throwing, so the result is always a valid type.
        VIRTUAL_FOLDER_TYPE_FAVORITES -> FOLDER_TYPE_FAVORITES
        VIRTUAL_FOLDER_TYPE_UNREAD -> FOLDER_TYPE_UNREAD
        SMART_FOLDER_TYPE_CONTRACTS -> FOLDER_TYPE_CONTRACTS
        SMART_FOLDER_TYPE_GENERAL -> FOLDER_TYPE_GENERAL
        SMART_FOLDER_TYPE_SOCIAL -> FOLDER_TYPE_SOCIAL_MEDIA
        SMART_FOLDER_TYPE_ORDERS -> FOLDER_TYPE_ORDERS
        SMART_FOLDER_TYPE_NEWSLETTER -> FOLDER_TYPE_NEWSLETTER
        else -> FOLDER_TYPE_UNDEFINED_SMART_FOLDER
    }
}
