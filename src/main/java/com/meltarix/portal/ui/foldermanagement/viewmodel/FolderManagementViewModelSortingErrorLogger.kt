package com.meltarix.portal.ui.foldermanagement.viewmodel

import timber.log.Timber

/**
 * Handler when alphabetic sorting fails.
 * Just log it
 */
internal object FolderManagementViewModelSortingErrorLogger : Function1<Exception, Unit> {
    /**
     * No user feedback is given; the failure only appears in the log.
     */
    override fun invoke(exception: Exception) {
        Timber.e(exception, "alphabetic sorting failed")
    }
}
