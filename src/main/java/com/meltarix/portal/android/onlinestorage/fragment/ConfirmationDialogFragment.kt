/*
 * Shows a confirmation dialog with a title, a message and two buttons, and reports which button
 * was pressed as an event on ConfirmationDialogEventBus. newInstance puts all the texts and an
 * event tag into the arguments. onCreateDialog injects the bus, reads those arguments back and
 * builds the dialog. Listeners get results by subscribing to getEvents with the same tag before a
 * button is pressed.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

import javax.inject.Inject

class ConfirmationDialogFragment : DialogFragment() {
    /**
     * CONFIRMED comes from the positive button and CANCELED from the negative one. Dismissing the
     * dialog any other way, such as with back, posts nothing, because onCancel is not overridden.
     */
    enum class ConfirmationDialogEvent {
        CONFIRMED,
        CANCELED
    }

    /**
     * This is assigned only when the arguments contain the key. If they don't, either button click
     * throws when it reads this property.
     */
    private lateinit var eventTag: String

    @Inject
    lateinit var confirmationDialogEventBus: ConfirmationDialogEventBus

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens here, so the bus is set before any button can be clicked.
        ComponentProvider.getApplicationComponent().inject(this)

        val args = arguments
        // A missing bundle makes requireNotNull throw IllegalArgumentException with this message.
        requireNotNull(args) { "The ConfirmationDialogFragment has got no bundle" }

        if (args.containsKey(EXTRA_EVENT_TAG)) {
            eventTag = args.getString(EXTRA_EVENT_TAG)!!
        }

        // The background drawable is resolved through a ContextThemeWrapper with the corner-size
        // overlay, so its theme attributes come from that overlay.
        val dialog = MaterialAlertDialogBuilder(requireActivity())
            .setBackground(
                AppCompatResources.getDrawable(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.Cloud_ThemeOverlay_CornerSize
                    ),
                    R.drawable.cloud_backup_dialog_background
                )
            )
            .setTitle(args.getString(EXTRA_TITLE_TEXT))
            .setMessage(args.getString(EXTRA_MESSAGE_TEXT))
            .setPositiveButton(args.getString(EXTRA_POSITIVE_BUTTON_TEXT)) { _, _ -> onPositiveButtonClicked() }
            .setNegativeButton(args.getString(EXTRA_NEGATIVE_BUTTON_TEXT)) { _, _ -> onNegativeButtonClicked() }
            .create()

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        // The dialog already exists at this point, because DialogFragment creates it before
        // onCreateView. Touching outside it does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun show(fragmentManager: FragmentManager) {
        // Every instance uses the same fixed fragment tag. This is separate from the event tag
        // that routes results.
        show(fragmentManager, TAG)
    }

    private fun onNegativeButtonClicked() {
        confirmationDialogEventBus.post(eventTag, ConfirmationDialogEvent.CANCELED)
    }

    private fun onPositiveButtonClicked() {
        confirmationDialogEventBus.post(eventTag, ConfirmationDialogEvent.CONFIRMED)
    }

    companion object {
        private const val TAG = "ConfirmationDialogFragment"
        private const val EXTRA_TITLE_TEXT = "title_text"
        private const val EXTRA_MESSAGE_TEXT = "message_text"
        private const val EXTRA_POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val EXTRA_EVENT_TAG = "event_tag"

        @JvmStatic
        fun newInstance(
            title: String,
            messageText: String,
            positiveButtonText: String,
            negativeButtonText: String,
            eventTag: String
        ): ConfirmationDialogFragment {
            val dialogFragment = ConfirmationDialogFragment()
            val args = Bundle()
            args.putString(EXTRA_TITLE_TEXT, title)
            args.putString(EXTRA_MESSAGE_TEXT, messageText)
            args.putString(EXTRA_POSITIVE_BUTTON_TEXT, positiveButtonText)
            args.putString(EXTRA_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            args.putString(EXTRA_EVENT_TAG, eventTag)
            // The values are stored in the arguments bundle, so onCreateDialog can read them again
            // after the fragment is recreated.
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
