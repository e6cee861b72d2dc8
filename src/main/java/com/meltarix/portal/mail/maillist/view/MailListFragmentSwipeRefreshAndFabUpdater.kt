/*
 * Follows the selected mail list representation. Each emission enables pull-to-refresh only for
 * folder lists and restarts a job that hides the fab for trash folders, spam folders and search
 * results. The job runs in the given scope, and its body runs again each time the fragment reaches
 * STARTED, so visibility is worked out again after the fragment returns from the background.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MailListFragmentSwipeRefreshAndFabUpdater(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        var fabJob: Job? = null
        fragment.viewModel
            .selectedMailListRepresentationFlow
            .collect { mailListRepresentation ->
                mailListRepresentation?.let { binding.swipeContainer.isEnabled = it is FolderRepresentation }
                // Cancelling the previous job means only the latest representation controls the
                // fab and the overlay.
                fabJob?.cancel()
                fabJob = scope.launch {
                    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        val isTrashOrSpamFolder = fragment.viewModel.isTrashOrSpamFolder()
                        val hideFab = isTrashOrSpamFolder || mailListRepresentation is SearchQueryRepresentation
                        fragment.binding?.fabContainer?.visibility =
                            if (hideFab) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        // The delete confirmation overlay is hidden only when the fab is shown.
                        if (!hideFab) {
                            fragment.hideDeleteConfirmationOverlayOnMailItem()
                        }
                    }
                }
            }
    }
}
