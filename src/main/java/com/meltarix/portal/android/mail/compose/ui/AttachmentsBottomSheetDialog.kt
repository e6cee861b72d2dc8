/*
 * Bottom sheet that offers phone, gallery and cloud as attachment sources and reports the choice
 * to its hosting activity. A PGP flag from newInstance, together with the account's capabilities,
 * decides whether the cloud row shows and which brand text it uses. Each tap calls the listener,
 * then dismisses; once shown, the sheet is forced fully expanded.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes

/**
 * Needed because the layout is inflated with a null parent further down.
 */
@SuppressLint("InflateParams")
class AttachmentsBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "AttachmentsBottomSheetDialog"
        private const val EXTRA_IS_PGP_ENABLED = "isPgpEnabled"

        /**
         * The flag is kept in the arguments Bundle, so it survives recreation of the fragment.
         */
        fun newInstance(isPgpEnabled: Boolean = false) = AttachmentsBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_PGP_ENABLED, isPgpEnabled)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With no arguments or no stored key, the flag reads as false.
        val isPgpEnabled = arguments?.getBoolean(EXTRA_IS_PGP_ENABLED) ?: false

        // The host activity must implement the listener, or creating the view throws.
        val listener = activity as? AttachmentsBottomSheetDialogListener
            ?: throw IllegalArgumentException("The activity of this view must implement AttachmentsViewListener")

        val view = layoutInflater.inflate(R.layout.compose_bottom_sheet_attachment, null)

        val attachFromPhoneTextView = view.findViewById<TextView>(R.id.attachFromPhoneTextView)
        attachFromPhoneTextView.setOnClickListener {
            listener.onAttachFromPhoneClick()
            this.dismiss()
        }

        val attachFromGalleryTextView = view.findViewById<TextView>(R.id.attachFromGalleryTextView)
        attachFromGalleryTextView.setOnClickListener {
            listener.onAttachFromGalleryClick()
            this.dismiss()
        }

        val attachFromCloudTextView = view.findViewById<TextView>(R.id.attachFromCloudTextView)
        val account = listener.composeModulePlugin.getAccount(listener.accountId)
        // The cloud row appears only for a SmartDrive-capable account with PGP off; a capable
        // account with PGP on still gets GONE.
        if (account.capabilities.isSmartDriveCapable && !isPgpEnabled) {
            attachFromCloudTextView.visibility = View.VISIBLE
            // Every capable account must have one of the brands mapped below, because any other
            // brand throws there.
            val accountBrandStringRes = getSmartDriveBrandAttrRes(account.brand)
            attachFromCloudTextView.setText(resolveAttributeRes(attachFromCloudTextView.context,
                accountBrandStringRes))
        } else {
            attachFromCloudTextView.visibility = View.GONE
        }

        // Set even when the row is GONE, but a gone view receives no clicks.
        attachFromCloudTextView.setOnClickListener {
            listener.onAttachFromCloudClick()
            this.dismiss()
        }

        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetInternal: View = view.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, hiding skips the collapsed state, so the sheet goes straight
            // from expanded to dismissed.
            behavior.skipCollapsed = true
        }

        return view
    }

    @AttrRes
    private fun getSmartDriveBrandAttrRes(accountBrand: AccountBrand): Int {
        return when (accountBrand) {
            // Both GMX brands share one cloud string attribute.
            AccountBrand.GMXCOM, AccountBrand.GMXNET -> R.attr.composeAttachmentAttachmentFromGmxCloudStringRes
            AccountBrand.WEBDE -> R.attr.composeAttachmentAttachmentFromWebDeCloudStringRes
            AccountBrand.MAILCOM -> R.attr.composeAttachmentAttachmentFromMailComCloudStringRes
            else -> throw IllegalArgumentException("$accountBrand is not isSmartDriveCapable")
        }
    }
}
