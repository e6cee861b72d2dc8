/*
 * Shows the trash as an explorer screen backed by a TrashViewModel taken from the injected view
 * model factory. Its menu hides search and offers an empty-trash item, which first asks for
 * confirmation in a dialog. The delete action passes the current selection to the view model.
 * Setup in onCreate must inject before creating the view model and set the view model before the
 * base class's onCreate.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

class TrashFragment : ExplorerFragment(), Tagable {

    companion object {
        const val TAG = "TrashFragment"
        const val EMPTY_TRASH_CONFIRMATION_EVENT_TAG = "EMPTY_TRASH_CONFIRMATION_TAG"
    }

    /**
     * Holds the same instance as super.viewModel, already cast, so trash-only calls need no cast.
     */
    private lateinit var trashViewModel: TrashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because explorerViewModelFactory, used on the next line, is
        // supplied by it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.viewModel = ViewModelProvider(this, explorerViewModelFactory).get(TrashViewModel::class.java)
        trashViewModel = super.viewModel as TrashViewModel
        // Called last, so both view model fields are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_TRASH)
    }

    override fun getEmptyMessage() = EmptyMessage(R.string.cloud_empty_state_trash_title, R.string.cloud_empty_state_trash_subtitle, R.raw.cloud_empty_state_trash)

    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        menu.findItem(R.id.menu_empty_trash).isVisible = true
        menu.findItem(R.id.menu_search).isVisible = false
    }

    /**
     * Empty trash only opens the confirmation dialog here and returns true to consume the click;
     * other items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_empty_trash) {
            val dialog = ConfirmationDialogFragment.newInstance(
                resources.getString(R.string.cloud_confirm_trash_delete_title),
                resources.getString(R.string.cloud_confirm_trash_delete_message),
                resources.getString(R.string.cloud_alert_okay),
                resources.getString(R.string.cloud_alert_abort),
                "EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG"
            )
            dialog.show(childFragmentManager, TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_delete -> {
                // Sends every resource currently selected to the view model and reports the click
                // as handled.
                trashViewModel.onActionDeleteFromTrash(selectionTracker.getSelectedResources())
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    override fun getNavigationTag(): String {
        return TAG
    }
}
