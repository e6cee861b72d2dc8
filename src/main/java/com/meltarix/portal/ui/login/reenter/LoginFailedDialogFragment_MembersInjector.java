/*
 * Fills the six injectable fields of a LoginFailedDialogFragment from Dagger providers. It follows
 * the same pattern as the CorruptedAccountDialogFragment injector, with the same first five
 * dependencies plus a FeatureManager. injectMembers takes one value from each provider in order
 * and passes it to a static setter that assigns the fragment's field directly. Each setter also
 * works on its own, which allows setting one field without the rest.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stateless apart from its final provider fields, so it can be shared across fragment instances.
 */
public final class LoginFailedDialogFragment_MembersInjector implements MembersInjector<LoginFailedDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CoroutineDispatcher> coroutineContextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * This is the only dependency not also injected into CorruptedAccountDialogFragment.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public LoginFailedDialogFragment_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Does the same as the constructor and returns the MembersInjector interface type. The order of
   * the arguments matches the order of the fields.
   */
  public static MembersInjector<LoginFailedDialogFragment> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new LoginFailedDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(LoginFailedDialogFragment instance) {
    // Providers are read top to bottom, once each, on every call. If one throws, the fields before
    // it are already set and the ones after it are not. A null instance throws
    // NullPointerException at this first setter, after preferencesProvider.get() has run.
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    // The FeatureManager is injected last, so it is the first field left unset if any earlier
    // provider fails.
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectPreferences(LoginFailedDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTrackerHelper(LoginFailedDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectAccountRemover(LoginFailedDialogFragment instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  public static void injectCoroutineContext(LoginFailedDialogFragment instance,
      CoroutineDispatcher coroutineContext) {
    // The CoroutineDispatcher value is stored in the fragment field named coroutineContext. No
    // null check is made.
    instance.coroutineContext = coroutineContext;
  }

  public static void injectCrashManager(LoginFailedDialogFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectFeatureManager(LoginFailedDialogFragment instance,
      FeatureManager featureManager) {
    // Direct field assignment, so the fragment's featureManager field must be accessible from this
    // package.
    instance.featureManager = featureManager;
  }
}
