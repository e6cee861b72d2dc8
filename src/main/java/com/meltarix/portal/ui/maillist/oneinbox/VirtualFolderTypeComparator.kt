package com.meltarix.portal.ui.maillist.oneinbox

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
     * Resulting order is 14, 10, 11, 17. Any item of type 14 compares as smaller even against
     * another 14, and any 17 as larger even against another 17; types outside these four compare
     * equal to everything, so such lists may sort inconsistently. Only the sign of the results
     * matters, so -2 and 2 act like -1 and 1.
     */
    public val virtualFolderComparator: Comparator<MailListVirtualFolderItem> =
        Comparator { virtualFolderItem1: MailListVirtualFolderItem, virtualFolderItem2: MailListVirtualFolderItem ->

            when {
                (virtualFolderItem1.folderType == 14) -> -1

                (virtualFolderItem1.folderType == 10) &&
                    (virtualFolderItem2.folderType == 11) -> -1

                (virtualFolderItem1.folderType == 10) &&
                    (virtualFolderItem2.folderType == 17) -> -2

                (virtualFolderItem1.folderType == 10) &&
                    (virtualFolderItem2.folderType == 14) -> 1

                (virtualFolderItem1.folderType == 11) &&
                    (virtualFolderItem2.folderType == 17) -> -1

                (virtualFolderItem1.folderType == 11) &&
                    (virtualFolderItem2.folderType == 10) -> 1

                (virtualFolderItem1.folderType == 11) &&
                    (virtualFolderItem2.folderType == 14) -> 2

                (virtualFolderItem1.folderType == 17) -> 1

                else -> 0
            }
        }
}
