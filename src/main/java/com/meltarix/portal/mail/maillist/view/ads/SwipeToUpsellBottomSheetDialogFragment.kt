package com.meltarix.portal.mail.maillist.view.ads

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import de.web.mobile.android.mail.R

/**
 * The upsell offered after inbox ads were swiped away: a title, a text and the button that opens
 * the purchase. It reports being shown, its action, a cancel (back or swipe down) and its
 * dismissal to the parent fragment, which must be a SwipeToUpsellBottomSheetDialogFragmentListener.
 */
class SwipeToUpsellBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val listener: SwipeToUpsellBottomSheetDialogFragmentListener?
        get() = parentFragment as? SwipeToUpsellBottomSheetDialogFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.swipe2upsell_title) })
            addView(TextView(context).apply { setText(R.string.swipe2upsell_body) })
            addView(MaterialButton(context).apply {
                setText(R.string.swipe2upsell_action)
                setOnClickListener {
                    listener?.onSwipeToUpsellBottomSheetAction()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown once per new sheet; a sheet restored after rotation is not counted again.
        if (savedInstanceState == null) {
            listener?.onSwipeToUpsellBottomSheetView()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSwipeToUpsellBottomSheetUserCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSwipeToUpsellBottomSheetDismiss()
    }

    companion object {
        private const val PADDING_DP = 24

        fun newInstance(): SwipeToUpsellBottomSheetDialogFragment = SwipeToUpsellBottomSheetDialogFragment()
    }
}
