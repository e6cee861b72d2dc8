/*
 * Shows a success dialog that only its own button can close. The dialog is built by inflating a
 * layout and wrapping it in an AlertDialog, with rounded corners. The button's listener dismisses
 * the fragment's dialog. The layout's Lottie icon is tinted through applyLooksTint, loops forever,
 * and is hidden in landscape.
 */
package com.meltarix.portal.mail.maillist.ui.inapppurchase

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import kotlin.jvm.JvmStatic

class InAppPurchaseSuccessDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The parent is null because setView below supplies the container.
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.iap_success_dialog, null)

        val closeDialogButton =
            dialogLayout.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)
        closeDialogButton?.setOnClickListener {
            // The fragment's dialog here is the AlertDialog returned at the end of this method.
            dialog?.dismiss()
        }

        val lottieAnimationView =
            dialogLayout.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)
        lottieAnimationView?.let {
            it.applyLooksTint()
            // INFINITE (-1) keeps the animation repeating for as long as the view is shown.
            it.repeatCount = ObjectAnimator.INFINITE
            // Orientation is read once, when the dialog is created.
            it.visibility =
                if (lottieAnimationView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    View.GONE
                else View.VISIBLE
        }

        // Back presses and outside touches therefore do not dismiss the dialog, so the button is
        // the only way out.
        isCancelable = false

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogLayout)
            .create()
        // This replaces the window's default background with the rounded-corner drawable.
        dialog.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)

        return dialog
    }

    companion object {
        const val TAG = "InAppPurchaseSuccessDialog"

        @JvmStatic
        fun newInstance(): InAppPurchaseSuccessDialog {
            return InAppPurchaseSuccessDialog()
        }
    }
}
