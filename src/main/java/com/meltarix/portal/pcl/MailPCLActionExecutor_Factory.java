/*
 * Lets Dagger produce MailPCLActionExecutor objects, wiring in the PCL actions, the tracker and
 * the account preferences. The constructor only records the three providers; get resolves them on
 * demand and hands them to newInstance, so each request yields a new executor.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.pcl.actions.PCLActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPCLActionExecutor_Factory implements Factory<MailPCLActionExecutor> {
  private final Provider<PCLActions> pclActionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailPCLActionExecutor_Factory(Provider<PCLActions> pclActionsProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    this.pclActionsProvider = pclActionsProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailPCLActionExecutor get() {
    return newInstance(pclActionsProvider.get(), trackerProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor: the providers are stored as given, with no null check,
   * and a null one surfaces only when get runs.
   */
  public static MailPCLActionExecutor_Factory create(Provider<PCLActions> pclActionsProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    return new MailPCLActionExecutor_Factory(pclActionsProvider, trackerProvider, preferencesProvider);
  }

  public static MailPCLActionExecutor newInstance(PCLActions pclActions, Tracker tracker,
      Preferences preferences) {
    return new MailPCLActionExecutor(pclActions, tracker, preferences);
  }
}
