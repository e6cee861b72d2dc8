/*
 * Supplies PollController instances to Dagger from eight dependencies. On each get, six providers
 * are resolved at once, while the ReschedulePollWorker and PollWorker enqueuer providers are
 * wrapped with DoubleCheck.lazy. PollController therefore receives Lazy handles, and an enqueuer
 * is fetched only when the controller first calls get on its handle, after which that handle
 * returns the same enqueuer. newInstance performs the actual construction and is also usable with
 * hand-built dependencies.
 */
package com.meltarix.portal.poll;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollController_Factory implements Factory<PollController> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  /**
   * This provider and the next are not called in get; they are handed to DoubleCheck.lazy, which
   * defers the call until the Lazy is first read.
   */
  private final Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider;

  private final Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider;

  /**
   * Holds a Provider of TimeProvider, so the clock is obtained through get like every other
   * dependency here.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public PollController_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
    this.reschedulePollWorkerEnqueuerProvider = reschedulePollWorkerEnqueuerProvider;
    this.pollWorkerEnqueuerProvider = pollWorkerEnqueuerProvider;
    this.timeProvider = timeProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public PollController get() {
    // Argument order must match newInstance; the two Lazy slots sit fourth and fifth, between the
    // folder refresh use case and the TimeProvider.
    return newInstance(
        preferencesProvider.get(),
        folderRepositoryProvider.get(),
        refreshFolderUseCaseProvider.get(),
        DoubleCheck.lazy(reschedulePollWorkerEnqueuerProvider),
        DoubleCheck.lazy(pollWorkerEnqueuerProvider),
        timeProvider.get(),
        mailFolderTreeRefresherProvider.get(),
        crashManagerProvider.get());
  }

  /**
   * create wraps the eight providers without resolving any, so the enqueuer providers stay
   * untouched until a controller actually reads its Lazy handle.
   */
  public static PollController_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new PollController_Factory(
        preferencesProvider,
        folderRepositoryProvider,
        refreshFolderUseCaseProvider,
        reschedulePollWorkerEnqueuerProvider,
        pollWorkerEnqueuerProvider,
        timeProvider,
        mailFolderTreeRefresherProvider,
        crashManagerProvider);
  }

  /**
   * Takes Lazy for both enqueuers, so a caller building a PollController by hand must wrap them
   * itself, for example with DoubleCheck.lazy, rather than pass enqueuer objects.
   */
  public static PollController newInstance(
      Preferences preferences,
      FolderRepository folderRepository,
      RefreshFolderUseCase refreshFolderUseCase,
      Lazy<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuer,
      Lazy<PollWorker.Enqueuer> pollWorkerEnqueuer,
      TimeProvider timeProvider,
      MailFolderTreeRefresher mailFolderTreeRefresher,
      CrashManager crashManager) {
    return new PollController(
        preferences,
        folderRepository,
        refreshFolderUseCase,
        reschedulePollWorkerEnqueuer,
        pollWorkerEnqueuer,
        timeProvider,
        mailFolderTreeRefresher,
        crashManager);
  }
}
