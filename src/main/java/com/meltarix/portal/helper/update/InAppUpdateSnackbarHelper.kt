/*
 * Shows at most one snackbar of each kind at a time. Each popup method adds its tag to
 * visibleSnackbarSet and builds a snackbar only when the add succeeds. The snackbar's dismiss
 * callback removes the tag again, so a later call can show it anew. The complete-update snackbar
 * stays until dismissed and runs the given action from its button. The failure snackbar uses
 * LENGTH_LONG and has no action.
 */
package com.meltarix.portal.helper.update

import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar

import de.web.mobile.android.mail.R

/**
 * Helper class to show [Snackbar] to inform about the [UpdateStatus.DOWNLOADED]
 * & [UpdateStatus.FAILED] status changes during download.
 *
 * Use [visibleSnackbarSet] so that each snackbar is shown only once while it is visible.
 */

class InAppUpdateSnackbarHelper {

    private enum class SnackbarTag {
        COMPLETE_UPDATE, UPDATE_FAILED
    }

    /**
     * Holds the tags of snackbars that are currently on screen. It is not shared across instances,
     * so the one-at-a-time rule holds per helper.
     */
    private val visibleSnackbarSet = mutableSetOf<SnackbarTag>()

    fun popupSnackbarForCompleteUpdate(rootView: View, action: () -> Unit) {
        // Set.add returns false when the tag is already present, so calls made while this snackbar
        // is visible do nothing.
        if (visibleSnackbarSet.add(SnackbarTag.COMPLETE_UPDATE)) {
            val snackbar = ColoredSnackbar.make(
                rootView, R.string.settings_in_app_update_success_snackbar_message, Snackbar.LENGTH_INDEFINITE
            )
            val listener = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Clearing the tag on any dismiss event lets the snackbar be shown again. The
                    // callback then detaches itself from the snackbar.
                    visibleSnackbarSet.remove(SnackbarTag.COMPLETE_UPDATE)
                    snackbar.removeCallback(this)
                }
            }

            snackbar.addCallback(listener)
            snackbar.setAction(R.string.settings_in_app_update_success_snackbar_action) { action() }
            snackbar.show()
        }
    }

    fun popupSnackbarForUpdateFailed(rootView: View) {
        if (visibleSnackbarSet.add(SnackbarTag.UPDATE_FAILED)) {
            val snackbar = ColoredSnackbar.make(
                rootView, R.string.settings_in_app_update_failed, Snackbar.LENGTH_LONG
            )
            val listener = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Same pattern as the complete-update snackbar: the tag is freed on dismissal,
                    // whether the snackbar timed out or was swiped away.
                    visibleSnackbarSet.remove(SnackbarTag.UPDATE_FAILED)
                    snackbar.removeCallback(this)
                }
            }
            snackbar.addCallback(listener)
            snackbar.show()
        }
    }

}
