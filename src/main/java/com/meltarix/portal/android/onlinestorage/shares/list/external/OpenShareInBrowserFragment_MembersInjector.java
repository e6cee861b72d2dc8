/*
 * Dagger members injector for OpenShareInBrowserFragment that sets two fields, a
 * ShareUrlConstructor and the Tracker. injectMembers fetches the URL constructor first and then
 * the tracker, each from its own provider. It assigns them through static helpers that write the
 * fields directly.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenShareInBrowserFragment_MembersInjector implements MembersInjector<OpenShareInBrowserFragment> {
  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<Tracker> trackerProvider;

  public OpenShareInBrowserFragment_MembersInjector(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OpenShareInBrowserFragment> create(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    return new OpenShareInBrowserFragment_MembersInjector(shareUrlConstructorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OpenShareInBrowserFragment instance) {
    // Both steps run on each call, so injecting an instance again replaces both fields with fresh
    // provider results.
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectShareUrlConstructor(OpenShareInBrowserFragment instance,
      ShareUrlConstructor shareUrlConstructor) {
    // A plain package-level field write with no check on the passed value; injectTracker below
    // works the same way.
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  public static void injectTracker(OpenShareInBrowserFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
