/*
 * Binds Criteo native inbox ads into a mail list row. bind records the item by uuid, then asks the
 * item's CriteoInboxAdLoader for a cached ad. A cached ad for a real item is rendered into the
 * root container and gets its layout state and max height; with no cached ad, loadAd is called
 * with this holder as click tracker. Placeholders collapse the row to zero height. Clicks return
 * through trackAdClicked, which maps the uuid back to its item, and disposeResources drops the
 * view and action references.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.InboxAdClickTracker
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListCriteoNativeInboxItemBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.utils.setMaxHeightOnPreDraw
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The superclass call asserts the view is non-null; it is also held in a nullable field so that
 * disposeResources can release it.
 */
class CriteoInboxAdViewHolder(
    criteoAdView: View?,
    private var mailListItemActions: MailListItemActions?,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val trackItemClick: suspend (MailListItem) -> Unit
) : RecyclerView.ViewHolder(criteoAdView!!), InboxAdClickTracker, DisposableInboxAd {

    private var nativeView: View? = null
    private var criteoAdView: View? = criteoAdView
    /**
     * Keyed by uuid because click callbacks carry only the uuid; entries are overwritten on rebind
     * but never removed.
     */
    private val criteoMailListItemMap = HashMap<String, MailListItem>()
    private var nativeAdContainer: ConstraintLayout? =
        criteoAdView?.findViewById<ConstraintLayout>(R.id.root_view)

    /**
     * A null item is ignored, and any type other than the two Criteo ad types throws
     * IllegalArgumentException.
     */
    fun bind(mail: MailListItem?) {
        mail?.let {
            val (uuid, adUnitId, showVisuals) = when (it) {
                is MailListCriteoInboxAdItem -> Triple(it.uuid, it.adUnitId, it.showVisuals)
                is MailListCriteoInboxAdItemPlaceholder -> {
                    // The row is collapsed before anything else, so a placeholder takes no space.
                    hideView()
                    Triple(it.uuid, it.adUnitId, it.showVisuals)
                }
                else -> throw IllegalArgumentException("The type of mail list time is incorrect")
            }

            criteoMailListItemMap[uuid] = it

            val criteoInboxAdLoader = it.getCriteoInboxAdLoader()
            val cachedAdLoader = criteoInboxAdLoader.getCached(uuid)

            // a missing cached ad, or a failed height adjustment, falls back to loading the ad
            cachedAdLoader?.let { cached ->
                if (it is MailListCriteoInboxAdItem) {
                    Timber.d("Criteo ad cached and ready to be shown")

                    // set view's height to be visible
                    showView()

                    // Display is reported only once the ad's product media has loaded, not when
                    // the view is attached.
                    criteoInboxAdLoader.addProductMediaLoadedListener(uuid) {
                        mailListItemActions?.inboxAdDisplayed(mail)
                    }

                    // take created nativeAdView and use it on adapter
                    nativeAdContainer?.context?.let { context ->
                        nativeView = cached.createNativeRenderedView(
                            context,
                            nativeAdContainer
                        )

                        Timber.d("new native view: ${nativeView?.id}")

                        // Clearing first stops a recycled holder from showing the previous ad's
                        // view beside the new one.
                        nativeAdContainer?.removeAllViews()
                        nativeAdContainer?.addView(nativeView)
                    }

                    setupPGA(showVisuals)
                    // The let block takes this call's value, which is null once disposeResources
                    // has cleared criteoAdView, so the elvis below then also calls loadAd.
                    adjustViewMaxHeight()
                } else {
                    Timber.d("Criteo ad cached but placeholder is still shown")
                }
            } ?: criteoInboxAdLoader.loadAd(
                uuid = uuid,
                adUnitId = adUnitId,
                inboxAdClickTracker = this
            )
        }
    }

    private fun showView() = criteoAdView?.layoutParams?.apply {
        this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    }

    private fun hideView() = criteoAdView?.layoutParams?.apply {
        this.height = 0
    }

    private fun adjustViewMaxHeight() = criteoAdView?.also {
        it.setMaxHeightOnPreDraw(
            it.resources.getDimensionPixelSize(
                R.dimen.mail_list_item_piba_max_height
            )
        )
    }

    private fun MailListItem.getCriteoInboxAdLoader(): CriteoInboxAdLoader = when (this) {
        is MailListCriteoInboxAdItem -> criteoInboxAdLoader
        is MailListCriteoInboxAdItemPlaceholder -> criteoInboxAdLoader
        else -> throw IllegalArgumentException("The type of mail list time is incorrect")
    }

    private fun setupPGA(showVisuals: Boolean) {
        criteoAdView?.let { MailListCriteoNativeInboxItemBinding.bind(it) }?.let {
            val tagValueToImageId = it.mediaImage.children
                .firstOrNull { child ->
                    child is ImageView && (child.tag as? String)?.toFloatOrNull() != null
                }
                ?.let { child -> (child.tag as String).toFloat() }

            // The state comes from the first child ImageView whose tag parses as a float. With
            // visuals off it is no_image; a tag of 1.0 gives square_image, 0.5 gives no_image, and
            // 1.5 or no such child gives rectangle_image.
            val mediaImageLayoutId = if (showVisuals.not()) {
                R.id.no_image
            } else if (tagValueToImageId != null && tagValueToImageId <= 1.0f) {
                if (tagValueToImageId == 1.0f) R.id.square_image else R.id.no_image
            } else {
                R.id.rectangle_image
            }

            it.motionLayout.jumpToState(mediaImageLayoutId)
        }
    }

    override suspend fun trackAdClicked(uuid: String) {
        // A uuid that was never bound by this holder is ignored.
        withContext(backgroundDispatcher) {
            criteoMailListItemMap[uuid]?.let { trackItemClick.invoke(it) }
        }
    }

    override fun disposeResources() {
        nativeAdContainer = null
        mailListItemActions = null
        criteoAdView = null
    }
}
