/*
 * Declares the provider methods that CocosModule implements: two that turn a Context into
 * SharedPreferences, and twenty-five that take one concrete config block and hand it back as
 * ConfigBlock<ConfigDocument>. The interface carries no Dagger annotations; @Provides and @IntoSet
 * sit on the implementing methods in CocosModule, so this type fixes only the signatures. Each
 * CocosModule method is marked @Override, so renaming or dropping a method here without the same
 * change there fails to compile.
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

/**
 * Code typed against this interface can call these methods directly. Doing so bypasses Dagger and
 * yields single objects, not the collected set.
 */
public interface CocosModuleInterface {
    /**
     * The final modifier on interface parameters has no effect on implementations. CocosModule
     * opens the config handler preferences file from the given Context.
     */
    SharedPreferences provideConfigHandlerSharedPreferences(final Context context);

    /**
     * CocosModule opens the file named by TIMEOUT_DEPENDENCY_NAME here. Both SharedPreferences
     * methods return the same type and differ only in the file they read.
     */
    SharedPreferences provideTimeoutSharedPreferences(final Context context);

    /**
     * In CocosModule, this method and every following one return their argument unchanged, widened
     * to ConfigBlock<ConfigDocument>. Passing null would return null, which the factories reject
     * with a NullPointerException.
     */
    ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(final AdvertisementConfigBlock advertisementConfigBlock);

    ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(final AnalyticsConfigBlock analyticsConfigBlock);

    ConfigBlock<ConfigDocument> provideCalDavConfigBlock(final CalDavConfigBlock calDavConfigBlock);

    ConfigBlock<ConfigDocument> provideCardDavConfigBlock(final CardDavConfigBlock cardDavConfigBlock);

    ConfigBlock<ConfigDocument> provideClientConfirmationPromptConfigBlock(final ClientConfirmationPromptConfigBlock clientConfirmationPromptConfigBlock);

    /**
     * Takes a type from the crash tracking package; the other blocks in this list come mostly from
     * the manager package.
     */
    ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(final CrashTrackingConfigBlock crashTrackingConfigBlock);

    ConfigBlock<ConfigDocument> provideFeatureConfigBlock(final FeaturesConfigBlock featuresConfigBlock);

    ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(final InterceptionsConfigBlock interceptionsConfigBlock);

    ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(final LoginWizardConfigBlock loginWizardConfigBlock);

    ConfigBlock<ConfigDocument> provideModulesConfigBlock(final ModulesConfigBlock modulesConfigBlock);

    ConfigBlock<ConfigDocument> provideNetIdConfigBlock(final NetIdConfigBlock netIdConfigBlock);

    ConfigBlock<ConfigDocument> provideNewsConfigBlock(final NewsConfigBlock newsConfigBlock);

    /**
     * The method name speaks of a delay, yet the parameter is NotificationConfigBlock; only the
     * types define the binding.
     */
    ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(final NotificationConfigBlock notificationConfigBlock);

    ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(final OneInboxTextConfigBlock oneInboxTextConfigBlock);

    ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(final PermissionPlayOutConfigBlock permissionPlayOutConfigBlock);

    ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(final RatingTypeConfigBlock ratingTypeConfigBlock);

    ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(final RegistrationConfigBlock registrationConfigBlock);

    ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(final SpamSettingsConfigBlock spamSettingsConfigBlock);

    ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(final Swipe2UpsellConfigBlock swipe2UpsellConfigBlock);

    ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(final TimeoutConfigBlock timeoutConfigBlock);

    /**
     * Takes SmartInboxConfigBlock despite the method name; keep this pairing when implementing the
     * interface.
     */
    ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(final SmartInboxConfigBlock smartInboxConfigBlock);

    ConfigBlock<ConfigDocument> provideTracking2ConfigBlock(final Tracking2ConfigBlock tracking2ConfigBlock);

    ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(final TrafficControlConfigBlock trafficControlConfigBlock);

    ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(final TrustedDialogConfigBlock trustedDialogConfigBlock);

    ConfigBlock<ConfigDocument> provideWebLoginConfigBlock(final WebLoginConfigBlock webLoginConfigBlock);
}
