package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPreferenceManager_MembersInjector implements MembersInjector<NewsPreferenceManager> {
  private final Provider<HostApi> hostApiProvider;

  public NewsPreferenceManager_MembersInjector(Provider<HostApi> hostApiProvider) {
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<NewsPreferenceManager> create(Provider<HostApi> hostApiProvider) {
    return new NewsPreferenceManager_MembersInjector(hostApiProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceManager instance) {
    injectHostApi(instance, hostApiProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceManager.hostApi")
  public static void injectHostApi(NewsPreferenceManager instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
