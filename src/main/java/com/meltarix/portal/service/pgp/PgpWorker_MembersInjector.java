/*
 * Fills the two helper fields of an existing PgpWorker. injectMembers reads one value from each
 * provider and passes it to the static inject methods, which assign the fields directly. The
 * worker must already exist, since nothing here constructs it.
 */
package com.meltarix.portal.service.pgp;

import com.meltarix.portal.service.ExpeditedWorkerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PgpWorker_MembersInjector implements MembersInjector<PgpWorker> {
  private final Provider<PgpWorkerHelper> pgpWorkerHelperProvider;

  private final Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider;

  public PgpWorker_MembersInjector(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    this.pgpWorkerHelperProvider = pgpWorkerHelperProvider;
    this.expeditedWorkerHelperProvider = expeditedWorkerHelperProvider;
  }

  public static MembersInjector<PgpWorker> create(
      Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    return new PgpWorker_MembersInjector(pgpWorkerHelperProvider, expeditedWorkerHelperProvider);
  }

  @Override
  public void injectMembers(PgpWorker instance) {
    // PgpWorkerHelper is set before ExpeditedWorkerHelper; neither setter reads the other field.
    injectPgpWorkerHelper(instance, pgpWorkerHelperProvider.get());
    injectExpeditedWorkerHelper(instance, expeditedWorkerHelperProvider.get());
  }

  public static void injectPgpWorkerHelper(PgpWorker instance, PgpWorkerHelper pgpWorkerHelper) {
    // This class assigns the field directly, so the field cannot be private in PgpWorker.
    instance.pgpWorkerHelper = pgpWorkerHelper;
  }

  public static void injectExpeditedWorkerHelper(PgpWorker instance,
      ExpeditedWorkerHelper expeditedWorkerHelper) {
    instance.expeditedWorkerHelper = expeditedWorkerHelper;
  }
}
