package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority

/**
 * This class represents an over flow menu bottom sheet dialog with different options. Like options for [ComposeMailPriority]
 */
class OverflowMenuBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var listener: OverflowMenuBottomSheetDialogListener
    private lateinit var readReceiptCheckBox: CheckBox
    private lateinit var priorityLowRadio: RadioButton
    private lateinit var priorityNormalRadio: RadioButton
    private lateinit var priorityHighRadio: RadioButton
    private lateinit var saveDraftGroup: Group

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the soft keyboard hidden while the sheet is open.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Fails fast with IllegalArgumentException when the hosting activity does not implement
        // the listener interface.
        listener = activity as? OverflowMenuBottomSheetDialogListener
            ?: throw IllegalArgumentException("The activity of this view must implement OverflowMenuBottomSheetDialogListener")

        // Inflated without a parent; the dialog attaches it to its sheet container later.
        val view = layoutInflater.inflate(R.layout.compose_bottom_sheet_overflow_menu, null)

        // The label forwards to the checkbox click, so the listener set below runs with the
        // toggled state; the lookup happens at click time, after the checkbox field is assigned.
        setOnClickListenerForView(view, R.id.composeReadReceiptTextView) { readReceiptCheckBox.performClick() }

        readReceiptCheckBox = view.findViewById(R.id.composeReadReceiptCheckBox)
        readReceiptCheckBox.setOnClickListener { listener.onSetReadReceipt(readReceiptCheckBox.isChecked) }

        // Tapping a priority label and tapping its radio button lead to the same handler.
        setOnClickListenerForView(view, R.id.composePriorityLowTextView) { onClickPriority(ComposeMailPriority.LOW) }
        setOnClickListenerForView(view, R.id.composePriorityNormalTextView) { onClickPriority(ComposeMailPriority.NORMAL) }
        setOnClickListenerForView(view, R.id.composePriorityHighTextView) { onClickPriority(ComposeMailPriority.HIGH) }

        priorityLowRadio = view.findViewById<RadioButton>(R.id.composePriorityLowRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.LOW) }
        }
        priorityNormalRadio = view.findViewById<RadioButton>(R.id.composePriorityNormalRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.NORMAL) }
        }
        priorityHighRadio = view.findViewById<RadioButton>(R.id.composePriorityHighRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.HIGH) }
        }

        saveDraftGroup = view.findViewById(R.id.composeSaveDraftGroup)
        setOnClickListenerForView(view, R.id.composeSaveDraftTextView) { onClickSaveDraft() }
        setOnClickListenerForView(view, R.id.composeDeleteTextView) { onClickDelete() }

        // Initial state is read from the listener at each view creation, so the sheet reflects the
        // current mail settings.
        setUpInitialValues(listener.isActiveReadReceipt, listener.mailPriority, listener.isSaveAsDraftVisible)

        // On show the sheet opens fully expanded and skips the collapsed state when dragged down.
        dialog?.setOnShowListener {
            // The inflated view's parent is the sheet container that carries the bottom sheet
            // behavior.
            val bottomSheet = view.parent as View
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = STATE_EXPANDED
            behaviour.skipCollapsed = true
        }

        return view
    }

    /**
     * Sets up the initial values of the menu: read receipt, mail priority and the visibility of Save as Draft.
     * [ComposeMailPriority] can be either LOW, NORMAL or HIGH.
     *
     * @param isActiveReadReceipt of type Boolean.
     * @param mailPriority [ComposeMailPriority] type.
     * @param isSaveAsDraftVisible of type Boolean.
     */
    private fun setUpInitialValues(
        isActiveReadReceipt: Boolean,
        mailPriority: ComposeMailPriority,
        isSaveAsDraftVisible: Boolean
    ) {
        readReceiptCheckBox.isChecked = isActiveReadReceipt
        updateRadioButtons(mailPriority)
        saveDraftGroup.visibility = if (isSaveAsDraftVisible) VISIBLE else GONE
    }

    /**
     * This method is used for setting the particular radio button as checked based on the enum value
     * [ComposeMailPriority].
     *
     * @param mailPriority [ComposeMailPriority] type.
     */
    private fun updateRadioButtons(mailPriority: ComposeMailPriority) {
        // Each radio is set explicitly, so exactly one priority is checked even though the radios
        // are not in a shared group.
        priorityLowRadio.isChecked = mailPriority == ComposeMailPriority.LOW
        priorityNormalRadio.isChecked = mailPriority == ComposeMailPriority.NORMAL
        priorityHighRadio.isChecked = mailPriority == ComposeMailPriority.HIGH
    }

    /**
     * This method takes the [ComposeMailPriority] as parameter and handles the click action for each values
     * the enum can hold.
     *
     * @param mailPriority [ComposeMailPriority] type enum value.
     */
    private fun onClickPriority(mailPriority: ComposeMailPriority) {
        // The radios are updated before the listener is told, keeping the visible choice in step
        // with the reported priority.
        updateRadioButtons(mailPriority)
        listener.onSetMailPriority(mailPriority)
    }

    /**
     * This method handles the click action of delete item in the menu.
     */
    private fun onClickDelete() {
        // The sheet closes after delete; priority and read receipt changes leave it open.
        listener.onClickDelete()
        dismiss()
    }

    /**
     * This method handles the click action of Save as Draft item in the menu.
     */
    private fun onClickSaveDraft() {
        listener.onClickSaveDraft()
        dismiss()
    }

    /**
     * This method used for setting an OnClickListener on Views to handle the click action by the user.
     * @param view of type View.
     * @param viewId of type Int.
     * @param listener of type () -> Unit.
     */
    private fun setOnClickListenerForView(view: View, @IdRes viewId: Int, listener: () -> Unit) {
        view.findViewById<View>(viewId).setOnClickListener {
            listener()
        }
    }

    /**
     * This companion object provides the tag to be used for adding the fragment
     * when the fragment is displayed.
     */
    companion object {
        const val TAG = "OverflowMenuBottomSheetDialog"
    }
}
