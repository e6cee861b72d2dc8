/*
 * Binds one inbox advertisement row of the mail list RecyclerView: sender, subject, preview text,
 * read or unread text styles, an advertisement or news label, a contact badge, an optional seal
 * icon and an optional strip of ad images. bind is the entry point; it casts the item, stores it
 * in currentItem, sets the row click, then calls decorateNMAMessage and loadPGAImages. The image
 * strip is laid out by PGAOptions from pgaDisplaySettings, which is computed once per holder, and
 * reuses the DibaPGAView children left from earlier binds. When an opt-out URI exists, a runnable
 * posted to the parent widens the icon's touch area and installs a click listener that reads
 * currentItem at click time.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.DibaPGAView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType

class MailListInboxAdViewHolder(
    private val binding: MailListInboxItemBinding,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val itemClickCallback: ((ShoppingListItemClickType) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last item bound to this holder; the opt-out icon listener reads it when clicked, so after
     * recycling it reports the item now shown.
     */
    private var currentItem: MailListInboxAdItem? = null

    private val context = itemView.context
    private val resources = itemView.resources
    private val contactBadgeSize = resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    /**
     * maxWidthPx is the smaller of a fixed limit and the screen width left after the row's start
     * margin, badge, padding and end margin. For example, with a 1080px screen, 48px margins, a
     * 120px badge and 36px padding, 828px remains; if the fixed limit is 900px, 828px is used.
     */
    private val pgaDisplaySettings = PGAOptions.DisplaySettings(
        minHeightPx = resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_min_height),
        maxHeightPx = resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_max_height),
        maxWidthPx = minOf(
            resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_max_width_sum),
            resources.displayMetrics.widthPixels -
                    resources.getDimensionPixelSize(R.dimen.mail_list_item_margin_start) -
                    resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size) -
                    resources.getDimensionPixelSize(R.dimen.mail_list_item_default_padding) -
                    resources.getDimensionPixelSize(R.dimen.mail_list_item_margin_end)
        ),
        paddingPx = resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_padding)
    )

    fun bind(mailListItem: MailListItem, animationDetails: ContactBadgeAnimationDetails?) {
        // Throws ClassCastException if the adapter passes any other MailListItem subtype.
        val mailListInboxAdItem = mailListItem as MailListInboxAdItem
        val iconUri = mailListInboxAdItem.iconUri
        currentItem = mailListInboxAdItem

        itemView.setOnClickListener {
            // EMAIL_AD rows shown by an adapter other than MailListAdapter go to
            // itemClickCallback; if that callback is null the click does nothing. All other rows
            // use absoluteAdapterPosition, which counts the position across concatenated adapters.
            if (mailListInboxAdItem.mailType == MessageType.EMAIL_AD.text && bindingAdapter !is MailListAdapter) {
                itemClickCallback?.invoke(ShoppingListItemClickType.OrderInboxAdClick(mailListItem = mailListItem))
            } else {
                mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition)
            }
        }

        binding.apply {
            txtSubject.text = mailListInboxAdItem.subject
            txtMessage.text = mailListInboxAdItem.previewText
            txtMessage.isVisible = mailListInboxAdItem.previewText.isNotEmpty()

            // Resets click state left from a previous binding; decorateNMAMessage enables the icon
            // again when the item has an opt-out URI.
            iconNMAImageView.isClickable = false
            contactBadge.setOnClickListener(null)

            decorateNMAMessage(mailListInboxAdItem, animationDetails)

            // The seal is shown only when there is an icon URI and no avatar URI; Uri.decode
            // undoes percent-encoding before Glide loads it.
            if (!TextUtils.isEmpty(iconUri) && TextUtils.isEmpty(mailListInboxAdItem.avatarIconUri)) {
                trustedSeal.visibility = View.VISIBLE
                Glide.with(context)
                    .load(Uri.decode(iconUri))
                    .fitCenter()
                    .dontAnimate()
                    .into(trustedSeal)
            } else {
                trustedSeal.visibility = View.GONE
            }

            loadPGAImages(mailListInboxAdItem)
        }
    }

    private fun decorateNMAMessage(
        mailListItem: MailListInboxAdItem,
        animationDetails: ContactBadgeAnimationDetails?,
    ) {
        val isUnread = !mailListItem.isRead
        binding.apply {
            decorateReadUnreadStatus(isUnread)
            txtFrom.visibility = View.VISIBLE
            txtFrom.text = mailListItem.sender

            // Reported on every bind, including rebinds of the same item after scrolling.
            mailListItemActions.inboxAdDisplayed(mailListItem)

            if (MessageType.isInboxAd(mailListItem.mailType)) {
                txtDate.setText(R.string.advertisement_label)
            } else {
                txtDate.setText(R.string.news_label)
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the icon.
            if (TextUtils.isEmpty(mailListItem.optOutUri)) {
                iconNMAImageView.visibility = View.GONE
            } else {
                iconNMAImageView.visibility = View.VISIBLE
                iconNMAImageView.isClickable = true
                expandTrustedBrandTouchArea()
            }

            decorateContactBadge(mailListItem)
            contactBadge.visibility = View.VISIBLE
            // The badge flip is only set when animation details are given; otherwise it keeps
            // whatever state the recycled view had.
            animationDetails?.run {
                contactBadge.decideFlip(false, isShowingRear, shouldAnimate)
            }
        }
    }

    private fun decorateReadUnreadStatus(isUnread: Boolean) {
        with(binding) {
            if (isUnread) {
                txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
                txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
                txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
                txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
            } else {
                txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
                txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
                txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
            }
        }
    }

    /**
     * Posting defers the work until after layout, when the icon's hit rectangle has real bounds;
     * at bind time the view may not be laid out yet.
     */
    private fun expandTrustedBrandTouchArea() {
        (binding.iconNMAImageView.parent as? View)?.let {
            it.post(
                TouchAreaDelegatorRunnable(context, it)
            )
        }
    }

    /**
     * The letter drawable is both placeholder and error image, so it shows while loading and stays
     * if the load fails; override decodes to a square of the badge size.
     */
    private fun loadPictureToContactBadge(uri: String, errorDrawable: Drawable) {
        Glide.with(context)
            .load(uri)
            .override(contactBadgeSize, contactBadgeSize)
            .dontAnimate()
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(binding.contactBadge.frontImage)
    }

    private fun decorateContactBadge(mail: MailListInboxAdItem) {
        val avatarIconUri = mail.avatarIconUri
        // Reads the theme's colorSurface for the letter drawable, falling back to black when the
        // theme does not define it.
        val colorSurface = context.theme
            .obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorSurface))
            .getColor(0, Color.BLACK)

        loadPictureToContactBadge(avatarIconUri, contactBadgeHelper.generateCharacterDrawable(
            mail.sender, mail.contactColor, colorSurface, contactBadgeSize
        ))
    }

    /**
     * Set image for view if diba image exists.
     */
    private fun loadPGAImages(mailListItem: MailListInboxAdItem) {
        // The template decides which of the two image views is visible; an unmatched template
        // leaves both as they were.
        val options = PGAOptions.fromImageList(mailListItem.images, pgaDisplaySettings)
        when (options.template) {
            PGAOptions.Template.TextOnly -> {
                binding.squarePgaImage.isVisible = false
                binding.pgaContainer.isVisible = false
            }
            PGAOptions.Template.SquareImage -> {
                binding.squarePgaImage.isVisible = true
                // first() throws NoSuchElementException on an empty list, so this branch needs at
                // least one image.
                loadToView(options.images.first(), binding.squarePgaImage, 0, mailListItem)

                binding.pgaContainer.isVisible = false
            }
            PGAOptions.Template.MultiImage -> {
                binding.squarePgaImage.isVisible = false
                binding.pgaContainer.isVisible = true

                updatePGAImages(binding.pgaContainer, options, mailListItem)
            }
            else -> {}
        }
    }

    private fun updatePGAImages(container: LinearLayout, options: PGAOptions, mailListItem: MailListInboxAdItem) {
        // Walks the larger of the image count and the child count, reusing children, adding
        // missing ones and removing extras. For example, with 2 images and 4 children, i=0 and 1
        // load images, then i=2 and i=3 both remove index 2, leaving 2 children.
        for (i in 0 until maxOf(options.images.size, container.childCount)) {
            if (i < options.images.size) {
                val diba = if (i < container.childCount) {
                    // Assumes the container holds only DibaPGAView children.
                    container[i] as DibaPGAView
                } else {
                    DibaPGAView(container.context).also {
                        it.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the first image has no start margin, so 3 images get margins 0,
                            // padding, padding. A reused child keeps the margin it was created
                            // with, which matches because its index is unchanged.
                            marginStart = if (i == 0) 0 else pgaDisplaySettings.paddingPx
                        }
                        container.addView(it)
                    }
                }

                loadToView(options.images[i], diba, i, mailListItem)
            } else {
                // surplus views shift down after each removal, so always drop the first one past the images
                container.removeViewAt(options.images.size)
            }
        }
    }

    private fun loadToView(
        scaledImage: PGAOptions.ScaledInboxAdImage,
        view: DibaPGAView,
        imagePosition: Int,
        mailListItem: MailListItem
    ) {
        // Loads at the size PGAOptions scaled, not the image's own size.
        view.loadImage(
            imageUrl = scaledImage.image.imageUrl,
            width = scaledImage.size.widthPx,
            height = scaledImage.size.heightPx
        )

        // Only images with a click URL get a listener; a recycled view whose new image has no
        // click URL has its previous listener cleared.
        if (scaledImage.image.clickUrl.isNotEmpty()) {
            view.setOnClickListener {
                mailListItemActions.onAdImageClicked(mailListItem, scaledImage.image, imagePosition)
            }
        } else {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    /**
     * Position is the layout position; the selection key is the item id from MailListAdapter's
     * current list, or -1 when the holder has no bound adapter. Any other adapter type fails the
     * cast.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = layoutPosition
            override fun getSelectionKey(): Long? {
                return if (bindingAdapter != null) {
                    (bindingAdapter as MailListAdapter).currentList[layoutPosition].id
                } else -1L
            }
        }

    private inner class TouchAreaDelegatorRunnable(
        private val context: Context,
        private val parentView: View
    ) : Runnable {
        override fun run() {
            val opRect = Rect()
            binding.iconNMAImageView.getHitRect(opRect)
            // 20dp is converted to pixels for the current screen density.
            val padding = DeviceUtils.dpToPx(context, 20f) // added 20dp touch area
            // The top is pulled to the parent's top edge, while the sides and bottom grow by the
            // padding. For example, a hit rect of (100, 30, 148, 78) with 60px padding becomes
            // (40, 0, 208, 138).
            opRect.top = 0
            opRect.right = opRect.right + padding
            opRect.left = opRect.left - padding
            opRect.bottom = opRect.bottom + padding
            val touchDelegate = TouchDelegate(opRect, binding.iconNMAImageView)
            // A view holds one TouchDelegate, so this replaces any set by an earlier bind.
            parentView.touchDelegate = touchDelegate
            binding.iconNMAImageView.setOnClickListener {
                // currentItem is read when the icon is clicked, not when the runnable was posted,
                // so the click goes to the item now bound.
                mailListItemActions.inboxAdTrustedBrandClicked(currentItem!!)
            }
        }
    }
}
