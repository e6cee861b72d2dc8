package com.meltarix.portal.ui.maildetails.mailheader;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model factory and tracker of the mail header dialog.
 */
public final class RfcHeaderDialogFragment_MembersInjector implements MembersInjector<RfcHeaderDialogFragment> {
  private final Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public RfcHeaderDialogFragment_MembersInjector(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.rfcHeaderFragmentViewModelFactoryProvider = rfcHeaderFragmentViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RfcHeaderDialogFragment> create(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new RfcHeaderDialogFragment_MembersInjector(rfcHeaderFragmentViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RfcHeaderDialogFragment instance) {
    injectRfcHeaderFragmentViewModelFactory(instance, rfcHeaderFragmentViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectRfcHeaderFragmentViewModelFactory(RfcHeaderDialogFragment instance, RfcHeaderFragmentViewModelFactory rfcHeaderFragmentViewModelFactory) {
    instance.rfcHeaderFragmentViewModelFactory = rfcHeaderFragmentViewModelFactory;
  }

  public static void injectTracker(RfcHeaderDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
