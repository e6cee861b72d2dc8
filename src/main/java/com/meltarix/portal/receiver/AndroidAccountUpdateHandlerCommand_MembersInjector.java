/*
 * Fills the four dependency fields of an AndroidAccountUpdateHandlerCommand from Dagger providers.
 * The constructor and create store one Provider per dependency. injectMembers then calls get() on
 * each provider and passes the result to a static inject method that assigns exactly one field.
 * The static inject methods can also be called on their own to set a single field without going
 * through the providers.
 */
package com.meltarix.portal.receiver;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidAccountUpdateHandlerCommand_MembersInjector implements MembersInjector<AndroidAccountUpdateHandlerCommand> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two commands share an
   * instance depends on how the provider is scoped.
   */
  private final Provider<MailApplication> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public AndroidAccountUpdateHandlerCommand_MembersInjector(
      Provider<MailApplication> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<AndroidAccountUpdateHandlerCommand> create(
      Provider<MailApplication> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<CrashManager> crashManagerProvider) {
    return new AndroidAccountUpdateHandlerCommand_MembersInjector(contextProvider, preferencesProvider, accountRemoverProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(AndroidAccountUpdateHandlerCommand instance) {
    // Fields are filled in the order context, preferences, account remover, crash manager, and
    // each get() runs just before its assignment. If a provider throws, the fields after it stay
    // unset.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectContext(AndroidAccountUpdateHandlerCommand instance,
      MailApplication context) {
    // Assigns the field directly, so the field must not be private for this class in the same
    // package to reach it.
    instance.context = context;
  }

  public static void injectPreferences(AndroidAccountUpdateHandlerCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAccountRemover(AndroidAccountUpdateHandlerCommand instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  public static void injectCrashManager(AndroidAccountUpdateHandlerCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
