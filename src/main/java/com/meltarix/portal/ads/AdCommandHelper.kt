package com.meltarix.portal.ads

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * Values the ad requests of the app share.
 */
class AdCommandHelper {

    /**
     * The ad server's id of this app's site ("wi"), the network id the banners are booked for.
     */
    val wi: String
        get() = ComponentProvider.getApplicationComponent().applicationContext.getString(R.string.adition_network_id)
}
