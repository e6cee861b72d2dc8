/*
 * Sets the three injectable fields of GetBannerDebugCommand: the mail communicator provider, the
 * Context and the Preferences. injectMembers() resolves each provider once per call and assigns
 * the fields through static helpers, which can also be called on their own with ready values.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetBannerDebugCommand_MembersInjector implements MembersInjector<GetBannerDebugCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public GetBannerDebugCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GetBannerDebugCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new GetBannerDebugCommand_MembersInjector(mailCommunicatorProvider, contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetBannerDebugCommand instance) {
    // Fields are assigned in the order communicator provider, context, preferences. No assignment
    // reads another field, so the order does not change the result.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(GetBannerDebugCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // These direct field writes require the target fields to stay non-private and in this package.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectContext(GetBannerDebugCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(GetBannerDebugCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
