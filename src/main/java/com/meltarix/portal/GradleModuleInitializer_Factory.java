/*
 * Builds GradleModuleInitializer objects from twenty-four injected providers, one for each
 * constructor dependency. The constructor or create stores the providers, and nothing is resolved
 * until get() runs. get() then pulls a value from twenty-two providers at once and wraps the other
 * two in DoubleCheck.lazy, so those two objects are requested only when the initializer first asks
 * for them. newInstance holds the single constructor call, so get() and any caller with ready-made
 * dependencies share one argument order.
 */
package com.meltarix.portal;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Implements Dagger's Factory, which extends Provider, so a component or another factory can hold
 * it as a Provider<GradleModuleInitializer> and call get() whenever it needs an initializer.
 */
public final class GradleModuleInitializer_Factory implements Factory<GradleModuleInitializer> {
  /**
   * Every provider field is final and assigned once in the constructor, and the factory never
   * replaces one, so the set of sources stays fixed for the factory's lifetime.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * Two fields share the type OkHttpClient, so the compiler cannot catch a swap.
   * okHttpClientProvider must stay third and nonRedirectOkHttpClientProvider fourth in every
   * argument list below, or the initializer receives the two clients the wrong way round.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  private final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  private final Provider<MailPgpModulePlugin> mailPgpModulePluginProvider;

  private final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  private final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  private final Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider;

  private final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private final Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  /**
   * Its value reaches the constructor through the newInstance parameter that is also called
   * coCosConfigProvider, which holds the resolved adapter rather than a Provider.
   */
  private final Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider;

  private final Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider;

  private final Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider;

  /**
   * This provider and the next one are never called from get(). They are only wrapped with
   * DoubleCheck.lazy, so their objects are created on the initializer's first Lazy.get(), possibly
   * long after the initializer exists, and never if it never asks.
   */
  private final Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Tracking2Adapter> tracking2AdapterProvider;

  /**
   * Stores each provider without calling it or checking it for null. A null eager provider only
   * shows up later, as a NullPointerException inside get().
   */
  public GradleModuleInitializer_Factory(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider) {
    // These are plain assignments, and their order carries no meaning, unlike the positional
    // argument lists in get(), create and newInstance.
    this.contextProvider = contextProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.mailPgpModulePluginProvider = mailPgpModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.trustedDialogAdapterProvider = trustedDialogAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigProvider = coCosConfigProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.netIdModuleAdapterProvider = netIdModuleAdapterProvider;
    this.trackingCrashesAdapterProvider = trackingCrashesAdapterProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.mobileContextListenerProvider = mobileContextListenerProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.tracking2AdapterProvider = tracking2AdapterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a provider that throws stops the call before
   * any later provider is asked and before the constructor runs.
   */
  @Override
  public GradleModuleInitializer get() {
    // For example, two calls to get() call contextProvider.get() twice and build two initializers.
    // Each call also creates fresh DoubleCheck wrappers, so the two initializers share no cached
    // MobileContextListener or LogoutEventManager through this factory. Each wrapper calls its
    // provider at most once, on the first Lazy.get(), and returns that cached value afterwards,
    // even when several threads ask at once.
    return newInstance(contextProvider.get(), trackingModulePluginProvider.get(), okHttpClientProvider.get(), nonRedirectOkHttpClientProvider.get(), mailComposeModulePluginProvider.get(), mailPgpModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), mailSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), trustedDialogAdapterProvider.get(), preferencesProvider.get(), mailListModuleAdapterProvider.get(), coCosConfigProvider.get(), featureManagerModuleAdapterProvider.get(), securityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get(), netIdModuleAdapterProvider.get(), trackingCrashesAdapterProvider.get(), authenticationModuleAdapterProvider.get(), DoubleCheck.lazy(mobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get());
  }

  /**
   * Does nothing but call the constructor with the same arguments in the same order. A new
   * dependency therefore has to be added at matching positions in the fields, the constructor,
   * this method and newInstance.
   */
  public static GradleModuleInitializer_Factory create(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Tracking2Adapter> tracking2AdapterProvider) {
    // Returns a new factory on each call. Two factories built from the same providers hold no
    // shared state of their own but draw on the same sources.
    return new GradleModuleInitializer_Factory(contextProvider, trackingModulePluginProvider, okHttpClientProvider, nonRedirectOkHttpClientProvider, mailComposeModulePluginProvider, mailPgpModulePluginProvider, mailDraftSyncModuleAdapterProvider, mailOutboxSyncModuleAdapterProvider, mailSyncModuleAdapterProvider, trackAndTraceAdapterProvider, mailLoginAdapterProvider, trustedDialogAdapterProvider, preferencesProvider, mailListModuleAdapterProvider, coCosConfigProvider, featureManagerModuleAdapterProvider, securityVerificationModuleAdapterProvider, backgroundDispatcherProvider, netIdModuleAdapterProvider, trackingCrashesAdapterProvider, authenticationModuleAdapterProvider, mobileContextListenerProvider, logoutEventManagerProvider, tracking2AdapterProvider);
  }

  /**
   * Lets a caller build an initializer from already-resolved values without going through
   * providers. The two Lazy parameters must still be Lazy wrappers, so that caller decides when,
   * or whether, those two dependencies get created.
   */
  public static GradleModuleInitializer newInstance(Context context,
      TrackingModulePlugin trackingModulePlugin, OkHttpClient okHttpClient,
      OkHttpClient nonRedirectOkHttpClient, MailComposeModulePlugin mailComposeModulePlugin,
      MailPgpModulePlugin mailPgpModulePlugin,
      MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter,
      MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter,
      MailSyncModuleAdapterImpl mailSyncModuleAdapter, TrackAndTraceAdapter trackAndTraceAdapter,
      MailLoginAdapter mailLoginAdapter, TrustedDialogAdapter trustedDialogAdapter,
      Preferences preferences, MailListModuleAdapterImpl mailListModuleAdapter,
      CoCosConfigModuleAdapterImpl coCosConfigProvider,
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      SecurityVerificationModuleAdapterImpl securityVerificationModuleAdapter,
      CoroutineDispatcher backgroundDispatcher, NetIdModuleAdapterImpl netIdModuleAdapter,
      TrackingCrashesAdapterImpl trackingCrashesAdapter,
      AuthenticationModuleAdapterImpl authenticationModuleAdapter,
      Lazy<NetworkCommunicatorProvider.MobileContextListener> mobileContextListener,
      Lazy<LogoutEventManager> logoutEventManager,
      Tracking2Adapter tracking2Adapter) {
    // Forwards all twenty-four values to the GradleModuleInitializer constructor unchanged and in
    // the same positions. The Lazy wrappers are handed over unresolved, so this call builds no
    // MobileContextListener or LogoutEventManager.
    return new GradleModuleInitializer(context, trackingModulePlugin, okHttpClient, nonRedirectOkHttpClient, mailComposeModulePlugin, mailPgpModulePlugin, mailDraftSyncModuleAdapter, mailOutboxSyncModuleAdapter, mailSyncModuleAdapter, trackAndTraceAdapter, mailLoginAdapter, trustedDialogAdapter, preferences, mailListModuleAdapter, coCosConfigProvider, featureManagerModuleAdapter, securityVerificationModuleAdapter, backgroundDispatcher, netIdModuleAdapter, trackingCrashesAdapter, authenticationModuleAdapter, mobileContextListener, logoutEventManager, tracking2Adapter);
  }
}
