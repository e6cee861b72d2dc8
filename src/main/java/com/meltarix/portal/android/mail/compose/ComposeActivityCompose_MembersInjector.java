/*
 * Fills the dependency fields of a ComposeActivityCompose after the object already exists, as
 * Dagger's members injection. The constructor stores nine providers. injectMembers asks each
 * provider for a value and hands it to a matching static inject method, which writes one field of
 * the activity. The static methods can also be called on their own to set a single field without
 * the injector. Nothing is checked for null, so whatever a provider returns is stored as is.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of activity instances,
 * and each call reads the providers anew.
 */
public final class ComposeActivityCompose_MembersInjector implements MembersInjector<ComposeActivityCompose> {
  /**
   * Each provider is set once in the constructor. Its value is requested only when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<DomainRepo> domainRepoProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ComposeAndroidPermissions> composePermissionsProvider;

  private final Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider;

  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  /**
   * Every parameter has its own generic Provider type, so passing two of them in swapped positions
   * would not compile.
   */
  public ComposeActivityCompose_MembersInjector(Provider<DomainRepo> domainRepoProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    this.domainRepoProvider = domainRepoProvider;
    this.addressParserProvider = addressParserProvider;
    this.attachmentIntentHelperProvider = attachmentIntentHelperProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.composePermissionsProvider = composePermissionsProvider;
    this.trackingCrashesAdapterProvider = trackingCrashesAdapterProvider;
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
  }

  /**
   * Calls the constructor and nothing more. The return type is the MembersInjector interface, so
   * callers don't depend on this concrete class.
   */
  public static MembersInjector<ComposeActivityCompose> create(Provider<DomainRepo> domainRepoProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    return new ComposeActivityCompose_MembersInjector(domainRepoProvider, addressParserProvider, attachmentIntentHelperProvider, composeModulePluginProvider, deleteDraftDialogPreferencesProvider, trackerProvider, composePermissionsProvider, trackingCrashesAdapterProvider, outboxSyncModuleAdapterProvider);
  }

  /**
   * Assigns the nine fields in a fixed order, from domainRepo to outboxSyncModuleAdapter. Each
   * get() runs during this call, so whether the activity receives a fresh or a shared object
   * depends on how that provider is bound. If a get() throws, the earlier fields are already set
   * and the later ones stay unset.
   */
  @Override
  public void injectMembers(ComposeActivityCompose instance) {
    injectDomainRepo(instance, domainRepoProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    injectComposeModulePlugin(instance, composeModulePluginProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectComposePermissions(instance, composePermissionsProvider.get());
    injectTrackingCrashesAdapter(instance, trackingCrashesAdapterProvider.get());
    injectOutboxSyncModuleAdapter(instance, outboxSyncModuleAdapterProvider.get());
  }

  /**
   * Writes the field directly from another class in the same package, so the field in
   * ComposeActivityCompose must not be private.
   */
  public static void injectDomainRepo(ComposeActivityCompose instance, DomainRepo domainRepo) {
    instance.domainRepo = domainRepo;
  }

  public static void injectAddressParser(ComposeActivityCompose instance, AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  public static void injectAttachmentIntentHelper(ComposeActivityCompose instance,
      AttachmentIntentHelper attachmentIntentHelper) {
    instance.attachmentIntentHelper = attachmentIntentHelper;
  }

  public static void injectComposeModulePlugin(ComposeActivityCompose instance,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    instance.composeModulePlugin = composeModulePlugin;
  }

  public static void injectDeleteDraftDialogPreferences(ComposeActivityCompose instance,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  /**
   * Like the other inject methods, this overwrites any value already in the field, so calling it
   * twice keeps only the last tracker.
   */
  public static void injectTracker(ComposeActivityCompose instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectComposePermissions(ComposeActivityCompose instance,
      ComposeAndroidPermissions composePermissions) {
    instance.composePermissions = composePermissions;
  }

  public static void injectTrackingCrashesAdapter(ComposeActivityCompose instance,
      TrackingCrashesAdapter trackingCrashesAdapter) {
    instance.trackingCrashesAdapter = trackingCrashesAdapter;
  }

  /**
   * This is the last field injectMembers sets, so when it is written the other eight fields are
   * already assigned.
   */
  public static void injectOutboxSyncModuleAdapter(ComposeActivityCompose instance,
      OutboxSyncModuleAdapter outboxSyncModuleAdapter) {
    instance.outboxSyncModuleAdapter = outboxSyncModuleAdapter;
  }
}
