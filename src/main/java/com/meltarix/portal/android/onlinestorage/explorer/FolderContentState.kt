package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * [FolderContentState] represents the state of the Folder Content. Folder Content is a list of
 * [Resource]. Currently following states are implemented:
 * [DONE]   content of the current subfolder or root folder is available.
 * [FAILURE] could not sync or retrieve the content of the folder/subfolder.
 * [LOADING_FOLDER_1ST_TIME] no content present yet and the folder/subfolder is loading for the first time.
 */
sealed class FolderContentState {

    /**
     * Every state carries viewMode and sortOrder, so the screen can apply layout and ordering even
     * while loading or after a failure.
     */
    abstract val viewMode: FileViewMode

    abstract val sortOrder: SortOrder

    data class LOADING_FOLDER_1ST_TIME(
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder
    ) : FolderContentState()

    /**
     * The only state with content; getCurrentFolderContent returns null for every other state.
     */
    data class DONE(
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder,
        val resources: List<Resource>
    ) : FolderContentState()

    /**
     * Holds no resources; a failure that comes with a non-null list becomes DONE instead.
     */
    data class FAILURE(
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder
    ) : FolderContentState()
}
