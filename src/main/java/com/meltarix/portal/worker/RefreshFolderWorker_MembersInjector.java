/*
 * Fills the three dependency fields of a RefreshFolderWorker through Dagger's MembersInjector
 * interface. Each field is backed by a stored Provider. injectMembers fetches each value at
 * injection time and writes it through a static setter. The setters are public and static, so a
 * single field can be assigned without going through the providers.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshFolderWorker_MembersInjector implements MembersInjector<RefreshFolderWorker> {
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public RefreshFolderWorker_MembersInjector(Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailRefresherProvider = mailRefresherProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<RefreshFolderWorker> create(
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new RefreshFolderWorker_MembersInjector(mailRefresherProvider, operationQueueProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(RefreshFolderWorker instance) {
    // Values are fetched and written in this order: refresher source, operation queue, crash
    // manager. An exception from one provider's get() stops the sequence, and the later fields
    // keep their previous values.
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectOperationQueue(instance, operationQueueProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectMailRefresherProvider(RefreshFolderWorker instance,
      MailRefresherProvider mailRefresherProvider) {
    // The worker's field has the same name as this class's Provider field, but it holds a
    // MailRefresherProvider object rather than a javax.inject.Provider.
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectOperationQueue(RefreshFolderWorker instance,
      OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  public static void injectCrashManager(RefreshFolderWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
