package com.meltarix.portal.account;

import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObfuscatedUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedUserIdWorker> {
  private final Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Providers are stored unresolved until injectMembers is called.
   */
  public ObfuscatedUserIdWorker_MembersInjector(
      Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider) {
    this.obfuscatedUserIdRequestExecutorProvider = obfuscatedUserIdRequestExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ObfuscatedUserIdWorker> create(
      Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider) {
    return new ObfuscatedUserIdWorker_MembersInjector(obfuscatedUserIdRequestExecutorProvider, preferencesProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(ObfuscatedUserIdWorker instance) {
    // Fields are set in the order executor, preferences, crash manager; if one provider throws,
    // the later fields stay as they were.
    injectObfuscatedUserIdRequestExecutor(instance, obfuscatedUserIdRequestExecutorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectObfuscatedUserIdRequestExecutor(ObfuscatedUserIdWorker instance,
      ObfuscatedUserIdRequestExecutor obfuscatedUserIdRequestExecutor) {
    // Direct assignment without checks; calling it again replaces the earlier executor.
    instance.obfuscatedUserIdRequestExecutor = obfuscatedUserIdRequestExecutor;
  }

  public static void injectPreferences(ObfuscatedUserIdWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCrashManager(ObfuscatedUserIdWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
