/*
 * Shows a dialog confirming a successful in-app purchase: a custom layout is inflated, wired up
 * and placed inside an AlertDialog that the fragment returns. The button dismisses the dialog, the
 * animated icon loops without end and is hidden in landscape, and back presses or outside taps do
 * not close it. Callers create it through newInstance and can use TAG when showing it.
 */
package com.meltarix.portal.ui.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import de.web.mobile.android.mail.R

class InAppPurchaseSuccessDialog : DialogFragment() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)

        // The parent is null because the AlertDialog supplies the container later.
        val view = inflater.inflate(R.layout.iap_success_dialog, null)

        view.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)?.setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)?.apply {
            applyLooksTint()
            this.repeatCount = LottieDrawable.INFINITE
            // Orientation is checked only here, when the dialog is built.
            this.visibility =
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // Set on the fragment, not on the AlertDialog, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        isCancelable = false

        val result = AlertDialog.Builder(
            requireContext()
        )
            .setView(view)
            .create()
        // Runs after create() so the window exists.
        result.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)
        return result
    }

    companion object {
        const val TAG = "InAppPurchaseSuccessDialog"

        @JvmStatic
        fun newInstance(): InAppPurchaseSuccessDialog {
            return InAppPurchaseSuccessDialog()
        }
    }
}
