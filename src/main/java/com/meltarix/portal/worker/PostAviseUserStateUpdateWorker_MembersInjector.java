/*
 * Fills the three dependency fields of a PostAviseUserStateUpdateWorker whose instance is created
 * elsewhere, through Dagger's MembersInjector interface. The constructor, or the static create
 * method, stores one Provider per dependency. injectMembers then asks each provider for a value
 * and passes it to a static setter that writes it straight into the worker's field. The static
 * setters can also be called alone to set a single field.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAviseUserStateUpdateWorker_MembersInjector implements MembersInjector<PostAviseUserStateUpdateWorker> {
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PostAviseUserStateUpdateWorker_MembersInjector(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<PostAviseUserStateUpdateWorker> create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    return new PostAviseUserStateUpdateWorker_MembersInjector(postAviseRequestManagerProvider, preferencesProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(PostAviseUserStateUpdateWorker instance) {
    // Fields are set in this order: request manager, preferences, feature manager. Each get() runs
    // only when injectMembers is called, not when this injector is built. If a provider throws,
    // the fields after it stay unset.
    injectPostAviseRequestManager(instance, postAviseRequestManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Assigns the worker's field directly, so that field must not be private; the other two setters
   * below rely on the same rule.
   */
  public static void injectPostAviseRequestManager(PostAviseUserStateUpdateWorker instance,
      PostAviseRequestManager postAviseRequestManager) {
    instance.postAviseRequestManager = postAviseRequestManager;
  }

  public static void injectPreferences(PostAviseUserStateUpdateWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(PostAviseUserStateUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
