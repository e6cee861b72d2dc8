/*
 * Shows the in-app purchase result as a non-cancelable alert dialog built from a custom layout.
 * onCreateDialog inflates the view and wires its button to dismiss the dialog. It loops the Lottie
 * icon, hiding it in landscape, and gives the dialog window a themed background.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.applyColorFilters

class IapResultDialog : DialogFragment() {

    companion object {

        const val TAG = "IapResultDialog"

        @JvmStatic
        fun newInstance(): IapResultDialog {
            return IapResultDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated without a parent because the AlertDialog hosts the view.
        val inflatedView: View =
            layoutInflater.inflate(R.layout.cloud_dialog_purchase_result, null)
        val successButton: Button? =
            inflatedView.findViewById(R.id.in_app_purchase_success_dialog_button)

        // Button and icon are looked up as nullable, so a layout lacking them still builds;
        // without the button nothing closes the dialog, since it is not cancelable.
        successButton?.setOnClickListener {
            dialog?.dismiss()
        }

        val dialogIcon: LottieAnimationView? =
            inflatedView.findViewById(R.id.in_app_purchase_success_dialog_icon)

        dialogIcon?.apply {
            applyColorFilters()
            repeatCount = LottieDrawable.INFINITE
            val orientation = this.resources.configuration.orientation
            // Icon is hidden in landscape and shown in every other orientation.
            visibility = if (orientation == ORIENTATION_LANDSCAPE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Set on the fragment so back presses and outside taps are ignored and only the button
        // dismisses.
        isCancelable = false

        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(inflatedView)
            .create()
        // The background drawable is resolved through this theme overlay, so theme attributes it
        // references come from Cloud_ThemeOverlay_CornerSize.
        val alertDialogContext: Context =
            ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize)
        alertDialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                alertDialogContext,
                R.drawable.cloud_backup_dialog_background,
            ),
        )
        return alertDialog
    }
}
