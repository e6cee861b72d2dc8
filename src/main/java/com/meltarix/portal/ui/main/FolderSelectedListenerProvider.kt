package com.meltarix.portal.ui.main

import com.meltarix.portal.ui.folder.FolderSelectedListener

/**
 * A screen whose folder selections are handled by a FolderSelectedListener it hands out.
 */
interface FolderSelectedListenerProvider {
    fun getFolderSelectedListener(): FolderSelectedListener
}
