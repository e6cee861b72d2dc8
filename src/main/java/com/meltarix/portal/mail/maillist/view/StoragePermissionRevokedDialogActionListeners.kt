package com.meltarix.portal.mail.maillist.view

/**
 * The action of StoragePermissionRevokedDialog, handled by the fragment that shows it.
 */
interface StoragePermissionRevokedDialogActionListeners {
    fun onGrantStoragePermissions()
}
