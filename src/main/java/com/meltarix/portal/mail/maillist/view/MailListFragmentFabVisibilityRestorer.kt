/*
 * Sets the fab container to GONE when the view model reports a trash or spam folder, and to
 * VISIBLE otherwise.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentFabVisibilityRestorer(
    private val fragment: MailListFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Does nothing when the binding or its fab container is null.
        fragment.binding?.fabContainer?.let {
            val isTrashOrSpamFolder = fragment.viewModel.isTrashOrSpamFolder()
            val visibility = if (isTrashOrSpamFolder) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.visibility = visibility
        }
    }
}
