/*
 * Dagger factory that builds a PostAviseWebviewViewModelFactory from nine dependencies, including
 * the webpage URL manager, the OTTProvider, the brand matcher, the IdentityRepo and the
 * WebAppHeaderProvider. The constructor and create only store the nine providers. get resolves
 * each one once and passes the results to newInstance, which calls the constructor with them in
 * the same order, so nothing is built until get runs.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.webview.WebAppHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAviseWebviewViewModelFactory_Factory implements Factory<PostAviseWebviewViewModelFactory> {
  private final Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The field is named after the wrapped type, so calling get on it returns a
   * MailCommunicatorProvider; ottProvider and webAppHeaderProvider follow the same pattern.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<OTTProvider> ottProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<WebAppHeaderProvider> webAppHeaderProvider;

  /**
   * The parameter order here is the order create passes and the order get resolves, so a new
   * dependency must be added in the same position in all three places and in newInstance.
   */
  public PostAviseWebviewViewModelFactory_Factory(
      Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OTTProvider> ottProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider) {
    this.postAviseWebpageUrlManagerProvider = postAviseWebpageUrlManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.ottProvider = ottProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.postAviseAccountBrandMatcherProvider = postAviseAccountBrandMatcherProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.webAppHeaderProvider = webAppHeaderProvider;
  }

  @Override
  public PostAviseWebviewViewModelFactory get() {
    // A new view model factory is built on every call; its dependencies are shared only if their
    // own providers return the same object each time.
    return newInstance(postAviseWebpageUrlManagerProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), ottProvider.get(), trackerProvider.get(), featureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), identityRepoProvider.get(), webAppHeaderProvider.get());
  }

  public static PostAviseWebviewViewModelFactory_Factory create(
      Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OTTProvider> ottProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider) {
    return new PostAviseWebviewViewModelFactory_Factory(postAviseWebpageUrlManagerProvider, preferencesProvider, mailCommunicatorProvider, ottProvider, trackerProvider, featureManagerProvider, postAviseAccountBrandMatcherProvider, identityRepoProvider, webAppHeaderProvider);
  }

  /**
   * The nine arguments all have different types, so a reordering here or in the constructor call
   * shows up as a compile error rather than a wrong wiring.
   */
  public static PostAviseWebviewViewModelFactory newInstance(
      PostAviseWebpageUrlManager postAviseWebpageUrlManager, Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider, OTTProvider ottProvider, Tracker tracker,
      FeatureManager featureManager,
      PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
      IdentityRepo identityRepo, WebAppHeaderProvider webAppHeaderProvider) {
    return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManager, preferences, mailCommunicatorProvider, ottProvider, tracker, featureManager, postAviseAccountBrandMatcher, identityRepo, webAppHeaderProvider);
  }
}
