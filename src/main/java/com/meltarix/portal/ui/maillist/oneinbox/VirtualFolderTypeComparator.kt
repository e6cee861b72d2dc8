/*
 * Sorts the four smart inbox category items for the mail list into a fixed order: social media,
 * then newsletter, then orders, then contracts. OneInboxMailListRepo passes this comparator to
 * sortedWith on each combined list of category items, so the rows keep the same order no matter
 * which folder flow emits first.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.android.mail.types.FolderTypes

/**
 * The following comparator allows to sort a list of [MailListVirtualFolderItem] by folder type
 * into the following order when found together:
 *  - 14,
 *  - 10,
 *  - 11,
 *  - 17
 */
public object VirtualFolderTypeComparator {

    /**
     * Only the sign of each result matters, so -2 and 2 act like -1 and 1. For example,
     * compare(newsletter, contracts) hits the -2 branch, which puts newsletter first.
     * compare(contracts, anything) returns 1. Pairs that match no branch return 0 and keep their
     * input order, because sortedWith is stable.
     */
    public val virtualFolderComparator: Comparator<MailListVirtualFolderItem> =
        Comparator { virtualFolderItem1: MailListVirtualFolderItem, virtualFolderItem2: MailListVirtualFolderItem ->

            when {
                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA) -> -1

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_NEWSLETTER) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_ORDERS) -> -1

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_NEWSLETTER) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_CONTRACTS) -> -2

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_NEWSLETTER) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA) -> 1

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_ORDERS) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_CONTRACTS) -> -1

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_ORDERS) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_NEWSLETTER) -> 1

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_ORDERS) &&
                    (virtualFolderItem2.folderType == FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA) -> 2

                (virtualFolderItem1.folderType == FolderTypes.FOLDER_TYPE_CONTRACTS) -> 1

                else -> 0
            }
        }
}
