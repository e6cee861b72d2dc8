/*
 * Fills the pollController field of a PollWorker that already exists; the worker is constructed
 * elsewhere, and this only sets its dependency. injectMembers resolves a PollController from the
 * provider on each call and delegates to injectPollController.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollWorker_MembersInjector implements MembersInjector<PollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public PollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<PollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new PollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(PollWorker instance) {
    injectPollController(instance, pollControllerProvider.get());
  }

  /**
   * Writes the field directly, so pollController on PollWorker must stay non-private and reachable
   * from this package.
   */
  public static void injectPollController(PollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
