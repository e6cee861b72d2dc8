package com.meltarix.portal.android.mail.outboxsync.event;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailSentEventDispatcher_Factory implements Factory<MailSentEventDispatcher> {
  private final Provider<Tracker> trackerProvider;

  public MailSentEventDispatcher_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MailSentEventDispatcher get() {
    return newInstance(trackerProvider.get());
  }

  public static MailSentEventDispatcher_Factory create(Provider<Tracker> trackerProvider) {
    return new MailSentEventDispatcher_Factory(trackerProvider);
  }

  public static MailSentEventDispatcher newInstance(Tracker tracker) {
    return new MailSentEventDispatcher(tracker);
  }
}
