/*
 * Dagger factory for CocosCommandProvider, holding one provider for each of its twelve constructor
 * dependencies. The constructor and create() only store these providers. Each get() resolves every
 * provider and forwards the values to newInstance. newInstance calls the package-private
 * CocosCommandProvider constructor, which it can reach only because it sits in the same package.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CocosCommandProvider_Factory implements Factory<CocosCommandProvider> {
  /**
   * The fields follow the parameter order of the CocosCommandProvider constructor, not the order
   * of that class's fields. get() and newInstance keep the same order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CocosConfigHandler> cocosConfigHandlerProvider;

  private final Provider<CocosOnboardingWizardConfigHandler>
      cocosOnboardingWizardConfigHandlerProvider;

  private final Provider<FAQConfigHandler> faqConfigHandlerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider;

  public CocosCommandProvider_Factory(
      Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.cocosConfigHandlerProvider = cocosConfigHandlerProvider;
    this.cocosOnboardingWizardConfigHandlerProvider =
        cocosOnboardingWizardConfigHandlerProvider;
    this.faqConfigHandlerProvider = faqConfigHandlerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.newsPushSubscriptionUpdateWorkerEnqueuerProvider =
        newsPushSubscriptionUpdateWorkerEnqueuerProvider;
  }

  @Override
  public CocosCommandProvider get() {
    // All twelve dependencies are resolved up front on every call, including the OkHttpClient and
    // the worker enqueuer, even if the caller later builds only the FAQ command.
    return newInstance(
        contextProvider.get(),
        cocosConfigHandlerProvider.get(),
        cocosOnboardingWizardConfigHandlerProvider.get(),
        faqConfigHandlerProvider.get(),
        payMailManagerProvider.get(),
        preferencesProvider.get(),
        versionCodeProvider.get(),
        cocosBucketProvider.get(),
        mailAppMonProxyProvider.get(),
        billingUserInventoryProvider.get(),
        okHttpClientProvider.get(),
        newsPushSubscriptionUpdateWorkerEnqueuerProvider.get());
  }

  /**
   * Only wraps the providers, so creating the factory triggers no dependency lookups.
   */
  public static CocosCommandProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    return new CocosCommandProvider_Factory(
        contextProvider,
        cocosConfigHandlerProvider,
        cocosOnboardingWizardConfigHandlerProvider,
        faqConfigHandlerProvider,
        payMailManagerProvider,
        preferencesProvider,
        versionCodeProvider,
        cocosBucketProvider,
        mailAppMonProxyProvider,
        billingUserInventoryProvider,
        okHttpClientProvider,
        newsPushSubscriptionUpdateWorkerEnqueuerProvider);
  }

  /**
   * Takes ready instances in constructor order and skips the providers entirely.
   */
  public static CocosCommandProvider newInstance(
      Context context,
      CocosConfigHandler cocosConfigHandler,
      CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
      FAQConfigHandler faqConfigHandler,
      PayMailManager payMailManager,
      Preferences preferences,
      VersionCodeProvider versionCodeProvider,
      CocosBucketProvider cocosBucketProvider,
      MailAppMonProxy mailAppMonProxy,
      BillingUserInventory billingUserInventory,
      OkHttpClient okHttpClient,
      NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer) {
    return new CocosCommandProvider(
        context,
        cocosConfigHandler,
        cocosOnboardingWizardConfigHandler,
        faqConfigHandler,
        payMailManager,
        preferences,
        versionCodeProvider,
        cocosBucketProvider,
        mailAppMonProxy,
        billingUserInventory,
        okHttpClient,
        newsPushSubscriptionUpdateWorkerEnqueuer);
  }
}
