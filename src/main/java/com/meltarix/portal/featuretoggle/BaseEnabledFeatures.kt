/*
 * Supplies the default set of feature enum constants, nine entries, as a new mutable list built on
 * each call.
 */
package com.meltarix.portal.featuretoggle

abstract class BaseEnabledFeatures {
    /**
     * Open, so a subclass can call this, then add or remove entries before returning its own list.
     */
    open fun getFeatures() : List<FeatureEnum> {
        // add features here
        val features = mutableListOf(
            FeatureEnum.SENTRY_CRASHTRACKING,
            FeatureEnum.SMART_INBOX_SETUP,
            FeatureEnum.ATTACHMENT_PREVIEW,
            FeatureEnum.APP_MON,
            FeatureEnum.PERMISSION_PLAY_OUT,
            FeatureEnum.PDF_PREVIEW,
            FeatureEnum.MAIL_SYNC_ERROR_TRACKING,
            FeatureEnum.FORCE_APP_UPDATE,
            FeatureEnum.TRAFFIC_CONTROL
        )

        return features
    }
}
