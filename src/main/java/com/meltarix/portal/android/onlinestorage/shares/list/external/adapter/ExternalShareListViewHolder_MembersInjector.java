package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for ExternalShareListViewHolder.
 */
public final class ExternalShareListViewHolder_MembersInjector implements MembersInjector<ExternalShareListViewHolder> {
  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  public ExternalShareListViewHolder_MembersInjector(Provider<ShareLabelsProvider> shareLabelsProviderProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ExternalShareListViewHolder> create(Provider<ShareLabelsProvider> shareLabelsProviderProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ExternalShareListViewHolder_MembersInjector(shareLabelsProviderProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ExternalShareListViewHolder instance) {
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareListViewHolder instance, ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ExternalShareListViewHolder instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
