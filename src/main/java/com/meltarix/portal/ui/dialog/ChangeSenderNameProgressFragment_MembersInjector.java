/*
 * Dagger members injector that fills the commandFactory and preferences fields of
 * ChangeSenderNameProgressFragment from two providers. injectMembers takes one value from each
 * provider per call, command factory first. The static inject methods let a component set a single
 * field directly.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSenderNameProgressFragment_MembersInjector
    implements MembersInjector<ChangeSenderNameProgressFragment> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangeSenderNameProgressFragment_MembersInjector(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeSenderNameProgressFragment> create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangeSenderNameProgressFragment_MembersInjector(commandFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeSenderNameProgressFragment instance) {
    // Each injection asks the providers again, so whether instances are shared between fragments
    // depends on the providers' scope.
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectCommandFactory(ChangeSenderNameProgressFragment instance,
      CommandFactory commandFactory) {
    // Writes the fragment's package-visible field directly, which needs this class to be in the
    // same package.
    instance.commandFactory = commandFactory;
  }

  public static void injectPreferences(ChangeSenderNameProgressFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
