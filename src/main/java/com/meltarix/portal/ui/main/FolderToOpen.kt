/*
 * Carries the account, optional folder, folder type and special-fragment flag together.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.model.Folder

data class FolderToOpen(val accountId: Long, val folder: Folder?, val folderType: Int, val hasSpecialFragment: Boolean)
