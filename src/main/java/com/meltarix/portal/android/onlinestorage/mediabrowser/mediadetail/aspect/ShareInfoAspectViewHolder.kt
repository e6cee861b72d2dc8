/*
 * Shows the share state of a resource. The icon and title depend on whether the share has expired
 * and whether it has a PIN, and the subtitle comes from the expiration time, through the injected
 * decider and labels provider. getShareDescription gathers these into a ShareDescription, which
 * update passes to setData along with an edit-share button.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider

/**
 * View holder used to show a resource's share information.
 */
internal class ShareInfoAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val shareLabelsProvider: ShareLabelsProvider
) : AspectViewHolder<Resource>(inflater, parent, clickListener, false) {

    override fun update(resource: Resource) {
        if (resource.isShared) {
            val shareDescription = getShareDescription(resource)
            setData(
                shareDescription.shareExpirationTitle,
                shareDescription.shareExpirationSubtitle,
                shareDescription.shareStatusIcon,
                resources.getString(R.string.cloud_menu_edit_share)
            )
        }
        // Visibility is set after the data in both cases; an unshared resource skips setData, so
        // the hidden row keeps whatever texts an earlier update wrote.
        setVisible(resource.isShared)
    }

    private fun getShareDescription(resource: Resource): ShareDescription {
        val icon = getIcon(resource)
        // Expiry is asked of the decider here and again in getIcon, and both calls pass the same
        // expiration millis.
        val statusTitle = shareLabelsProvider.getShareStatusText(isExpiredShared(resource))
        val expirationSubtitle = shareLabelsProvider.getShareExpirationFullText(resource.shareExpirationDateMillis)
        return ShareDescription(icon, statusTitle, expirationSubtitle)
    }

    private fun getIcon(resource: Resource): Int {
        // Expiry is checked first, so an expired share with a PIN shows the expired icon; a share
        // that is neither expired nor PIN-protected gets the plain share icon.
        return if (isExpiredShared(resource)) {
            R.drawable.cloud_ic_resource_share_expired
        } else if (isPinProtectedShare(resource)) {
            R.drawable.cloud_ic_resource_share_pin
        } else if (isActiveShare(resource)) {
            R.drawable.cloud_ic_resource_share
        } else {
            R.drawable.cloud_ic_resource_share
        }
    }

    private fun isExpiredShared(resource: Resource): Boolean = shareExpirityDecider.isExpired(
        resource.shareExpirationDateMillis
    )

    private fun isActiveShare(resource: Resource): Boolean = !shareExpirityDecider.isExpired(
        resource.shareExpirationDateMillis
    )

    private fun isPinProtectedShare(resource: Resource): Boolean = resource.hasSharePin

    private class ShareDescription(
        @field:DrawableRes @param:DrawableRes val shareStatusIcon: Int,
        val shareExpirationTitle: String,
        val shareExpirationSubtitle: String
    )
}
