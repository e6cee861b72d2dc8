package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of UnsubscribeConsentDialogFragment; the static setters let the application component inject
 * them without building this injector.
 */
public final class UnsubscribeConsentDialogFragment_MembersInjector implements MembersInjector<UnsubscribeConsentDialogFragment> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  public UnsubscribeConsentDialogFragment_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<UnsubscribeConsentDialogFragment> create(Provider<MailModuleTracker> trackerHelperProvider) {
    return new UnsubscribeConsentDialogFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(UnsubscribeConsentDialogFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(UnsubscribeConsentDialogFragment instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
