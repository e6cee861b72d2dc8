/*
 * Fills the three injectable fields of an InternalShareListViewHolder from Dagger providers held
 * since construction. injectMembers hands the tracker and the expiry decider to the static setters
 * of AbstractResourceViewHolder_MembersInjector and ResourceViewHolder_MembersInjector. It sets
 * the labels field through its own static setter.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalShareListViewHolder_MembersInjector implements MembersInjector<InternalShareListViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  public InternalShareListViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
  }

  public static MembersInjector<InternalShareListViewHolder> create(
      Provider<Tracker> trackerProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider) {
    return new InternalShareListViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider, shareLabelsProvider);
  }

  @Override
  public void injectMembers(InternalShareListViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
  }

  /**
   * Writes the field directly with no null check. Because it is static, it can fill an instance
   * without building an injector.
   */
  public static void injectShareLabelsProvider(InternalShareListViewHolder instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
