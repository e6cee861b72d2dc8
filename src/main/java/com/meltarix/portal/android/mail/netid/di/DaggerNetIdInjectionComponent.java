/*
 * Wires the object graph for the NetID screen from a single NetIdInjectionModule and fills
 * NetIdActivity's injected members from it. The builder requires the module, and the constructor
 * runs initialize once to set every provider field. inject then pulls the view model factory and
 * the custom tabs launcher from those fields. Module-backed objects are wrapped in DoubleCheck, so
 * one component hands out a single adapter, context, OkHttp client, network communicator provider,
 * account manager, tracker and launcher.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder_Factory;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.QueryParser_Factory;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory;
import com.meltarix.portal.android.mail.netid.timing.TimeProvider;
import com.meltarix.portal.android.mail.netid.timing.TimeProvider_Factory;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity_MembersInjector;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("PMD")
public final class DaggerNetIdInjectionComponent implements NetIdInjectionComponent {

  /**
   * Cached by DoubleCheck, so the module is asked for its adapter once, and the texts provider and
   * the view model factory share that instance.
   */
  private Provider<NetIdModuleAdapter> provideNetIdModuleAdapterProvider;

  private Provider<Context> provideAppContextProvider;

  /**
   * Unscoped, so each get builds a new NetIdTextsProvider; here its only consumer is the view
   * model factory wiring.
   */
  private Provider<NetIdTextsProvider> netIdTextsProvider;

  private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  private Provider<FollowUriBuilder> followUriBuilderProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * SingleCheck keeps the first TimeProvider without locking, so threads racing on the first get
   * could each create one; every unscoped LoginTimer reads from it.
   */
  private Provider<TimeProvider> timeProvider;

  private Provider<LoginTimer> loginTimerProvider;

  private Provider<Tracker> provideTrackerProvider;

  /**
   * Cached by SingleCheck, so the first injection fixes one view model factory that every later
   * inject call on this component reuses.
   */
  private Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

  private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerNetIdInjectionComponent(NetIdInjectionModule netIdInjectionModuleParam) {
    initialize(netIdInjectionModuleParam);
  }

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the field's current value, so a provider must
   * be assigned before any later line passes it on; a dependent built first would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetIdInjectionModule netIdInjectionModuleParam) {
    this.provideNetIdModuleAdapterProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideNetIdModuleAdapterFactory.create(netIdInjectionModuleParam));
    this.provideAppContextProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideAppContextFactory.create(netIdInjectionModuleParam));
    this.netIdTextsProvider = NetIdTextsProvider_Factory
        .create(provideNetIdModuleAdapterProvider, provideAppContextProvider);
    this.provideNetworkCommunicatorProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(netIdInjectionModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideOkHttpClientFactory.create(netIdInjectionModuleParam));
    // Needs the communicator provider, OkHttp client and context assigned above, and is cached so
    // the follow URI builder and view model factory share one instance.
    this.netIdModuleNetworkCommunicatorProvider = DoubleCheck
        .provider(NetIdModuleNetworkCommunicatorProvider_Factory
            .create(provideNetworkCommunicatorProvider, provideOkHttpClientProvider, provideAppContextProvider));
    this.followUriBuilderProvider = FollowUriBuilder_Factory
        .create(netIdModuleNetworkCommunicatorProvider);
    this.provideAccountManagerProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideAccountManagerFactory.create(netIdInjectionModuleParam));
    this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
    this.loginTimerProvider = LoginTimer_Factory.create(timeProvider);
    this.provideTrackerProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideTrackerFactory.create(netIdInjectionModuleParam));
    // Takes eight inputs; the texts provider, query parser, follow URI builder and login timer are
    // unscoped, while the rest come from the cached module providers.
    this.netIdViewModelFactoryProvider = SingleCheck
        .provider(NetIdViewModelFactory_Factory
            .create(provideNetIdModuleAdapterProvider, netIdTextsProvider, QueryParser_Factory.create(),
                followUriBuilderProvider, netIdModuleNetworkCommunicatorProvider, provideAccountManagerProvider,
                loginTimerProvider, provideTrackerProvider));
    this.provideCustomTabsLauncherProvider = DoubleCheck
        .provider(NetIdInjectionModule_ProvideCustomTabsLauncherFactory.create(netIdInjectionModuleParam));
  }

  @Override
  public void inject(NetIdActivity netIdActivity) {
    injectNetIdActivity(netIdActivity);
  }

  /**
   * Sets both members on the activity and returns the same instance; repeated injections receive
   * the same cached factory and launcher.
   */
  private NetIdActivity injectNetIdActivity(NetIdActivity instance) {
    NetIdActivity_MembersInjector
        .injectNetIdViewModelFactory(instance, netIdViewModelFactoryProvider.get());
    NetIdActivity_MembersInjector
        .injectCustomTabsLauncher(instance, provideCustomTabsLauncherProvider.get());
    return instance;
  }

  /**
   * A builder for {@link DaggerNetIdInjectionComponent}.
   */
  public static final class Builder {

    private NetIdInjectionModule netIdInjectionModule;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a bad argument fails here rather than at build.
     */
    public Builder netIdInjectionModule(NetIdInjectionModule netIdInjectionModule) {
      this.netIdInjectionModule = Preconditions.checkNotNull(netIdInjectionModule);
      return this;
    }

    /**
     * Returns a new {@link NetIdInjectionComponent} built from the arguments specified to the
     * builder.
     */
    public NetIdInjectionComponent build() {
      // Throws if netIdInjectionModule was never called, since every external dependency in the
      // graph is drawn from that module.
      Preconditions.checkBuilderRequirement(netIdInjectionModule, NetIdInjectionModule.class);
      return new DaggerNetIdInjectionComponent(netIdInjectionModule);
    }
  }
}
