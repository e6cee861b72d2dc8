/*
 * Lists the actions a folder management entry can offer; each folder item carries the ones that
 * apply to it.
 */
package com.meltarix.portal.ui.foldermanagement.data

enum class FolderManagementAction {
    DELETE,
    RENAME,
    CHANGE_SYNC,
    CHANGE_EXPIRE_DAYS,
    CAN_HAVE_SUB_FOLDERS,
    HAS_OVERFLOW_MENU
}
