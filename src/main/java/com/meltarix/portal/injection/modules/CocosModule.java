/*
 * Supplies configuration wiring for a Dagger graph. Two methods open Android SharedPreferences
 * files from the injected Context. Twenty-five methods each take one concrete config block and
 * return it unchanged as a ConfigBlock<ConfigDocument>. Because every block method is annotated
 * @IntoSet, the graph gathers all twenty-five into one Set<ConfigBlock<ConfigDocument>> that
 * consumers inject. The class keeps no state; the factory classes call these methods on a
 * CocosModule instance and reject null results. Each method overrides CocosModuleInterface, so
 * adding or removing a block means editing both types.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;

import dagger.Provides;
import dagger.multibindings.IntoSet;

@dagger.Module
public class CocosModule implements CocosModuleInterface {

    public static final String CONFIGHANDLER_DEPENDENCY_NAME = "confighandler";
    /**
     * Doubles as the preferences file name in provideTimeoutSharedPreferences, so changing this
     * string moves timeout settings to a new, empty file.
     */
    public static final String TIMEOUT_DEPENDENCY_NAME = "timeout-config";

    /**
     * Opens the private preferences file named by the literal below. Android hands back the same
     * SharedPreferences object for the same name within one process, so every injection point sees
     * the same stored values. Renaming the literal would read a different file and lose what was
     * saved.
     */
    @Provides
    @Override
    public SharedPreferences provideConfigHandlerSharedPreferences(final Context context) {
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
    }

    /**
     * Same pattern as the config handler preferences, but keyed by TIMEOUT_DEPENDENCY_NAME so
     * timeout values get their own file. MODE_PRIVATE limits the file to this app.
     */
    @Provides
    @Override
    public SharedPreferences provideTimeoutSharedPreferences(final Context context) {
        return context.getSharedPreferences(TIMEOUT_DEPENDENCY_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(final AdvertisementConfigBlock advertisementConfigBlock) {
        return advertisementConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(final AnalyticsConfigBlock analyticsConfigBlock) {
        return analyticsConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCalDavConfigBlock(final CalDavConfigBlock calDavConfigBlock) {
        return calDavConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCardDavConfigBlock(final CardDavConfigBlock cardDavConfigBlock) {
        return cardDavConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideClientConfirmationPromptConfigBlock(final ClientConfirmationPromptConfigBlock clientConfirmationPromptConfigBlock) {
        return clientConfirmationPromptConfigBlock;
    }

    /**
     * CrashTrackingConfigBlock comes from a different package than the manager blocks, but it
     * joins the same set in the same way.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(final CrashTrackingConfigBlock crashTrackingConfigBlock) {
        return crashTrackingConfigBlock;
    }

    /**
     * Dagger keys the binding on parameter and return types, not on the method name, so the
     * singular "Feature" here versus FeaturesConfigBlock has no effect.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideFeatureConfigBlock(final FeaturesConfigBlock featuresConfigBlock) {
        return featuresConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(final InterceptionsConfigBlock interceptionsConfigBlock) {
        return interceptionsConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(final LoginWizardConfigBlock loginWizardConfigBlock) {
        return loginWizardConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideModulesConfigBlock(final ModulesConfigBlock modulesConfigBlock) {
        return modulesConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNetIdConfigBlock(final NetIdConfigBlock netIdConfigBlock) {
        return netIdConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNewsConfigBlock(final NewsConfigBlock newsConfigBlock) {
        return newsConfigBlock;
    }

    /**
     * The name mentions a delay while the parameter is NotificationConfigBlock; only the type
     * matters to the set.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(final NotificationConfigBlock notificationConfigBlock) {
        return notificationConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(final OneInboxTextConfigBlock oneInboxTextConfigBlock) {
        return oneInboxTextConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(final PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
        return permissionPlayOutConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(final RatingTypeConfigBlock ratingTypeConfigBlock) {
        return ratingTypeConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(final RegistrationConfigBlock registrationConfigBlock) {
        return registrationConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(final SpamSettingsConfigBlock spamSettingsConfigBlock) {
        return spamSettingsConfigBlock;
    }

    /**
     * Swipe2UpsellConfigBlock lives in a UI package, yet it contributes to the same set as the
     * manager blocks.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(final Swipe2UpsellConfigBlock swipe2UpsellConfigBlock) {
        return swipe2UpsellConfigBlock;
    }

    /**
     * Contributes the timeout block to the set. This is separate from
     * provideTimeoutSharedPreferences, which only opens the timeout preferences file.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(final TimeoutConfigBlock timeoutConfigBlock) {
        return timeoutConfigBlock;
    }

    /**
     * The method name and the SmartInboxConfigBlock parameter differ; consumers of the set receive
     * a SmartInboxConfigBlock element.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(final SmartInboxConfigBlock smartInboxConfigBlock) {
        return smartInboxConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTracking2ConfigBlock(final Tracking2ConfigBlock tracking2ConfigBlock) {
        return tracking2ConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(final TrafficControlConfigBlock trafficControlConfigBlock) {
        return trafficControlConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(final TrustedDialogConfigBlock trustedDialogConfigBlock) {
        return trustedDialogConfigBlock;
    }

    /**
     * Last of the twenty-five contributions. A block that lacks a method here never reaches the
     * set, and nothing reports its absence.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideWebLoginConfigBlock(final WebLoginConfigBlock webLoginConfigBlock) {
        return webLoginConfigBlock;
    }
}
