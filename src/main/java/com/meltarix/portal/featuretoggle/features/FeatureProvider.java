/*
 * Registers one Feature object per FeatureEnum and returns them by key to callers such as
 * FeatureManager. The constructor creates every Feature up front from the config blocks,
 * preferences and brand matchers passed in. Several features are built on the same block object,
 * for example smartInboxConfigBlock or featuresConfigBlock. After construction the map is only
 * read. The @Reusable scope lets Dagger reuse an instance but does not promise a single one, so
 * separate instances may exist, each with its own Feature objects.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Map;

@Reusable
public class FeatureProvider {

    /**
     * Holds one entry per key and is written only in the constructor, so a key not registered
     * there stays absent for the object's lifetime.
     */
    private final Map<FeatureEnum, Feature> featureMap = new HashMap<>();

    /**
     * The dependencies are used only to build the Feature objects below, and none is stored in a
     * field of this class.
     */
    public FeatureProvider(Context context,
                           CrashTrackingConfigBlock crashTrackingConfigBlock,
                           SmartInboxConfigBlock smartInboxConfigBlock,
                           SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher,
                           OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
                           FeaturesConfigBlock featuresConfigBlock,
                           AdvertisementConfigBlock advertisementConfigBlock,
                           Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
                           Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences,
                           AppMonConfigBlock appMonConfigBlock,
                           PermissionPlayOutConfigBlock permissionPlayOutConfigBlock,
                           PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
                           AnalyticsConfigBlock analyticsConfigBlock,
                           OneInboxPreferences oneInboxPreferences,
                           WebLoginConfigBlock webLoginConfigBlock,
                           Preferences preferences) {

        // The Smart Inbox features share one smartInboxConfigBlock; the wizard variants also take
        // the brand matcher, and the app-start variant also takes the onboarding wizard preference
        // wrapper.
        featureMap.put(FeatureEnum.TNT_SMART_VIEW, new TntSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.TNT_MY_ORDERS, new TntMyOrdersFeature(smartInboxConfigBlock));
        // Built with no dependencies, unlike its neighbours.
        featureMap.put(FeatureEnum.TNT_PARCEL_TRACKING, new SmartInboxTrackAndTraceParcelTrackingFeature());
        featureMap.put(FeatureEnum.NEWSLETTER_SMART_VIEW, new NewsletterSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER, new NewsletterTeaserSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.NEWSLETTER_CATEGORY, new NewsletterCategoryFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.GENERAL_CATEGORY, new GeneralCategoryFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.SOCIAL_MEDIA_CATEGORY, new SocialMediaCategoryFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.SMART_INBOX_WIZARD, new SmartInboxWizardFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        featureMap.put(FeatureEnum.SMART_INBOX_WIZARD_DRAWER_ENTRY, new SmartInboxWizardDrawerEntryFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        featureMap.put(FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART, new SmartInboxWizardOnAppStartFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher, onboardingWizardConfigSharedPrefWrapper));

        // Several keys from here on, such as SENTRY_CRASHTRACKING, SMART_INBOX_SETUP,
        // ATTACHMENT_PREVIEW, APP_MON, PDF_PREVIEW and FULL_TEXT_SEARCH, are registered but not
        // appended by EnabledFeatures, so FeatureManager reports them only if they are already in
        // the list that EnabledFeatures starts from via super.getFeatures().
        featureMap.put(FeatureEnum.SENTRY_CRASHTRACKING, new SentryFeature(crashTrackingConfigBlock));
        featureMap.put(FeatureEnum.SMART_INBOX_SETUP, new SmartInboxSetupFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        featureMap.put(FeatureEnum.ATTACHMENT_PREVIEW, new AttachmentPreviewFeature(featuresConfigBlock));
        // GOOGLE_INBOX_AD and CRITEO_INBOX_AD_PRE_BIDDING receive preferences as well as the
        // advertisement block, while CRITEO_INBOX_AD receives only the block.
        featureMap.put(FeatureEnum.GOOGLE_INBOX_AD, new GoogleInboxAdFeature(advertisementConfigBlock, preferences));
        featureMap.put(FeatureEnum.CRITEO_INBOX_AD, new CriteoInboxAdFeature(advertisementConfigBlock));
        featureMap.put(FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING, new CriteoInboxAdPreBiddingFeature(advertisementConfigBlock, preferences));
        // SWIPE_2_UPSELL and IAP_UPSELLING are the only features given the Android Context.
        featureMap.put(FeatureEnum.SWIPE_2_UPSELL, new Swipe2UpsellFeature(swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, context));
        featureMap.put(FeatureEnum.APP_MON, new AppMonFeature(appMonConfigBlock));
        featureMap.put(FeatureEnum.PERMISSION_PLAY_OUT, new PermissionPlayOutFeature(permissionPlayOutConfigBlock));
        // POST_AVISE uses its own brand matcher, not the Smart Inbox one.
        featureMap.put(FeatureEnum.POST_AVISE, new PostAviseFeature(featuresConfigBlock, postAviseAccountBrandMatcher));
        featureMap.put(FeatureEnum.HIGHLIGHT_MODULE, new HighlightModuleFeature(featuresConfigBlock));
        featureMap.put(FeatureEnum.SCREEN_TIME_ANALYTICS, new ScreenTimeAnalyticsFeature(analyticsConfigBlock));
        featureMap.put(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED, new BreakingNewsAlwaysSubscribed(featuresConfigBlock));
        featureMap.put(FeatureEnum.PDF_PREVIEW, new PdfPreviewFeature(featuresConfigBlock));
        featureMap.put(FeatureEnum.MAIL_SYNC_ERROR_TRACKING, new MailSyncErrorTrackingFeature(analyticsConfigBlock));
        featureMap.put(FeatureEnum.ONE_INBOX, new OneInboxFeature(featuresConfigBlock, oneInboxPreferences));
        featureMap.put(FeatureEnum.IAP_UPSELLING, new IapUpsellingFeature(featuresConfigBlock, context, preferences));
        featureMap.put(FeatureEnum.FORCE_APP_UPDATE, new ForceAppUpdateFeature(featuresConfigBlock));
        featureMap.put(FeatureEnum.NET_ID, new NetIdFeature(featuresConfigBlock));
        featureMap.put(FeatureEnum.TRAFFIC_CONTROL, new TrafficControlFeature(featuresConfigBlock));
        // Built like SMART_INBOX_SETUP, from the Smart Inbox block and its brand matcher.
        featureMap.put(FeatureEnum.SMART_ACTIONS, new SmartActionsFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        // WEB_RELOGIN and WEB_LOGIN are separate Feature objects built from the same web login
        // block and preferences.
        featureMap.put(FeatureEnum.WEB_RELOGIN, new WebReloginFeature(webLoginConfigBlock, preferences));
        featureMap.put(FeatureEnum.WEB_LOGIN, new WebLoginFeature(webLoginConfigBlock, preferences));
        featureMap.put(FeatureEnum.FULL_TEXT_SEARCH, new FullTextSearchFeature(featuresConfigBlock, preferences));

        // LOGIN_VERIFICATION and its PROMPT variant likewise share featuresConfigBlock and
        // preferences.
        featureMap.put(FeatureEnum.LOGIN_VERIFICATION, new LoginVerificationFeature(featuresConfigBlock, preferences));
        featureMap.put(FeatureEnum.LOGIN_VERIFICATION_PROMPT, new LoginVerificationPromptFeature(featuresConfigBlock, preferences));
    }

    /**
     * Returns null for a FeatureEnum with no registered Feature. FeatureManager treats null as
     * disabled in every check, so an enum constant with no put above is always off there.
     */
    public Feature get(FeatureEnum name) {
        return featureMap.get(name);
    }
}
