/*
 * A Dagger MembersInjector for ResourceGridViewHolder. Each call to injectMembers takes one
 * instance from each provider and assigns it: the tracker goes through the base class's injector,
 * and the share decider goes straight into the field.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceGridViewHolder_MembersInjector implements MembersInjector<ResourceGridViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  // The providers are kept as they are, and get() is called on them only when an instance is
  // injected.
  public ResourceGridViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceGridViewHolder> create(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceGridViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceGridViewHolder instance) {
    // The tracker field belongs to AbstractResourceViewHolder, so that class's injector assigns
    // it. The base field is set before the subclass field.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceGridViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    // A direct field write, so the field must not be private.
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
