/*
 * Shows a bottom sheet of action entries and forwards each entry click to the parent fragment.
 * newInstance stores the mode in the fragment arguments. onCreateDialog reads the mode back, hides
 * the entries that mode excludes and sets the sheet's peek height. The parent fragment must
 * implement OnEntryClickListener before the dialog is built, or creation throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmField
        val TAG: String = ActionBottomSheetDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(mode: ActionBottomSheetMode): ActionBottomSheetDialogFragment {
            // The mode is stored as its int value in the arguments, so it is still available when
            // the fragment is recreated.
            return ActionBottomSheetDialogFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARGUMENT_BOTTOM_SHEET_MODE, mode.value)

                arguments = bundle
            }
        }
    }

    /**
     * This is evaluated on every access. A null parent fails the is-check too, so it also throws.
     */
    private val onClickListener: OnEntryClickListener
        get() = parentFragment.let {
            if (it is OnEntryClickListener) {
                it
            } else {
                throw IllegalArgumentException("ParentFragment has to implement onClickListener")
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val inflatedView = View.inflate(context, R.layout.cloud_bottom_navigation_dialog, null)
        setOnClickListeners(inflatedView)
        dialog.setContentView(inflatedView)

        val parent = inflatedView.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        // The default of -1 matches no mode, so missing arguments make fromValue throw.
        val mode = ActionBottomSheetMode.fromValue(
            requireArguments().getInt(ARGUMENT_BOTTOM_SHEET_MODE, -1)
        )

        // TIMELINE hides the new-folder and import-document entries. FILES and SHARES hide only
        // import-photo.
        when (mode) {
            ActionBottomSheetMode.TIMELINE -> {
                inflatedView.findViewById<View>(R.id.menu_new_folder).visibility = View.GONE
                inflatedView.findViewById<View>(R.id.menu_import_document).visibility = View.GONE
            }
            else -> inflatedView.findViewById<View>(R.id.menu_import_photo).visibility = View.GONE
        }
        // If the behavior is not a BottomSheetBehavior, the peek height keeps its default.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.peekHeight =
                resources.getDimensionPixelSize(R.dimen.cloud_bottom_sheet_height)
        }

        return dialog
    }

    private fun setOnClickListeners(inflatedView: View) {
        val bottomSheetNavigationRoot =
            inflatedView.findViewById<ViewGroup>(R.id.bottom_sheet_navigation_root)
        // The listener is resolved once, so a parent without the interface fails at dialog
        // creation rather than on the first click.
        val listener = onClickListener
        // Only direct children of the root get a listener, and each passes its own view id to the
        // callback.
        for (view in bottomSheetNavigationRoot.children) {
            view.setOnClickListener { listener.onClickBottomSheet(it.id) }
        }
    }

    interface OnEntryClickListener {
        fun onClickBottomSheet(menuId: Int)
    }
}

private const val ARGUMENT_BOTTOM_SHEET_MODE = "bottom_sheet_mode"
