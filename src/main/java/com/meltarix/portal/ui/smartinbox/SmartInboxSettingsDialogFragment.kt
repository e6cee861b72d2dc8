/*
 * Shows a two-button confirmation dialog for the smart inbox settings screen and sends each button
 * press to callbacks on the host activity. newInstance puts the message, the button texts and an
 * optional Intent into the arguments. onCreate reads the Intent back and binds the host, so the
 * host activity must implement SmartInboxSettingsOverviewActivityCallback before the fragment is
 * created.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

import de.web.mobile.android.mail.R

class SmartInboxSettingsDialogFragment : GenericDialogFragment() {
    private lateinit var activityCallback: SmartInboxSettingsOverviewActivityCallback
    private var intentToOpen: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentToOpen = arguments?.getParcelable(INTENT_KEY)
        // Throws IllegalArgumentException during creation when the host lacks the callback, rather
        // than failing later on a button press.
        activityCallback = when (val activity = requireActivity()) {
            is SmartInboxSettingsOverviewActivityCallback -> activity
            else -> throw IllegalArgumentException("Parent activity has to implement SmartInboxSettingsOverviewActivityCallback")
        }
    }

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()
        activityCallback.discardDialog()
        val intent = intentToOpen
        // With no Intent, which is the newInstance default, the dialog just closes. With one, the
        // activity is started and the dialog is not dismissed here.
        if (intent != null) startActivity(intent) else dismiss()
    }

    override fun onNegativeButtonClicked() {
        super.onNegativeButtonClicked()
        // Permissions are reset before the host navigates back.
        activityCallback.resetPermissions()
        activityCallback.goBack()
    }

    companion object {

        private const val INTENT_KEY = "INTENT_TO_OPEN"

        @JvmStatic
        fun newInstance(
            @StringRes dialogMessageRes: Int,
            intent: Intent? = null,
            context: Context
        ): SmartInboxSettingsDialogFragment {
            return SmartInboxSettingsDialogFragment().apply {
                arguments = GenericDialogFragment.getGenericArgsBundle(
                    0,
                    dialogMessageRes,
                    R.string.smart_inbox_settings_dialog_positive_text,
                    R.string.smart_inbox_settings_dialog_negative_text,
                    false,
                    context
                ).also { bundle ->
                    bundle.putParcelable(INTENT_KEY, intent)
                }
            }
        }
    }
}
