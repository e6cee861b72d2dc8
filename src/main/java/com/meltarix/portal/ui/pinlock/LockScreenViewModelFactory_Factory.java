package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LockScreenViewModelFactory from its four dependencies.
 */
public final class LockScreenViewModelFactory_Factory implements Factory<LockScreenViewModelFactory> {
  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PinLockManager> screenPinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public LockScreenViewModelFactory_Factory(Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PinLockManager> screenPinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.screenPinLockManagerProvider = screenPinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public LockScreenViewModelFactory get() {
    return newInstance(accountRemoverProvider.get(), preferencesProvider.get(), screenPinLockManagerProvider.get(), crashManagerProvider.get());
  }

  public static LockScreenViewModelFactory_Factory create(Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PinLockManager> screenPinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new LockScreenViewModelFactory_Factory(accountRemoverProvider, preferencesProvider, screenPinLockManagerProvider, crashManagerProvider);
  }

  public static LockScreenViewModelFactory newInstance(AccountRemover accountRemover, Preferences preferences, PinLockManager screenPinLockManager, CrashManager crashManager) {
    return new LockScreenViewModelFactory(accountRemover, preferences, screenPinLockManager, crashManager);
  }
}
