/*
 * On the first mail list update it receives, this observer restores the selection tracker from the
 * saved bundle and then unregisters itself from the view model's mail update LiveData.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

//Restore SelectionTracker and stop observing mail updates afterwards

class MailListFragmentSelectionRestoreObserver internal constructor(
    private val savedInstanceState: Bundle?,
    private val fragment: MailListFragment,
) : Observer<MailListAdapterUpdate> {
    override fun onChanged(value: MailListAdapterUpdate) {
        savedInstanceState?.let {
            fragment.selectionTracker?.onRestoreInstanceState(it)
        }
        // Unregistering after the first update makes the restore run only once, even when the
        // bundle is null.
        fragment.viewModel.mailsUpdateLiveData.removeObserver(this)
    }
}
