/*
 * Binds a Google native ad into a mail-list row, or starts loading one when none is cached. bind
 * takes the uuid, ad unit id and showVisuals flag from either an ad item or a placeholder item,
 * collapses the row to zero height for placeholders, then asks the item's loader for a cached
 * NativeAd by uuid. When a real ad item finds a cached ad that differs from currentAd, the holder
 * fills headline, body, advertiser, icon and media, hands the ad to the NativeAdView, expands the
 * row and reports the display. Without a cached ad it starts a load whose click callback forwards
 * clicks to the item actions. disposeResources destroys the NativeAdView.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.R.attr
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.InboxAdClickTracker
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import com.meltarix.portal.mail.maillist.view.utils.setMaxHeightOnPreDraw
import timber.log.Timber

/**
 * ViewHolder for Google Smadi Ads.
 *
 * @property nativeAdView The [NativeAdView] that will be filled
 */
class GoogleInboxAdViewHolder(
    private val nativeAdView: NativeAdView,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListItemActions: MailListItemActions
) : RecyclerView.ViewHolder(nativeAdView), DisposableInboxAd {

    /**
     * Last ad applied to the views; a rebind with the same instance skips refilling, and a
     * placeholder resets it to null so the next real ad is always applied.
     */
    private var currentAd: NativeAd? = null

    private val motionLayout: MotionLayout = nativeAdView.findViewById(R.id.root_view)
    private val mediaViewLayout: MediaView = nativeAdView.findViewById(R.id.media_view)
    private val contactBadge: ContactBadge = nativeAdView.findViewById(R.id.contact_badge)

    private val imageCornerRadius: Int

    private val mediaImageView: ImageView
    private val contactBadgeSize: Int

    init {
        // Registering these text views lets the NativeAdView tie them to the ad's headline, body
        // and advertiser assets once setNativeAd is called.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.txt_ad_subject)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.txt_ad_body)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.txt_ad_from)

        val resources = itemView.resources
        imageCornerRadius = resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)

        // The starting layout state; handleMediaContent switches to the state that fits each ad's
        // media.
        motionLayout.jumpToState(R.id.rectangle_image)
        mediaImageView = nativeAdView.findViewById(R.id.media_image)
        contactBadgeSize = resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    }

    override fun disposeResources() {
        nativeAdView.destroy()
    }

    /**
     * A null item returns with the views unchanged.
     */
    fun bind(mailListItem: MailListItem?) {
        Timber.d("Bind Google Ad")
        if (mailListItem == null) {
            return
        }

        // Only these two item types are accepted; any other MailListItem throws
        // IllegalArgumentException. The third value is the item's showVisuals flag, named tracking
        // here, and it only decides whether media is shown.
        val (uuid, adUnitId, tracking) = if (mailListItem is MailListGoogleInboxAdItem) {
            Triple(mailListItem.uuid, mailListItem.adUnitId, mailListItem.showVisuals)
        } else if (mailListItem is MailListGoogleInboxAdItemPlaceholder) {
            Triple(mailListItem.uuid, mailListItem.adUnitId, mailListItem.showVisuals)
        } else {
            throw IllegalArgumentException("The type of mail list time is incorrect")
        }

        // Height 0 hides the row, and clearing currentAd makes sure the later real ad item passes
        // the inequality check below and fills the views.
        if (mailListItem is MailListGoogleInboxAdItemPlaceholder) {
            hideView()
            currentAd = null
        }

        val adLoader = getGoogleInboxAdLoader(mailListItem)

        // A cache hit never starts a new load, even when the views are left as they are.
        val loadedInstance = adLoader.getCached(uuid)
        if (loadedInstance != null) {
            // A placeholder that finds a cached ad stays collapsed, so only real ad items fill and
            // show the views.
            if (currentAd != loadedInstance && mailListItem is MailListGoogleInboxAdItem) {
                currentAd = loadedInstance
                Timber.d("New Google Ad: $loadedInstance")

                nativeAdView.also { adView ->
                    (adView.headlineView as TextView).text = loadedInstance.headline

                    handleBody(loadedInstance)
                    handleAdvertiser(loadedInstance)
                    handleIcon(loadedInstance)
                    handleMediaContent(tracking, loadedInstance)

                    // Called after the asset views are filled and the icon and media views are
                    // assigned, so the ad sees the final view set.
                    adView.setNativeAd(loadedInstance)

                    // WRAP_CONTENT first undoes hideView's zero height, then the maximum height
                    // cap is applied.
                    showView()
                    adjustViewMaxHeight()

                    // Reported only when a new ad instance is applied, not on every rebind.
                    mailListItemActions.inboxAdDisplayed(mailListItem)
                }
            } else {
                Timber.d("Still showing Google placeholder")
            }
            return
        }

        // Loads by uuid and ad unit id; a click reports the holder's absoluteAdapterPosition as it
        // is when the click happens, not when the ad was bound.
        adLoader.loadAd(
            uuid,
            adUnitId,
            object : InboxAdClickTracker {
                override suspend fun trackAdClicked(trackingUuid: String) {
                    mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition)

                    Timber.d("Google Ad clicked: $trackingUuid")
                }
            }
        )
    }

    /**
     * Same type rule as bind: anything other than the two ad item types throws.
     */
    private fun getGoogleInboxAdLoader(item: MailListItem?): GoogleInboxAdLoader {
        return if (item is MailListGoogleInboxAdItem) {
            item.googleInboxAdLoader
        } else if (item is MailListGoogleInboxAdItemPlaceholder) {
            item.googleInboxAdLoader
        } else {
            throw IllegalArgumentException("The type of mail list time is incorrect")
        }
    }

    private fun handleIcon(nativeAd: NativeAd) {
        // The advertiser name, or the literal "Google" when it is null, keys both the badge colour
        // and the character drawable.
        val emailAddressForBadge = nativeAd.advertiser ?: "Google"

        val contactBadgeBackgroundColor = contactBadgeHelper.generateContactColor(emailAddressForBadge)
        val contactBadgePlaceholderDrawable = with(contactBadgeHelper) {
            // The theme's colorSurface is the card background for the character drawable, with
            // Color.RED used when the attribute can't be resolved.
            val attributesArray = nativeAdView.context.theme.obtainStyledAttributes(
                    intArrayOf(attr.colorSurface)
            )
            val cardBackgroundColor = attributesArray.getColor(0, Color.RED)

            generateCharacterDrawable(
                    emailAddressForBadge,
                    contactBadgeBackgroundColor,
                    cardBackgroundColor,
                    contactBadgeSize
            )
        }

        // With an icon, the badge's front image is registered as the icon view once, and Glide
        // loads the icon's uri, or its drawable when the uri is null, showing the character
        // drawable while loading and on error. Without an icon, the icon view is unregistered and
        // the badge shows the character drawable directly.
        if (nativeAd.icon != null) {
            if (nativeAdView.iconView == null) {
                nativeAdView.iconView = contactBadge.frontImage
            }

            val iconLayers: Any? = nativeAd.icon?.uri ?: nativeAd.icon?.drawable
            Glide.with(nativeAdView.context).load(iconLayers)
                    .placeholder(contactBadgePlaceholderDrawable)
                    .error(contactBadgePlaceholderDrawable)
                    .into(nativeAdView.iconView as ImageView)
        } else {
            nativeAdView.iconView = null
            contactBadge.setFrontImageDrawable(contactBadgePlaceholderDrawable)
        }
    }

    private fun handleMediaContent(showVisuals: Boolean, unifiedNativeAd: NativeAd) {
        val mediaContent = unifiedNativeAd.mediaContent
        val mainImage = mediaContent?.mainImage
        // Media needs visuals allowed, a main image and an aspect ratio of at least 1. For
        // example, 1.5 gives rectangle_image, exactly 1.0 gives square_image, and 0.8 falls to
        // no_image with the media view unregistered.
        if (showVisuals && mediaContent != null && mainImage != null && mediaContent.aspectRatio >= 1) {
            if (nativeAdView.mediaView == null) {
                nativeAdView.mediaView = mediaViewLayout
            }

            motionLayout.jumpToState(
                    if (mediaContent.aspectRatio == 1f) R.id.square_image else R.id.rectangle_image
            )

            // The main image goes into mediaImageView with rounded corners rather than through the
            // MediaView itself.
            Glide.with(mediaImageView.context).load(mainImage)
                    .transform(RoundedCorners(imageCornerRadius))
                    .placeholder(R.drawable.smadi_image_placeholder).into(mediaImageView)
        } else {
            nativeAdView.mediaView = null
            motionLayout.jumpToState(R.id.no_image)
        }
    }

    private fun handleAdvertiser(unifiedNativeAd: NativeAd) {
        // INVISIBLE rather than GONE keeps the row's layout stable when the advertiser is missing.
        if (unifiedNativeAd.advertiser != null) {
            (nativeAdView.advertiserView as TextView).text = unifiedNativeAd.advertiser
            nativeAdView.advertiserView?.visibility = View.VISIBLE
        } else {
            nativeAdView.advertiserView?.visibility = View.INVISIBLE
        }
    }

    private fun handleBody(unifiedNativeAd: NativeAd) {
        // As with the advertiser, a missing body is hidden but keeps its space.
        if (unifiedNativeAd.body != null) {
            (nativeAdView.bodyView as TextView).text = unifiedNativeAd.body
            nativeAdView.bodyView?.visibility = View.VISIBLE
        } else {
            nativeAdView.bodyView?.visibility = View.INVISIBLE
        }
    }

    private fun showView() {
        motionLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    private fun adjustViewMaxHeight() {
        motionLayout.run {
            // Caps the row's height at this dimension so an ad with tall content can't grow beyond
            // it.
            val maxHeight = resources.getDimensionPixelSize(R.dimen.mail_list_item_piba_max_height)
            setMaxHeightOnPreDraw(maxHeight)
        }
    }

    private fun hideView() {
        motionLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = 0 }
    }
}
