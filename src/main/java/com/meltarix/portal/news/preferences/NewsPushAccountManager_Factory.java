package com.meltarix.portal.news.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPushAccountManager_Factory implements Factory<NewsPushAccountManager> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsPushAccountManager_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public NewsPushAccountManager get() {
    return newInstance(newsAccountFilterProvider.get());
  }

  public static NewsPushAccountManager_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider) {
    return new NewsPushAccountManager_Factory(newsAccountFilterProvider);
  }

  public static NewsPushAccountManager newInstance(NewsAccountFilter newsAccountFilter) {
    return new NewsPushAccountManager(newsAccountFilter);
  }
}
