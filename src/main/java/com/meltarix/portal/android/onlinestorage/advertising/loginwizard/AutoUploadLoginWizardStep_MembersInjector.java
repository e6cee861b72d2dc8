/*
 * Fills the six injectable fields of an AutoUploadLoginWizardStep that already exists, instead of
 * constructing one. injectMembers takes one value from each stored provider and writes it through
 * a static helper in fixed order: context, permissions, folder-list event bus, auto-upload
 * enabler, auto-upload manager, tracker. The helpers assign the fields directly, so those fields
 * must be visible to this package. Each helper can also be called alone to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadLoginWizardStep_MembersInjector implements MembersInjector<AutoUploadLoginWizardStep> {
  private final Provider<Context> contextProvider;
  private final Provider<AndroidPermissions> androidPermissionsProvider;
  private final Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;
  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;
  private final Provider<AutoUploadManager> autoUploadManagerProvider;
  private final Provider<Tracker> trackerProvider;

  public AutoUploadLoginWizardStep_MembersInjector(Provider<Context> contextProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns the factory typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<AutoUploadLoginWizardStep> create(Provider<Context> contextProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    return new AutoUploadLoginWizardStep_MembersInjector(contextProvider, androidPermissionsProvider, backupFolderListFinishedEventBusProvider, autoUploadEnablerProvider, autoUploadManagerProvider, trackerProvider);
  }

  /**
   * Every call fetches fresh values from the providers, so injecting the same instance twice
   * overwrites all six fields.
   */
  @Override
  public void injectMembers(AutoUploadLoginWizardStep instance) {
    injectContext(instance, contextProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Plain assignment with no null check, so if a provider hands back null, the field simply
   * becomes null.
   */
  public static void injectContext(AutoUploadLoginWizardStep instance, Context context) {
    instance.context = context;
  }

  public static void injectAndroidPermissions(AutoUploadLoginWizardStep instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectBackupFolderListFinishedEventBus(AutoUploadLoginWizardStep instance,
      BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }

  public static void injectAutoUploadEnabler(AutoUploadLoginWizardStep instance,
      AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  public static void injectAutoUploadManager(AutoUploadLoginWizardStep instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  /**
   * Last in the injectMembers order; the tracker is set only after every other field is set.
   */
  public static void injectTracker(AutoUploadLoginWizardStep instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
