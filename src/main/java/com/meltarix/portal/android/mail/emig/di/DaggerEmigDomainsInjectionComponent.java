/*
 * Wires the domain repository object graph from a single EmigDomainsInjectionModule. The Builder
 * takes the module, build checks that it was set, and the constructor runs initialize once to link
 * every provider field. DomainRepo depends on preferences, a DomainFetcher and a DAO. The fetcher
 * depends on a TrustedDomainUriProvider and an OkHttp client, the URI provider on an account
 * manager and a network communicator, and the DAO on the database. getDomainRepo is the only exit,
 * and it returns the same repository on every call for one component instance.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.emig.DomainRepo_Factory;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher_Factory;
import com.meltarix.portal.android.mail.emig.network.TrustedDomainUriProvider;
import com.meltarix.portal.android.mail.emig.network.TrustedDomainUriProvider_Factory;
import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerEmigDomainsInjectionComponent implements EmigDomainsInjectionComponent {
  private Provider<SharedPreferences> provideEmigDomainSharedPreferencesProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

  private Provider<TrustedDomainUriProvider> trustedDomainUriProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<DomainFetcher> domainFetcherProvider;

  private Provider<DomainDatabase> provideDomainDatabaseProvider;

  private Provider<DomainDao> provideDomainDaoProvider;

  private Provider<DomainRepo> domainRepoProvider;

  private DaggerEmigDomainsInjectionComponent(EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {
    initialize(emigDomainsInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be assigned in this order because each create call captures provider fields that
   * are already set. Assigning a dependency after its consumer would pass null into that
   * consumer's factory. Nothing is constructed here; objects are built lazily on the first
   * getDomainRepo call.
   */
  private void initialize(final EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {

    // SingleCheck keeps the first preferences instance but does not lock, so concurrent first
    // lookups may call the module more than once. After that, one value is reused.
    this.provideEmigDomainSharedPreferencesProvider =
        SingleCheck.provider(
            EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory.create(
                emigDomainsInjectionModuleParam));

    // Left unscoped, so every resolution of the URI provider calls the module's
    // provideAccountManager again.
    this.provideAccountManagerProvider =
        EmigDomainsInjectionModule_ProvideAccountManagerFactory.create(
            emigDomainsInjectionModuleParam);

    this.provideNetworkCommunicatorProvider =
        EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(
            emigDomainsInjectionModuleParam);

    this.trustedDomainUriProvider =
        TrustedDomainUriProvider_Factory.create(
            provideAccountManagerProvider, provideNetworkCommunicatorProvider);

    this.provideOkhttpClientProvider =
        SingleCheck.provider(
            EmigDomainsInjectionModule_ProvideOkhttpClientFactory.create(
                emigDomainsInjectionModuleParam));

    this.domainFetcherProvider =
        DomainFetcher_Factory.create(trustedDomainUriProvider, provideOkhttpClientProvider);

    // DoubleCheck creates the database under a lock on first use and then reuses it, so the DAO
    // below always receives the same database within this component.
    this.provideDomainDatabaseProvider =
        DoubleCheck.provider(
            EmigDomainsInjectionModule_ProvideDomainDatabaseFactory.create(
                emigDomainsInjectionModuleParam));

    this.provideDomainDaoProvider =
        DoubleCheck.provider(
            EmigDomainsInjectionModule_ProvideDomainDaoFactory.create(
                emigDomainsInjectionModuleParam, provideDomainDatabaseProvider));

    // Because the repository is double-checked, its unscoped fetcher and URI provider are built
    // only once per component, when the repository is first requested.
    this.domainRepoProvider =
        DoubleCheck.provider(
            DomainRepo_Factory.create(
                provideEmigDomainSharedPreferencesProvider,
                domainFetcherProvider,
                provideDomainDaoProvider));
  }

  @Override
  public DomainRepo getDomainRepo() {
    return domainRepoProvider.get();
  }

  public static final class Builder {
    private EmigDomainsInjectionModule emigDomainsInjectionModule;

    private Builder() {}

    public EmigDomainsInjectionComponent build() {
      // Throws IllegalStateException if the module setter was never called.
      Preconditions.checkBuilderRequirement(emigDomainsInjectionModule, EmigDomainsInjectionModule.class);
      return new DaggerEmigDomainsInjectionComponent(emigDomainsInjectionModule);
    }

    public Builder emigDomainsInjectionModule(EmigDomainsInjectionModule emigDomainsInjectionModule) {
      this.emigDomainsInjectionModule = Preconditions.checkNotNull(emigDomainsInjectionModule);
      return this;
    }
  }
}
