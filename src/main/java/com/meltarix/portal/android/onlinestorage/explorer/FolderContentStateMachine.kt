package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState.DONE
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState.FAILURE
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState.LOADING_FOLDER_1ST_TIME
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * [FolderContentStateMachine] keeps track of the state of the folder content.
 */
class FolderContentStateMachine(private val computationalDispatcher: CoroutineDispatcher) {

    /**
     * Defaults to CDispatchers.Default for the equality check in newContentStateDiffersOld.
     */
    constructor() : this(
        computationalDispatcher = CDispatchers.Default
    )

    /**
     * Never null, since it starts as LOADING_FOLDER_1ST_TIME; setupContentState relies on this for
     * its non-null assertion.
     */
    val folderContent: MutableLiveData<FolderContentState> =
        MutableLiveData<FolderContentState>(
            FolderContentState.LOADING_FOLDER_1ST_TIME(FileViewMode.DEFAULT_VIEW_MODE, SortOrder.DEFAULT_SORT_ORDER)
        )

    /**
     * Assigns value directly rather than posting, so callers must resume on the main thread for
     * the LiveData write to be allowed.
     */
    suspend fun setupContentState(sortedResourceList: List<Resource>?, fileViewMode: FileViewMode, sortOrder: SortOrder, failure: Boolean = false) = coroutineScope {
        // Throws if something outside this class has set the value to null.
        val oldContentState = folderContent.value!!
        val newContentState = transformState(failure, oldContentState, sortedResourceList, fileViewMode, sortOrder)

        // Only publishes on a real change, so observers are not re-notified when the state,
        // including the resource list, is equal to the current one.
        if (newContentStateDiffersOld(oldContentState, newContentState)) {
            folderContent.value = newContentState
            Timber.d("setupContentState value: $newContentState")
        }
    }

    /**
     * This function derives the new [FolderContentState] from the old one based on the test criteria
     *
     * @param failure, flag to indicate the failure state. if true the content state transforms to [FAILURE].
     *                 Exceptions for this case:
     *                   - when resourceListFromDB != null, the [DONE] state will be created
     *                   - when the old state is [DONE] and resourceListFromDB == null, the old state is kept.
     *
     * @param oldState, holds the previous value of the [folderContent].
     *
     * @param resourceListFromDB, current folder content, null if none is available.
     *
     * @param fileViewMode, holds current view mode LIST or GRID.
     *
     * @param sortOrder, current sort order.
     *
     */
    private fun transformState(
        failure: Boolean,
        oldState: FolderContentState,
        resourceListFromDB: List<Resource>?,
        fileViewMode: FileViewMode,
        sortOrder: SortOrder
    ): FolderContentState {

        // A failure only wins while no content has been shown yet; once DONE, a failure with a
        // null list falls through and keeps the old DONE state.
        val failureAndContentSyncWasNotBefore =
            failure && oldState !is DONE && resourceListFromDB == null
        // Stays in FAILURE on a null list even when failure is false, so a retry without data does
        // not drop back to LOADING_FOLDER_1ST_TIME.
        val alreadyFailedAndDBListIsNullAgain = oldState is FAILURE && resourceListFromDB == null
        val contentSyncWillBeExecutedFirstTime =
            !failure && resourceListFromDB == null

        // Order matters: the FAILURE checks must come before the loading check, because
        // alreadyFailedAndDBListIsNullAgain and contentSyncWillBeExecutedFirstTime are both true
        // for FAILURE with failure false and a null list.
        return when {
            failureAndContentSyncWasNotBefore || alreadyFailedAndDBListIsNullAgain -> FAILURE(fileViewMode, sortOrder)
            contentSyncWillBeExecutedFirstTime -> LOADING_FOLDER_1ST_TIME(fileViewMode, sortOrder)
            // Any non-null list gives DONE, including an empty list and a failure with a list.
            resourceListFromDB != null -> DONE(
                fileViewMode,
                sortOrder,
                resourceListFromDB
            )
            else -> oldState
        }
    }

    /**
     * Data class equality compares the whole resource list element by element, so it runs on the
     * computational dispatcher to keep large lists off the calling thread.
     */
    private suspend fun newContentStateDiffersOld(
        oldContentState: FolderContentState,
        newContentState: FolderContentState
    ): Boolean {
        return withContext(computationalDispatcher) {
            newContentState != oldContentState
        }
    }

    fun getCurrentFolderContent(): List<Resource>? {
        val value = folderContent.value
        return if (value is DONE) value.resources else null
    }
}
