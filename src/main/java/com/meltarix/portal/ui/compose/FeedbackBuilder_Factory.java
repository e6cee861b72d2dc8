/*
 * Creates FeedbackBuilder objects for Dagger from twelve dependencies. These include the Android
 * Context, crash and feature managers, several preference holders, billing and paid-mail state,
 * and traffic-control preferences. The constructor, reached through create, only stores the twelve
 * providers, and nothing is resolved until get() is called. Each get() resolves every provider
 * once, in declaration order, and hands the values to newInstance, which calls the FeedbackBuilder
 * constructor, so each call returns a new FeedbackBuilder. Adding or reordering a dependency means
 * changing the fields, the constructor, create, get() and newInstance together, since each lists
 * the twelve values by position.
 */
package com.meltarix.portal.ui.compose;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackBuilder_Factory implements Factory<FeedbackBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * This field is a Provider of VersionCodeProvider, so versionCodeProvider.get() returns a
   * VersionCodeProvider object. cocosBucketProvider and smartCategoriesForInboxAdProvider follow
   * the same pattern.
   */
  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  /**
   * Each argument is assigned to its own field, so the parameter order matters only through
   * create. create passes its arguments by position, so its order must stay aligned with this one.
   */
  public FeedbackBuilder_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.preferencesProvider = preferencesProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
  }

  @Override
  public FeedbackBuilder get() {
    // Providers are resolved left to right. If one get() throws, the ones before it have already
    // been resolved and no FeedbackBuilder is built. The argument order here must match the
    // parameter list of newInstance.
    return newInstance(contextProvider.get(), crashManagerProvider.get(), versionCodeProvider.get(), preferencesProvider.get(), cocosBucketProvider.get(), deleteDraftDialogPreferencesProvider.get(), confirmDeletePreferencesProvider.get(), billingUserInventoryProvider.get(), payMailManagerProvider.get(), featureManagerProvider.get(), smartCategoriesForInboxAdProvider.get(), trafficControlPreferencesWrapperProvider.get());
  }

  /**
   * Static entry point that only wraps the twelve providers. It resolves nothing, so calling it
   * triggers no dependency creation.
   */
  public static FeedbackBuilder_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    return new FeedbackBuilder_Factory(contextProvider, crashManagerProvider, versionCodeProvider, preferencesProvider, cocosBucketProvider, deleteDraftDialogPreferencesProvider, confirmDeletePreferencesProvider, billingUserInventoryProvider, payMailManagerProvider, featureManagerProvider, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapperProvider);
  }

  /**
   * Builds a FeedbackBuilder straight from resolved values, so it also serves callers that already
   * hold every dependency. The order follows the FeedbackBuilder constructor, from Context first
   * to TrafficControlPreferencesWrapper last.
   */
  public static FeedbackBuilder newInstance(Context context, CrashManager crashManager,
      VersionCodeProvider versionCodeProvider, Preferences preferences,
      CocosBucketProvider cocosBucketProvider,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences,
      ConfirmDeletePreferences confirmDeletePreferences, BillingUserInventory billingUserInventory,
      PayMailManager payMailManager, FeatureManager featureManager,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper) {
    return new FeedbackBuilder(context, crashManager, versionCodeProvider, preferences, cocosBucketProvider, deleteDraftDialogPreferences, confirmDeletePreferences, billingUserInventory, payMailManager, featureManager, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapper);
  }
}
