/*
 * A Dagger MembersInjector for ResourceViewHolder. Each call to injectMembers takes one instance
 * from each provider and assigns it: the tracker goes through the base class's injector, and the
 * share decider goes straight into the public field.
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
public final class ResourceViewHolder_MembersInjector implements MembersInjector<ResourceViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  // The providers are kept as they are, and get() is called on them only when a holder is
  // injected.
  public ResourceViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceViewHolder> create(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceViewHolder instance) {
    // The tracker field belongs to AbstractResourceViewHolder, so that class's injector assigns
    // it.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    // A direct field write, so the field must stay non-private.
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
