/*
 * A card view that holds the filter switches and shows itself inside a wrap-content PopupWindow
 * anchored at the top-end of a parent view. Callers set the switch states with setState and then
 * call show, which opens the popup and connects each switch to a ClickListener. Toggling any
 * switch closes the popup and reports the new checked value. setState changes isChecked, which
 * fires any listeners a previous show installed, so calling it after show closes the popup and
 * reports the change.
 */
package com.meltarix.portal.mail.maillist.ui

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
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFilterMenuBinding
import timber.log.Timber

class MailListFilterMenu : MaterialCardView {

    private lateinit var popupWindow: PopupWindow
    private lateinit var binding: MailListFilterMenuBinding

    constructor (context: Context) : super(context) {
        initView()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        binding = MailListFilterMenuBinding.inflate(LayoutInflater.from(context), this)
        // The popup's content is this card itself, and it is created focusable.
        popupWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val shapeAppearance = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen.mailListFilterMenuCornerRadius).toFloat())
            .build()
        setShapeAppearanceModel(shapeAppearance)
    }

    fun show(parent: View, clickListener: ClickListener) {
        // Repeated calls do not show the popup again, but the listeners below are bound again on
        // every call, so the latest ClickListener replaces earlier ones.
        if (!popupWindow.isShowing) {
            // Posting waits until the parent can supply a window token, because showing before
            // then throws.
            parent.post {
                popupWindow.showAtLocation(parent, Gravity.TOP or Gravity.END, 0, 0)
                // The card only gets layout params from the popup's container once it has been
                // shown, so margins cannot be applied earlier.
                applyElevation()
            }
        }
        // The popup is closed before the callback runs, so the dismiss listener can fire as well.
        binding.unreadFilterUnreadSwitch.setOnCheckedChangeListener { _, isChecked ->
            popupWindow.dismiss()
            clickListener.onUnreadToggled(isChecked)
        }
        binding.unreadFilterAttachmentsSwitch.setOnCheckedChangeListener { _, isChecked ->
            popupWindow.dismiss()
            clickListener.onAttachmentsToggled(isChecked)
        }
        binding.unreadFilterFavouritesSwitch.setOnCheckedChangeListener { _, isChecked ->
            popupWindow.dismiss()
            clickListener.onFavouritesToggled(isChecked)
        }
        popupWindow.setOnDismissListener {
            clickListener.onDismiss()
        }
    }

    private fun applyElevation() {
        // Elevation and margins are raw pixel values, not dp.
        cardElevation = 16f
        val defaultPadding = 16
        val topPadding = defaultPadding
        val bottomPadding = 24

        val params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(defaultPadding, topPadding, defaultPadding, bottomPadding)
            layoutParams = params
        } else {
            Timber.w("Menu elevation not applied!")
        }
    }

    fun setState(
        filterUnread: Boolean,
        filterAttachment: Boolean,
        filterFavorites: Boolean,
        isFavouritesFolder: Boolean
    ) {
        binding.unreadFilterUnreadSwitch.isChecked = filterUnread
        binding.unreadFilterAttachmentsSwitch.isChecked = filterAttachment
        binding.unreadFilterFavouritesSwitch.isChecked = filterFavorites
        // The favourites switch is hidden inside the favourites folder, but its checked state is
        // still set.
        binding.unreadFilterFavouritesSwitch.visibility =
            if (isFavouritesFolder) View.GONE else View.VISIBLE
    }

    fun dismiss() {
        // Clearing the listener keeps a programmatic close from reaching onDismiss, until the next
        // show installs it again.
        popupWindow.setOnDismissListener(null)
        popupWindow.dismiss()
    }

    interface ClickListener {
        fun onUnreadToggled(isActive: Boolean)
        fun onAttachmentsToggled(isActive: Boolean)
        fun onFavouritesToggled(isActive: Boolean)
        fun onDismiss()
    }
}
