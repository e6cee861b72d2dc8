package com.meltarix.portal.mail.maillist.view.spotlight;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of MailSpotLightOverlay; the static setters let the application component inject
 * them without building this injector.
 */
public final class MailSpotLightOverlay_MembersInjector implements MembersInjector<MailSpotLightOverlay> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OneInboxTextProvider> oneInboxTextProviderProvider;

  public MailSpotLightOverlay_MembersInjector(Provider<Tracker> trackerProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    this.trackerProvider = trackerProvider;
    this.oneInboxTextProviderProvider = oneInboxTextProviderProvider;
  }

  public static MembersInjector<MailSpotLightOverlay> create(Provider<Tracker> trackerProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider) {
    return new MailSpotLightOverlay_MembersInjector(trackerProvider, oneInboxTextProviderProvider);
  }

  @Override
  public void injectMembers(MailSpotLightOverlay instance) {
    injectTracker(instance, trackerProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProviderProvider.get());
  }

  public static void injectTracker(MailSpotLightOverlay instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOneInboxTextProvider(MailSpotLightOverlay instance, OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }
}
