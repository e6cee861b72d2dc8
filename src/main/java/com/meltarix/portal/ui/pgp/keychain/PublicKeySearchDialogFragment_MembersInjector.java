/*
 * Sets the two injected fields of a PublicKeySearchDialogFragment, its Preferences and its
 * MailCommunicatorProvider, from Dagger providers. The constructor and create only store the
 * providers. injectMembers calls each get() at that moment, preferences first, and the static
 * methods write a single field with no null check.
 */
package com.meltarix.portal.ui.pgp.keychain;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicKeySearchDialogFragment_MembersInjector implements MembersInjector<PublicKeySearchDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public PublicKeySearchDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<PublicKeySearchDialogFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new PublicKeySearchDialogFragment_MembersInjector(preferencesProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(PublicKeySearchDialogFragment instance) {
    // If the second provider throws, preferences has already been set, and the fragment is left
    // partly filled.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectPreferences(PublicKeySearchDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(PublicKeySearchDialogFragment instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
