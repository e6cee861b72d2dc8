/*
 * Builds the app's feature list by taking the base class's list and appending app-specific
 * entries. FeatureManager's hasFeature checks membership in such a list, and a listed feature
 * still needs its config or override flag to count as enabled.
 */
package com.meltarix.portal.featuretoggle;

import java.util.List;

/**
 * App specific list of features, extending the list provided by the super class.
 * Use the feature toggles to disable them if needed.
 */
public class EnabledFeatures extends BaseEnabledFeatures {

    @Override
    public List<FeatureEnum> getFeatures() {
        // The base list is appended to in place, so super.getFeatures() must return a modifiable
        // list, or add throws UnsupportedOperationException. An entry already in the base list
        // would appear twice, which contains() checks ignore.
        List<FeatureEnum> features = super.getFeatures();

        // Each constant appended below has a matching Feature registered in FeatureProvider, so
        // FeatureManager finds a non-null Feature for it.
        features.add(FeatureEnum.TNT_SMART_VIEW);
        features.add(FeatureEnum.TNT_MY_ORDERS);
        features.add(FeatureEnum.TNT_PARCEL_TRACKING);
        features.add(FeatureEnum.SMART_INBOX_WIZARD);
        features.add(FeatureEnum.SMART_INBOX_WIZARD_DRAWER_ENTRY);
        features.add(FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART);

        features.add(FeatureEnum.NEWSLETTER_SMART_VIEW);
        features.add(FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER);
        features.add(FeatureEnum.NEWSLETTER_CATEGORY);
        features.add(FeatureEnum.GENERAL_CATEGORY);
        features.add(FeatureEnum.SOCIAL_MEDIA_CATEGORY);

        features.add(FeatureEnum.GOOGLE_INBOX_AD);
        features.add(FeatureEnum.SWIPE_2_UPSELL);

        features.add(FeatureEnum.POST_AVISE);

        features.add(FeatureEnum.HIGHLIGHT_MODULE);
        features.add(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);

        features.add(FeatureEnum.SCREEN_TIME_ANALYTICS);
        features.add(FeatureEnum.IAP_UPSELLING);

        features.add(FeatureEnum.CRITEO_INBOX_AD);
        features.add(FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING);
        features.add(FeatureEnum.NET_ID);

        features.add(FeatureEnum.SMART_ACTIONS);
        features.add(FeatureEnum.ONE_INBOX);

        features.add(FeatureEnum.WEB_LOGIN);
        features.add(FeatureEnum.WEB_RELOGIN);

        features.add(FeatureEnum.LOGIN_VERIFICATION);
        features.add(FeatureEnum.LOGIN_VERIFICATION_PROMPT);

        return features;
    }
}
