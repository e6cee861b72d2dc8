/*
 * A rounded Material card that holds two filter switches and shows itself in a focusable popup at
 * the top-end corner of a parent view. Callers set a listener, call show, and may call setState to
 * sync the switches. Flipping either switch closes the popup and reports the new value. Any close
 * after show reports onDismiss unless it comes through dismiss().
 */
package com.meltarix.portal.trackandtrace.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.meltarix.portal.mail.maillist.databinding.OrderListFilterMenuBinding
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Filter menu shown in a popup window.
 */
class OrderListFilterMenu : MaterialCardView {

    private lateinit var binding: OrderListFilterMenuBinding
    private lateinit var popupWindow: PopupWindow
    private var clickListener: OrderListFilterMenu.ClickListener? = null

    constructor(context: Context) : super(context) {
        // Every constructor ends in initView, so binding and popupWindow exist before any other
        // method runs.
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        binding = OrderListFilterMenuBinding.inflate(LayoutInflater.from(context), this)
        // The popup wraps this card as its content and, through the last argument, is focusable.
        popupWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen.mailListFilterMenuCornerRadius).toFloat())
            .build()
    }

    fun setOnClickListener(clickListener: OrderListFilterMenu.ClickListener) {
        this.clickListener = clickListener
    }

    fun show(parent: View) {
        if (!popupWindow.isShowing) {
            // Posting lets the parent finish its pending work so it is attached and can anchor the
            // popup; the elevation is applied in the same step, once the card sits in the popup.
            parent.post {
                popupWindow.showAtLocation(
                    parent,
                    /*Gravity=*/Gravity.END or Gravity.TOP,
                    /*Popup x=*/0,
                    /*Popup y =*/0
                )
                applyElevation()
            }
        }

        // These listeners are set on every call, even when the popup is already showing, and
        // replace the earlier ones.
        binding.unreadFilterUnreadSwitch.setOnCheckedChangeListener { _, isChecked ->
            popupWindow.dismiss()
            clickListener?.onUnreadToggled(isChecked)
        }

        binding.unreadFilterAttachmentsSwitch.setOnCheckedChangeListener { _, isChecked ->
            popupWindow.dismiss()
            clickListener?.onAttachmentsToggled(isChecked)
        }

        popupWindow.setOnDismissListener {
            clickListener?.onDismiss()
        }
    }

    private fun applyElevation() {
        cardElevation = 16f
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(16, 16, 16, 24)
            layoutParams = it
        } ?: Timber.w("Menu elevation not applied!")
    }

    fun setState(filterUnread: Boolean, filterAttachment: Boolean) {
        binding.unreadFilterUnreadSwitch.isChecked = filterUnread
        binding.unreadFilterAttachmentsSwitch.isChecked = filterAttachment
    }

    fun dismiss() {
        popupWindow.apply {
            // Clearing the listener first keeps onDismiss from firing for a close the caller asked
            // for; the next show sets it again.
            setOnDismissListener(null)
            dismiss()
        }
    }

    interface ClickListener {
        fun onUnreadToggled(isActive: Boolean)
        fun onAttachmentsToggled(isActive: Boolean)
        fun onDismiss()
    }
}
