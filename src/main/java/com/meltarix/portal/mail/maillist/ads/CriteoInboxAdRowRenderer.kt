/*
 * Criteo native renderer for an inbox-row ad: createNativeView inflates the row layout, and
 * renderNativeView binds an ad into such a view, filling sender line, title, description,
 * advertiser logo and, when the image view is visible, product media.
 */
package com.meltarix.portal.mail.maillist.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeRenderer
import com.criteo.publisher.advancednative.RendererHelper
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListCriteoNativeInboxItemBinding

class CriteoInboxAdRowRenderer internal constructor() : CriteoNativeRenderer {
    override fun createNativeView(context: Context, parent: ViewGroup?): View {
        // attachToRoot is false: parent only supplies layout params and the view is returned
        // unattached.
        return LayoutInflater.from(context).inflate(
            R.layout.mail_list_criteo_native_inbox_item, parent, false
        )
    }

    override fun renderNativeView(
        rendererHelper: RendererHelper,
        nativeView: View,
        nativeAd: CriteoNativeAd
    ) {
        // Falls back to the advertiser description when the domain is empty; for example an empty
        // domain with description "Shoes" puts "Shoes" in the sender line.
        val domain = nativeAd.advertiserDomain.ifEmpty { nativeAd.advertiserDescription }
        MailListCriteoNativeInboxItemBinding.bind(nativeView).apply {
            txtAdFrom.text = domain
            txtAdSubject.text = nativeAd.title
            txtAdBody.text = nativeAd.description
            rendererHelper.setMediaInView(nativeAd.advertiserLogoMedia, contactBadge)

            // Product media is set only if mediaImage is already visible in the layout; a hidden
            // image view is left untouched.
            if (mediaImage.isVisible) {
                rendererHelper.setMediaInView(nativeAd.productMedia, mediaImage)
            }
        }
    }
}
