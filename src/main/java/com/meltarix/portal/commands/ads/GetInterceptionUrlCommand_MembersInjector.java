package com.meltarix.portal.commands.ads;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger members injector: sets the four injected fields of GetInterceptionUrlCommand from their
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetInterceptionUrlCommand_MembersInjector implements MembersInjector<GetInterceptionUrlCommand> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public GetInterceptionUrlCommand_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GetInterceptionUrlCommand> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new GetInterceptionUrlCommand_MembersInjector(okHttpClientProvider, mailCommunicatorProvider, preferencesProvider, contextProvider);
  }

  // Each provider is asked once per injection, so scoping of the returned objects is decided by
  // the providers, not here.
  @Override
  public void injectMembers(GetInterceptionUrlCommand instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // The static setters write the package visible fields directly; those fields therefore cannot
  // become private.
  public static void injectOkHttpClient(GetInterceptionUrlCommand instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectMailCommunicatorProvider(
      GetInterceptionUrlCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(GetInterceptionUrlCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContext(GetInterceptionUrlCommand instance, Context context) {
    instance.context = context;
  }
}
