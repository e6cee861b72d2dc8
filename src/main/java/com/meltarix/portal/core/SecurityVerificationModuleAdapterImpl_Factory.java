/*
 * Dagger factory for SecurityVerificationModuleAdapterImpl, wiring a context, a mail communicator
 * provider, an account manager, an OkHttp client, feature toggles and a client confirmation prompt
 * config block. Five dependencies are resolved eagerly in get(). The account manager is handed
 * over as a Lazy, so it is built only when the adapter first asks for it. Each get() returns a new
 * adapter with its own Lazy.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SecurityVerificationModuleAdapterImpl_Factory implements Factory<SecurityVerificationModuleAdapterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

  public SecurityVerificationModuleAdapterImpl_Factory(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.clientConfirmationPromptConfigBlockProvider = clientConfirmationPromptConfigBlockProvider;
  }

  @Override
  public SecurityVerificationModuleAdapterImpl get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it and later calls
    // return the cached value, with locking so that concurrent first calls still see one instance.
    // AccountManager creation is thereby put off until the adapter uses it, and skipped if it
    // never does. A new wrapper is made per call, so the cache is not shared between adapters.
    return newInstance(contextProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(accountManagerProvider), okHttpClientProvider.get(), featureManagerProvider.get(), clientConfirmationPromptConfigBlockProvider.get());
  }

  public static SecurityVerificationModuleAdapterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider) {
    return new SecurityVerificationModuleAdapterImpl_Factory(contextProvider, mailCommunicatorProvider, accountManagerProvider, okHttpClientProvider, featureManagerProvider, clientConfirmationPromptConfigBlockProvider);
  }

  /**
   * Takes a ready Lazy rather than an AccountManager, so a direct caller must supply its own
   * deferred wrapper. The other five arguments are plain values.
   */
  public static SecurityVerificationModuleAdapterImpl newInstance(Context context,
      MailCommunicatorProvider mailCommunicatorProvider, Lazy<AccountManager> accountManager,
      OkHttpClient okHttpClient, FeatureManager featureManager,
      ClientConfirmationPromptConfigBlock clientConfirmationPromptConfigBlock) {
    return new SecurityVerificationModuleAdapterImpl(context, mailCommunicatorProvider, accountManager, okHttpClient, featureManager, clientConfirmationPromptConfigBlock);
  }
}
