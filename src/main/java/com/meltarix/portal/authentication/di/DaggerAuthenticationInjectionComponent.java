/*
 * Wires the authentication feature's object graph from one AuthenticationInjectionModule. The
 * Builder takes the module, the constructor stores it, and initialize builds a chain of Provider
 * fields in dependency order; the public methods then hand out instances through those providers.
 * Providers wrapped in DoubleCheck cache one instance per component, so repeated calls to those
 * accessors return the same object, while SingleCheck wrappers also cache but may run their
 * factory more than once if first calls race. A few accessors build a fresh object on every call
 * instead of reading a cached provider, and Authenticator instances created elsewhere get their
 * fields through inject(Authenticator).
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.authentication.authenticator.Authenticator_MembersInjector;
import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;
import com.meltarix.portal.authentication.login.RestAccountSetUpController_Factory;
import com.meltarix.portal.authentication.login.SyncContactsUseCase;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController_Factory;
import com.meltarix.portal.authentication.login.legacy.TokenAuthenticatorProvider;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl_Factory;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl_Factory;
import com.meltarix.portal.authentication.network.EndpointInterceptor;
import com.meltarix.portal.authentication.network.EndpointInterceptor_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class DaggerAuthenticationInjectionComponent implements AuthenticationInjectionComponent {
  /**
   * Cached through DoubleCheck and assigned first in initialize because many later factories, such
   * as the OAuth2, legacy, detector and network ones, take it as an argument.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Kept apart from provideOkHttpClientProvider. Both yield OkHttpClient, so only the field chosen
   * at each call site decides which client a consumer gets. LegacyLoginController,
   * TokenAuthenticatorProvider, RestAccountSetUpController and the network communicator take this
   * one.
   */
  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AuthenticationModuleAdapter> provideModuleAdapterProvider;

  private Provider<DataStoreProvider> provideDataStoreProvider;

  private Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private Provider<AuthorizationCodeGrantHandler> provideMfaCodeGrantHandlerProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<PreferencesInterface> providePreferencesInterfaceProvider;

  /**
   * Unscoped: every get() constructs a new RestAccountSetUpController, though the dependencies it
   * receives come from cached providers.
   */
  private Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

  private Provider<AccountSetUpInterface> providesAccountSetUpInterfaceProvider;

  private Provider<AccountProviderDetector> provideAccountProviderDetectorProvider;

  private Provider<CoroutineDispatcher> providesCoroutineDispatcherProvider;

  /**
   * Unscoped Impl provider feeding the DoubleCheck-wrapped interface provider below. The Impl is
   * therefore built once per component, on the first request for LoginWithCodeGrantUseCase; the
   * login, relogin and legacy-relogin pairs follow the same pattern.
   */
  private Provider<LoginWithCodeGrantUseCaseImpl> loginWithCodeGrantUseCaseImplProvider;

  private Provider<LoginWithCodeGrantUseCase> provideLoginWithCodeGrantUseCaseProvider;

  private Provider<LoginUseCaseImpl> loginUseCaseImplProvider;

  private Provider<LoginUseCase> provideLoginUseCaseProvider;

  private Provider<ReloginUseCaseImpl> reloginUseCaseImplProvider;

  private Provider<ReloginUseCase> provideReloginUseCaseProvider;

  private Provider<LegacyLoginController> legacyLoginControllerProvider;

  private Provider<LegacyReloginUseCaseImpl> legacyReloginUseCaseImplProvider;

  private Provider<LegacyReloginUseCase> provideLegacyReloginUseCaseProvider;

  private Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeGrantUseCaseImplProvider;

  private Provider<ReloginWithCodeGrantUseCase> provideReloginWithCodeGrantUseCaseProvider;

  /**
   * Not wrapped in a cache, so each get() asks the module for a NetworkCommunicatorProvider again.
   */
  private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

  private Provider<EndpointInterceptor> endpointInterceptorProvider;

  /**
   * Kept so that accessors which bypass the cached providers can call the module's static helpers
   * directly, as provideSyncContactsUseCase and injectAuthenticator do.
   */
  private final AuthenticationInjectionModule authenticationInjectionModule;

  private DaggerAuthenticationInjectionComponent(
      AuthenticationInjectionModule authenticationInjectionModuleParam) {
    // Assigned before initialize runs because most providers there read this field rather than the
    // parameter. Swapping the two lines would pass null into those factories.
    this.authenticationInjectionModule = authenticationInjectionModuleParam;
    initialize(authenticationInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mirrors restAccountSetUpControllerProvider without going through it, building a new controller
   * on each call from the same cached dependencies. provideAccountSetUpInterface is its only
   * caller here.
   */
  private RestAccountSetUpController getRestAccountSetUpController() {
    return new RestAccountSetUpController(
        provideModuleAdapterProvider.get(),
        oAuth2LoginControllerProvider.get(),
        providePreferencesInterfaceProvider.get(),
        provideNonRedirectOkHttpClientProvider.get(),
        provideOkHttpClientProvider.get(),
        provideAppContextProvider.get());
  }

  /**
   * Assignment order matters: each factory keeps the Provider objects it is handed at this moment.
   * A provider must be assigned before any later line passes it in; for example, moving
   * provideOkHttpClientProvider below oAuth2AuthenticatorFactoryProvider would give that factory
   * null.
   */
  private void initialize(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
    this.provideAppContextProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideAppContextFactory.create(
                authenticationInjectionModuleParam));
    this.provideNonRedirectOkHttpClientProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory.create(
                authenticationInjectionModule));
    this.provideAccountManagerProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideAccountManagerFactory.create(
                authenticationInjectionModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideOkHttpClientFactory.create(
                authenticationInjectionModule));
    this.provideModuleAdapterProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideModuleAdapterFactory.create(
                authenticationInjectionModule));
    this.provideDataStoreProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideDataStoreProviderFactory.create(
                authenticationInjectionModule));
    // SingleCheck caches like DoubleCheck but without locking. Racing first calls may each build
    // an OAuth2AuthenticatorFactory, and one of them is kept.
    this.oAuth2AuthenticatorFactoryProvider =
        SingleCheck.provider(
            OAuth2AuthenticatorFactory_Factory.create(
                provideOkHttpClientProvider,
                provideAppContextProvider));
    // The cached handler is shared: provideAuthorizationCodeGrantHandler,
    // provideMfaAuthCodeGrantHandler and the code-grant login and relogin use cases all read this
    // provider. Its CodeVerifierUtil factory is created here with no arguments.
    this.provideMfaCodeGrantHandlerProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory.create(
                authenticationInjectionModule,
                oAuth2AuthenticatorFactoryProvider,
                CodeVerifierUtil_Factory.create()));
    // The controller built here is shared by the REST set-up controller, ReloginUseCaseImpl and
    // ReloginWithCodeGrantUseCaseImpl, all of which receive this same provider.
    this.oAuth2LoginControllerProvider =
        SingleCheck.provider(
            OAuth2LoginController_Factory.create(
                provideOkHttpClientProvider,
                provideMfaCodeGrantHandlerProvider,
                provideAppContextProvider));
    this.providePreferencesInterfaceProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory.create(
                authenticationInjectionModule));
    this.restAccountSetUpControllerProvider =
        RestAccountSetUpController_Factory.create(
            provideModuleAdapterProvider,
            oAuth2LoginControllerProvider,
            providePreferencesInterfaceProvider,
            provideNonRedirectOkHttpClientProvider,
            provideOkHttpClientProvider,
            provideAppContextProvider);
    // Without a cache wrapper, every get() wraps a freshly built RestAccountSetUpController
    // through the module.
    this.providesAccountSetUpInterfaceProvider =
        AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.create(
            authenticationInjectionModule, restAccountSetUpControllerProvider);
    // Not cached: consumers receive whatever the module returns on each get(), built from the
    // cached Context and module adapter.
    this.provideAccountProviderDetectorProvider =
        AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory.create(
            authenticationInjectionModule,
            provideAppContextProvider,
            provideModuleAdapterProvider);
    // Not cached either. The dispatcher is read from the module each time a consumer is
    // constructed.
    this.providesCoroutineDispatcherProvider =
        AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory.create(
            authenticationInjectionModule);
    this.loginWithCodeGrantUseCaseImplProvider =
        LoginWithCodeGrantUseCaseImpl_Factory.create(
            providesAccountSetUpInterfaceProvider,
            provideModuleAdapterProvider,
            providePreferencesInterfaceProvider,
            provideAccountProviderDetectorProvider,
            provideMfaCodeGrantHandlerProvider,
            providesCoroutineDispatcherProvider);
    this.provideLoginWithCodeGrantUseCaseProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory.create(
                authenticationInjectionModule, loginWithCodeGrantUseCaseImplProvider));
    this.loginUseCaseImplProvider =
        LoginUseCaseImpl_Factory.create(
            providesAccountSetUpInterfaceProvider,
            providePreferencesInterfaceProvider,
            provideAccountProviderDetectorProvider,
            provideModuleAdapterProvider,
            providesCoroutineDispatcherProvider);
    this.provideLoginUseCaseProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideLoginUseCaseFactory.create(
                authenticationInjectionModule, loginUseCaseImplProvider));
    this.reloginUseCaseImplProvider =
        ReloginUseCaseImpl_Factory.create(
            oAuth2LoginControllerProvider, providesCoroutineDispatcherProvider);
    this.provideReloginUseCaseProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideReloginUseCaseFactory.create(
                authenticationInjectionModule, reloginUseCaseImplProvider));
    // Cached, and wired to the non-redirect client instead of the regular one that the OAuth2
    // controller gets.
    this.legacyLoginControllerProvider =
        DoubleCheck.provider(
            LegacyLoginController_Factory.create(
                provideAppContextProvider, provideNonRedirectOkHttpClientProvider));
    this.legacyReloginUseCaseImplProvider =
        LegacyReloginUseCaseImpl_Factory.create(
            legacyLoginControllerProvider, providesCoroutineDispatcherProvider);
    this.provideLegacyReloginUseCaseProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory.create(
                authenticationInjectionModule, legacyReloginUseCaseImplProvider));
    this.reloginWithCodeGrantUseCaseImplProvider =
        ReloginWithCodeGrantUseCaseImpl_Factory.create(
            providePreferencesInterfaceProvider,
            providesCoroutineDispatcherProvider,
            oAuth2LoginControllerProvider,
            provideModuleAdapterProvider,
            provideMfaCodeGrantHandlerProvider);
    this.provideReloginWithCodeGrantUseCaseProvider =
        DoubleCheck.provider(
            AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory.create(
                authenticationInjectionModule, reloginWithCodeGrantUseCaseImplProvider));
    // Unlike most of initialize, this line passes the parameter instead of the field; both refer
    // to the same module object because the constructor stores it first.
    this.provideNetworkCommunicatorProvider =
        AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(
            authenticationInjectionModuleParam,
            provideAppContextProvider,
            provideNonRedirectOkHttpClientProvider,
            provideAccountManagerProvider);
    // The interceptor is cached, so it keeps the NetworkCommunicatorProvider it received on its
    // first construction, even though that provider itself is unscoped.
    this.endpointInterceptorProvider =
        DoubleCheck.provider(
            EndpointInterceptor_Factory.create(
                provideNetworkCommunicatorProvider, provideAccountManagerProvider));
  }

  @Override
  public NetworkCommunicatorProvider provideNetworkCommunicatorProvider() {
    return AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory
        .provideNetworkCommunicatorProvider(
            authenticationInjectionModule,
            provideAppContextProvider.get(),
            provideNonRedirectOkHttpClientProvider.get(),
            provideAccountManagerProvider.get());
  }

  @Override
  public void inject(LoginUseCase clazz) {}

  @Override
  public void inject(LoginWithCodeGrantUseCase clazz) {}

  @Override
  public void inject(ReloginUseCase clazz) {}

  @Override
  public void inject(LegacyReloginUseCase clazz) {}

  @Override
  public void inject(SyncContactsUseCase clazz) {}

  @Override
  public void inject(Authenticator authenticator) {
    injectAuthenticator(authenticator);
  }

  @Override
  public AuthenticationModuleAdapter provideModuleAdapter() {
    return provideModuleAdapterProvider.get();
  }

  @Override
  public TokenAuthenticatorProvider provideTokenAuthenticatorProvider() {
    return new TokenAuthenticatorProvider(
        provideAppContextProvider.get(),
        provideModuleAdapterProvider.get(),
        provideNonRedirectOkHttpClientProvider.get());
  }

  @Override
  public AccountSetUpInterface provideAccountSetUpInterface() {
    return AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory
        .providesAccountSetUpInterface(authenticationInjectionModule, getRestAccountSetUpController());
  }

  @Override
  public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
    return provideMfaCodeGrantHandlerProvider.get();
  }

  @Override
  public LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase() {
    return provideLoginWithCodeGrantUseCaseProvider.get();
  }

  @Override
  public LoginUseCase provideLoginUseCase() {
    return provideLoginUseCaseProvider.get();
  }

  @Override
  public ReloginUseCase provideReloginUseCase() {
    return provideReloginUseCaseProvider.get();
  }

  @Override
  public LegacyReloginUseCase provideLegacyReloginUseCase() {
    return provideLegacyReloginUseCaseProvider.get();
  }

  @Override
  public ReloginWithCodeGrantUseCase provideReloginWithCodeUseCase() {
    return provideReloginWithCodeGrantUseCaseProvider.get();
  }

  @Override
  public AuthorizationCodeGrantHandler provideMfaAuthCodeGrantHandler() {
    return provideMfaCodeGrantHandlerProvider.get();
  }

  @Override
  public SyncContactsUseCase provideSyncContactsUseCase() {
    return new SyncContactsUseCase(
        providePreferencesInterfaceProvider.get(),
        provideModuleAdapterProvider.get(),
        AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory
            .providesCoroutineDispatcher(authenticationInjectionModule));
  }

  @Override
  public EndpointInterceptor provideMobileContextInterceptor() {
    return endpointInterceptorProvider.get();
  }

  /**
   * Sets the Authenticator's fields one by one. The client, adapter, account manager and data
   * store are cached per component; the tracker is requested from the module on each injection.
   * The instance is returned for chaining.
   */
  private Authenticator injectAuthenticator(Authenticator instance) {
    Authenticator_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    Authenticator_MembersInjector.injectModuleAdapter(
        instance, provideModuleAdapterProvider.get());
    Authenticator_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    Authenticator_MembersInjector.injectTracker(
        instance, AuthenticationInjectionModule_ProvideTrackerFactory.provideTracker(
            authenticationInjectionModule));
    Authenticator_MembersInjector.injectDataStoreProvider(instance, provideDataStoreProvider.get());
    return instance;
  }

  /**
   * Takes the single required module; build refuses to proceed until it is supplied.
   */
  public static final class Builder {
    private AuthenticationInjectionModule authenticationInjectionModule;

    private Builder() {
    }

    public Builder authenticationInjectionModule(
        AuthenticationInjectionModule authenticationInjectionModuleParam) {
      // A null argument fails here with a NullPointerException, so build never sees an explicitly
      // passed null.
      this.authenticationInjectionModule = Preconditions.checkNotNull(authenticationInjectionModuleParam);
      return this;
    }

    public AuthenticationInjectionComponent build() {
      // Throws IllegalStateException when authenticationInjectionModule was never called, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(authenticationInjectionModule, AuthenticationInjectionModule.class);
      return new DaggerAuthenticationInjectionComponent(authenticationInjectionModule);
    }
  }
}
