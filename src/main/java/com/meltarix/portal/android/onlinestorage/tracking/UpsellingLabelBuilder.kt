/*
 * Builds an upselling label by joining an optional campaign part and a media-code part, read from
 * string resources, with "&".
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.R

class UpsellingLabelBuilder(
        val context: Context,
        val upsellingConfig: UpsellingConfig) {

    /**
     * Builds label for Upselling requests according to following rules:
     * campaign={{campaign}}&mc={{media code}}
     */
    @JvmOverloads
    fun build(campaign: String?, includeMediaCode: Boolean = !upsellingConfig.isUsingOttUpselling()): String {
        // By default, the media code is left out only when the config reports OTT upselling.
        val mediaCodePart = "mc=${context.getString(R.string.iap_media_code)}".takeIf { includeMediaCode }
        // A null or empty campaign drops this part entirely.
        val campaignPart = "campaign=$campaign".takeIf { !campaign.isNullOrEmpty() }

        // The campaign part always comes first: campaign "spring" with the media code gives
        // "campaign=spring&mc=" followed by the code, and no parts at all give an empty label.
        return listOfNotNull(campaignPart, mediaCodePart).joinToString("&")
    }
}
