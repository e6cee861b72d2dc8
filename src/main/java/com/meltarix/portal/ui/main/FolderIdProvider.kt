package com.meltarix.portal.ui.main

import com.meltarix.portal.model.Folder

/**
 * A screen that shows one folder and tells which.
 */
interface FolderIdProvider {
    fun getCurrentFolder(): Folder
}
