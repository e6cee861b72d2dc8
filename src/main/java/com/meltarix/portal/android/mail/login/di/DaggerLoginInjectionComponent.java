/*
 * Builds the object graph for the login screens from a single LoginInjectionModule and fills the
 * dependency fields of each login activity, fragment and wizard step. A Builder checks that the
 * module is present, the constructor stores it, and initialize wires the cached providers once.
 * Each inject call then pulls values from those providers, or asks the module directly, and passes
 * them to the matching MembersInjector. Cached bindings hand back one shared instance per
 * component. View model factories and helpers are built fresh on every request.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity;
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantViewModelFactory;
import com.meltarix.portal.android.mail.login.registration.InstallReferrerHelper;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.registration.UserAgentCreator;
import com.meltarix.portal.android.mail.login.registration.UserAgentCreator_Factory;
import com.meltarix.portal.android.mail.login.registration.WebAppHeaderProvider;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.android.mail.login.view.LoginActivityViewModelFactory;
import com.meltarix.portal.android.mail.login.view.LoginActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.view.LoginFragment;
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModelFactory;
import com.meltarix.portal.android.mail.login.view.LoginFragment_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardViewModelFactory;
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity;
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity_MembersInjector;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps two kinds of bindings. Provider fields hold values that are reused for the life of this
 * component. The get… helpers and direct module calls produce a new object each time they run.
 */
public final class DaggerLoginInjectionComponent implements LoginInjectionComponent {
  /**
   * Used by the bindings that are not cached: account cleanup helper, app update manager, login
   * use cases, custom tabs launcher and account manager. The module method runs on every request
   * for these.
   */
  private final LoginInjectionModule loginInjectionModule;

  /**
   * Each Provider field below is assigned exactly once in initialize and wraps its factory in
   * SingleCheck. The first get() result is cached and returned on later calls. Concurrent first
   * calls are not locked out, so each of them may build a value.
   */
  private Provider<Context> provideContextProvider;

  private Provider<TimeProvider> timeProvider;

  private Provider<LoginModuleAdapter> provideModuleAdapterProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<InstallReferrerClient> provideInstallReferrerClientProvider;

  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<UserAgentCreator> userAgentCreatorProvider;

  private Provider<CoroutineContext> provideBackgroundDispatcherProvider;

  /**
   * The module must be stored before initialize runs, because the non-cached helpers below read
   * this field rather than the parameter.
   */
  private DaggerLoginInjectionComponent(LoginInjectionModule loginInjectionModuleParam) {
    this.loginInjectionModule = loginInjectionModuleParam;
    initialize(loginInjectionModuleParam);
  }

  /**
   * The only way to create the component. The constructor is private, so every instance passes the
   * Builder's module check.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new storage on every call but reuses the cached Context and TimeProvider, so separate
   * storages share those two objects.
   */
  private LoginWizardStorage getLoginWizardStorage() {
    return new LoginWizardStorage(provideContextProvider.get(), timeProvider.get());
  }

  /**
   * Not cached. The activity view model factory, the wizard view model factory and the
   * registration activity each get their own helper. All of these helpers share the one referrer
   * client, preferences, module adapter and dispatcher held by the providers.
   */
  private InstallReferrerHelper getInstallReferrerHelper() {
    return new InstallReferrerHelper(
        provideInstallReferrerClientProvider.get(),
        provideDefaultSharedPreferencesProvider.get(),
        provideModuleAdapterProvider.get(),
        provideCoroutineDispatcherProvider.get());
  }

  /**
   * The account cleanup helper comes straight from the module on each call, so any reuse depends
   * on the module method itself.
   */
  private LoginActivityViewModelFactory getLoginActivityViewModelFactory() {
    return new LoginActivityViewModelFactory(
        provideReachTrackerProvider.get(),
        provideModuleAdapterProvider.get(),
        LoginInjectionModule_ProvidesAccountCleanupHelperFactory.providesAccountCleanupHelper(loginInjectionModule),
        getInstallReferrerHelper());
  }

  /**
   * LoginActivity and WebLoginMainActivity each get a separate helper from this method. The
   * AppUpdateManager inside it is requested from the module every time, while the dispatcher and
   * Tracker are the shared cached instances.
   */
  private ForceAppUpdateHelper getForceAppUpdateHelper() {
    return new ForceAppUpdateHelper(LoginInjectionModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(loginInjectionModule),
        provideCoroutineDispatcherProvider.get(),
        provideTrackerProvider.get());
  }

  /**
   * Both use cases are requested from the module on each call. Only the Tracker, module adapter
   * and Context are shared across fragments.
   */
  private LoginFragmentViewModelFactory getLoginFragmentViewModelFactory() {
    return new LoginFragmentViewModelFactory(
        provideTrackerProvider.get(),
        provideModuleAdapterProvider.get(),
        LoginInjectionModule_ProvideLoginUseCaseFactory.provideLoginUseCase(loginInjectionModule),
        LoginInjectionModule_ProvideConfirmLoginUseCaseFactory.provideConfirmLoginUseCase(loginInjectionModule),
        provideContextProvider.get());
  }

  /**
   * The UserAgentCreator is cached, so every header provider built here shares one creator, along
   * with the same Context it was built from.
   */
  private WebAppHeaderProvider getWebAppHeaderProvider() {
    return new WebAppHeaderProvider(provideContextProvider.get(), userAgentCreatorProvider.get());
  }

  /**
   * Each call pulls in a fresh LoginWizardHelper, with its own new LoginWizardStorage, and a fresh
   * InstallReferrerHelper. Both the component's public getter and each wizard activity injection
   * therefore work with separate helper objects.
   */
  private LoginWizardViewModelFactory getLoginWizardViewModelFactory() {
    return new LoginWizardViewModelFactory(
        provideTrackerProvider.get(),
        provideModuleAdapterProvider.get(),
        getLoginWizardHelper(),
        provideContextProvider.get(),
        getInstallReferrerHelper(),
        provideBackgroundDispatcherProvider.get());
  }

  private CodeGrantViewModelFactory getCodeGrantViewModelFactory() {
    return new CodeGrantViewModelFactory(provideContextProvider.get(), provideModuleAdapterProvider.get());
  }

  /**
   * Order matters. The referrer client, shared preferences and UserAgentCreator factories capture
   * provideContextProvider when they are created. If the Context line moved below them, they would
   * capture a null field and fail on their first get().
   */
  private void initialize(final LoginInjectionModule loginInjectionModuleParam) {
    this.provideContextProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideContextFactory.create(loginInjectionModuleParam));
    // TimeProvider_Factory takes no module, so this binding is independent of the module's
    // methods. It is still cached, which is why the wizard storage and wizard helper see the same
    // TimeProvider.
    this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
    this.provideModuleAdapterProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideModuleAdapterFactory.create(loginInjectionModuleParam));
    this.provideReachTrackerProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideReachTrackerFactory.create(loginInjectionModuleParam));
    // Passes the provider, not a resolved Context, so the Context is only fetched when the client
    // is first requested. It is the same cached Context every other binding receives.
    this.provideInstallReferrerClientProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideInstallReferrerClientFactory.create(loginInjectionModuleParam,
            provideContextProvider));
    this.provideDefaultSharedPreferencesProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideDefaultSharedPreferencesFactory.create(
            loginInjectionModuleParam,
            provideContextProvider));
    this.provideCoroutineDispatcherProvider = SingleCheck.provider(LoginInjectionModule_ProvideCoroutineDispatcherFactory.create(loginInjectionModuleParam));
    this.provideTrackerProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideTrackerFactory.create(loginInjectionModuleParam));
    this.userAgentCreatorProvider =
        SingleCheck.provider(UserAgentCreator_Factory.create(provideContextProvider));
    this.provideBackgroundDispatcherProvider =
        SingleCheck.provider(LoginInjectionModule_ProvideBackgroundDispatcherFactory.create(loginInjectionModuleParam));
  }

  /**
   * Part of the component's public contract. Callers receive a new helper, with new storage, on
   * every call rather than a shared one.
   */
  @Override
  public LoginWizardHelper getLoginWizardHelper() {
    return new LoginWizardHelper(
        provideContextProvider.get(),
        getLoginWizardStorage(),
        provideModuleAdapterProvider.get(),
        timeProvider.get());
  }

  /**
   * The injected instance returned by the private helper is ignored, because the caller already
   * holds the object being filled.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(LoginWizardActivity loginWizardActivity) {
    injectLoginWizardActivity(loginWizardActivity);
  }

  @Override
  public void inject(CardDavWizardStep cardDavWizardStep) {
    injectCardDavWizardStep(cardDavWizardStep);
  }

  @Override
  public void inject(NewsPushWizardStep newsPushWizardStep) {
    injectNewsPushWizardStep(newsPushWizardStep);
  }

  @Override
  public void inject(CalDavWizardStep calDavWizardStep) {
    injectCalDavWizardStep(calDavWizardStep);
  }

  @Override
  public void inject(CodeGrantActivity codeGrantActivity) {
    injectCodeGrantActivity(codeGrantActivity);
  }

  @Override
  public void inject(WebLoginMainActivity webLoginMainActivity) {
    injectWebLoginMainActivity(webLoginMainActivity);
  }

  /**
   * Sets the view model factory first, then the Tracker, then the update helper. The Tracker given
   * here is the same cached instance that getForceAppUpdateHelper places inside the update helper.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectLoginActivityViewModelFactory(instance, getLoginActivityViewModelFactory());
    LoginActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    LoginActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginFragmentViewModelFactory(instance, getLoginFragmentViewModelFactory());
    LoginFragment_MembersInjector.injectModuleAdapter(instance, provideModuleAdapterProvider.get());
    // The launcher is requested from the module for each fragment that is injected. This also
    // happens in the registration, code grant and web login injections.
    LoginFragment_MembersInjector.injectCustomTabsLauncher(instance,
        LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
    return instance;
  }

  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectHeaderProvider(instance, getWebAppHeaderProvider());
    RegistrationActivity_MembersInjector.injectCustomTabsLauncher(instance,
        LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
    RegistrationActivity_MembersInjector.injectInstallReferrerHelper(instance, getInstallReferrerHelper());
    return instance;
  }

  private LoginWizardActivity injectLoginWizardActivity(LoginWizardActivity instance) {
    LoginWizardActivity_MembersInjector.injectLoginWizardViewModelFactory(instance, getLoginWizardViewModelFactory());
    LoginWizardActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The CardDav, NewsPush and CalDav steps all receive the same cached module adapter and
   * background CoroutineContext, so they share one background context.
   */
  private CardDavWizardStep injectCardDavWizardStep(CardDavWizardStep instance) {
    CardDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    CardDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  private NewsPushWizardStep injectNewsPushWizardStep(NewsPushWizardStep instance) {
    NewsPushWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    NewsPushWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  private CalDavWizardStep injectCalDavWizardStep(CalDavWizardStep instance) {
    CalDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    CalDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  /**
   * The account manager and custom tabs launcher come straight from the module on each injection.
   * The module adapter is the shared cached one, also passed to the view model factory built here.
   */
  private CodeGrantActivity injectCodeGrantActivity(CodeGrantActivity instance) {
    CodeGrantActivity_MembersInjector.injectFactory(instance, getCodeGrantViewModelFactory());
    CodeGrantActivity_MembersInjector.injectCustomTabsLauncher(instance,
        LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
    CodeGrantActivity_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    CodeGrantActivity_MembersInjector.injectAccountManager(instance,
        LoginInjectionModule_ProvideAccountManagerFactory.provideAccountManager(loginInjectionModule));
    return instance;
  }

  private WebLoginMainActivity injectWebLoginMainActivity(WebLoginMainActivity instance) {
    WebLoginMainActivity_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    WebLoginMainActivity_MembersInjector.injectCustomTabsLauncher(instance,
        LoginInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(loginInjectionModule));
    WebLoginMainActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    return instance;
  }

  /**
   * Holds the single required module until build. A Builder that never had the module set cannot
   * produce a component.
   */
  public static final class Builder {
    private LoginInjectionModule loginInjectionModule;

    private Builder() {
    }

    public Builder loginInjectionModule(LoginInjectionModule loginInjectionModuleParam) {
      // A null argument throws NullPointerException immediately, so a missing module is reported
      // at the setter rather than at build.
      this.loginInjectionModule = Preconditions.checkNotNull(loginInjectionModuleParam);
      return this;
    }

    public LoginInjectionComponent build() {
      // Throws IllegalStateException if loginInjectionModule was never called. Otherwise the
      // stored module goes straight to the private constructor.
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      return new DaggerLoginInjectionComponent(loginInjectionModule);
    }
  }
}
