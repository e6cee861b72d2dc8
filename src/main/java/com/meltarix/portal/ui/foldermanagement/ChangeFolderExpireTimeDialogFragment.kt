/*
 * Shows a bottom sheet, built with Compose, that lets the user pick how many days mails in one
 * folder are kept, from a fixed list of choices. onAttach finds the callback and builds the choice
 * list; this must happen before onCreateView, because the composable reads expireDaysList.
 * newInstance stores the folder id, name and current day count as arguments. The current day count
 * is mapped to a list index so that row starts selected. Picking a row sends the selection and the
 * folder id to the callback, then closes the sheet.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailAfterViewTheme
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailsAfterView
import de.web.mobile.android.mail.R

/**
 * This class creates a Bottom Sheet Dialog Fragment with a ComposeView.
 */
class ChangeFolderExpireTimeDialogFragment : BottomSheetDialogFragment() {

    /**
     * Starts empty and is filled in onAttach, because getString needs the fragment to be attached
     * to a context.
     */
    private var expireDaysList: List<ExpireTimeObject> = listOf()
    /**
     * Set in onAttach, which throws instead of returning when no host implements the interface.
     */
    private lateinit var expireTimeSelectedCallback: ExpireTimeSelected

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment takes priority over the
        // activity when both implement ExpireTimeSelected.
        expireTimeSelectedCallback = parentFragment as? ExpireTimeSelected
            ?: activity as? ExpireTimeSelected
                ?: throw IllegalArgumentException("Parent of $this has to implement ExpireTimeSelected interface")
        setUpExpireDaysList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            DeleteMailAfterViewTheme {
                val folderName = arguments?.getString(FOLDER_NAME_ARGUMENT_KEY) ?: ""
                DeleteMailsAfterView(
                    folderName = folderName,
                    expireTimeObjects = expireDaysList,
                    previouslySelectedExpireTimeIndex = getDayIndex(requireArguments().getInt(CURRENT_EXPIRE_DAYS_ARGUMENT_KEY)),
                    onDaySelected = {
                        expireTimeSelectedCallback.selectedExpireTimeForFolder(
                            it,
                            requireArguments().getLong(FOLDER_ID_ARGUMENT_KEY)
                        )
                        dismiss()
                    }
                )
            }
        }

        // composeView.parent is the sheet container that the dialog supplies once it is shown;
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
        // height.
        dialog?.setOnShowListener {
            val parentLayout = composeView.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parentLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // To start with expanded always
            bottomSheetBehavior.skipCollapsed = true
        }

        return composeView
    }

    /**
     * For example, 14 days gives index 4, while an unlisted value such as 10 gives the default
     * index.
     */
    private fun getDayIndex(argumentDay: Int): Int {
        val index = expireDaysList.indexOfFirst { it.days == argumentDay }
        return if (index != -1) {
            index
        } else {
            getDefaultIndex()
        }
    }

    /**
     * The zero-day entry sits at index 0, so both branches currently give 0; the final fallback
     * still returns a valid index if that entry is removed.
     */
    private fun getDefaultIndex(): Int {
        val index = expireDaysList.indexOfFirst { it.days == 0 }
        return if (index != -1) {
            index
        } else {
            0
        }
    }

    private fun setUpExpireDaysList() {
        // Month choices are stored as day counts: 92, 184 and 365 for 3, 6 and 12 months.
        expireDaysList = listOf(
            ExpireTimeObject(0, getString(R.string.folder_management_expires_days_item_never)),
            ExpireTimeObject(1, getString(R.string.folder_management_expires_days_item_day)),
            ExpireTimeObject(3, getString(R.string.folder_management_expires_days_item_days, "3")),
            ExpireTimeObject(7, getString(R.string.folder_management_expires_days_item_days, "7")),
            ExpireTimeObject(14, getString(R.string.folder_management_expires_days_item_days, "14")),
            ExpireTimeObject(21, getString(R.string.folder_management_expires_days_item_days, "21")),
            ExpireTimeObject(30, getString(R.string.folder_management_expires_days_item_days, "30")),
            ExpireTimeObject(92, getString(R.string.folder_management_expires_days_item_month, "3")),
            ExpireTimeObject(184, getString(R.string.folder_management_expires_days_item_month, "6")),
            ExpireTimeObject(365, getString(R.string.folder_management_expires_days_item_month, "12"))
        )
    }

    companion object {
        /**
         * Private, so the argument bundle is written only by newInstance and read only inside this
         * class.
         */
        private const val CURRENT_EXPIRE_DAYS_ARGUMENT_KEY = "current_expire_days"
        private const val FOLDER_NAME_ARGUMENT_KEY = "folder_name"
        private const val FOLDER_ID_ARGUMENT_KEY = "folder_id"
        const val TAG = "ChangeFolderExpireTimeDialogFragment"

        /**
         * Creates a new instance with the folder id, folder name and current expire days as arguments.
         */
        @JvmStatic
        fun newInstance(folderId: Long, folderName: String, expireDays: Int): ChangeFolderExpireTimeDialogFragment {
            // The values are passed as fragment arguments, not constructor parameters, because the
            // framework keeps arguments when it recreates the fragment.
            return ChangeFolderExpireTimeDialogFragment().also {
                val args = Bundle()
                args.putLong(FOLDER_ID_ARGUMENT_KEY, folderId)
                args.putInt(CURRENT_EXPIRE_DAYS_ARGUMENT_KEY, expireDays)
                args.putString(FOLDER_NAME_ARGUMENT_KEY, folderName)
                it.arguments = args
            }
        }
    }
}
