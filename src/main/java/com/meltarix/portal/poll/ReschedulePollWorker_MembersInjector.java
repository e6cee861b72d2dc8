/*
 * Sets the pollController field on a ReschedulePollWorker built elsewhere; it assigns a field of
 * an existing worker rather than constructing one. injectMembers asks the provider for a
 * PollController on each call and passes it to injectPollController, mirroring the injector used
 * for PollWorker.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReschedulePollWorker_MembersInjector
    implements MembersInjector<ReschedulePollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public ReschedulePollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<ReschedulePollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new ReschedulePollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(ReschedulePollWorker instance) {
    injectPollController(instance, pollControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the worker's pollController must stay non-private and visible
   * within this package, and it stays unset until this method runs.
   */
  public static void injectPollController(
      ReschedulePollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
