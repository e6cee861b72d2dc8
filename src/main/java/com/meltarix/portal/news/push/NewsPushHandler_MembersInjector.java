package com.meltarix.portal.news.push;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;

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
public final class NewsPushHandler_MembersInjector implements MembersInjector<NewsPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NewsPushHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsPushHandler> create(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsPushHandler_MembersInjector(contextProvider, trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(NewsPushHandler instance) {
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.context")
  public static void injectContext(NewsPushHandler instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.trackerHelper")
  public static void injectTrackerHelper(NewsPushHandler instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.rxCommandExecutor")
  public static void injectRxCommandExecutor(NewsPushHandler instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.newsPushAccountManager")
  public static void injectNewsPushAccountManager(NewsPushHandler instance,
      NewsPushAccountManager newsPushAccountManager) {
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.featureManager")
  public static void injectFeatureManager(NewsPushHandler instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
