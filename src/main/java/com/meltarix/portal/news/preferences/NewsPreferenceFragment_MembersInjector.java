/*
 * Fills the five @Inject fields of NewsPreferenceFragment from providers: tracker,
 * RxCommandExecutor, NewsPushAccountManager, PlayStoreAvailabilityHelper and FeatureManager.
 * injectMembers resolves each provider once per call and writes the value straight into the field.
 * This direct write requires those fields to be non-private in the same package. The static inject
 * methods each set one field and can also be called on their own.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPreferenceFragment_MembersInjector implements MembersInjector<NewsPreferenceFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NewsPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Returns a new injector bound to the given providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<NewsPreferenceFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsPreferenceFragment_MembersInjector(trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceFragment instance) {
    // Fields are set in declaration order; none depends on another. All are assigned before
    // injectMembers returns, so when injection runs in the fragment's constructor, onCreate sees
    // them set.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectTrackerHelper(NewsPreferenceFragment instance, Tracker trackerHelper) {
    // A direct field write, with no null check on the value passed in.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectRxCommandExecutor(NewsPreferenceFragment instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectNewsPushAccountManager(NewsPreferenceFragment instance,
      NewsPushAccountManager newsPushAccountManager) {
    // onCreate uses this manager to find the account id that the push switch acts on.
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  public static void injectPlayStoreAvailabilityHelper(NewsPreferenceFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    // onCreate asks this helper first, to decide whether the push switch is shown at all.
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectFeatureManager(NewsPreferenceFragment instance,
      FeatureManager featureManager) {
    // When the switch is turned off, this manager decides whether the account moves to NEWS_BADGE
    // or is unregistered.
    instance.featureManager = featureManager;
  }
}
