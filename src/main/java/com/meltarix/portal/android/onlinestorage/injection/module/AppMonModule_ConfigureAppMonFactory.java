/*
 * Supplies AppMon instances to Dagger by delegating to AppMonModule.configureAppMon. The
 * constructor, or the equivalent static create, only stores the module and three providers. Each
 * get() pulls a Context, HostApi and OkHttpClient at that moment and hands them to the static
 * configureAppMon, which forwards to the module and rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppMonModule_ConfigureAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ConfigureAppMonFactory(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Dependencies are resolved on every call, not at construction, so whether they are shared or
   * fresh depends on how each provider is bound.
   */
  @Override
  public AppMon get() {
    return configureAppMon(module, contextProvider.get(), hostApiProvider.get(), okHttpClientProvider.get());
  }

  public static AppMonModule_ConfigureAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ConfigureAppMonFactory(module, contextProvider, hostApiProvider, okHttpClientProvider);
  }

  public static AppMon configureAppMon(AppMonModule instance, Context context, HostApi hostApi,
      OkHttpClient okHttpClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so injection sites never receive null.
    return Preconditions.checkNotNull(instance.configureAppMon(context, hostApi, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
