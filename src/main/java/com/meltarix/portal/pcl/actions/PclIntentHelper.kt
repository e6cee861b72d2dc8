/*
 * Turns a PCL link into the PclIntentState that the activity-launching actions copy into their
 * intents. It rejects the call when a required PCL ID is missing.
 */
package com.meltarix.portal.pcl.actions

import android.content.Intent
import android.net.Uri

class PclIntentHelper {
    companion object {

        const val INTENT_INFO_LAYER_ACTION: String = "info.layer.link"

        /**
         *  Creates information that should be used when creating the intent from the pcl
         */
        fun getIntentStateWithCampaignAndParams(
            uri: Uri,
            pclId: String?,
            actionRequirePclId: Boolean
        ): PclIntentState {
            // Only this combination fails. A non-null pclId passes even when it is not required,
            // and a null one passes when it is not required.
            if (actionRequirePclId && pclId == null) {
                throw IllegalArgumentException("PCL ID was required but not set")
            }

            val campaignQueryParam: String? = uri.getQueryParameter("campaign")

            var queryParamNames: Set<String> = uri.queryParameterNames
            // The arguments are positional and follow PclIntentState's constructor order.
            return PclIntentState(
                "do.not.open.tab",
                Intent.FLAG_ACTIVITY_SINGLE_TOP, campaignQueryParam,
                INTENT_INFO_LAYER_ACTION,
                pclId,
                queryParamNames
            )
        }
    }
}
