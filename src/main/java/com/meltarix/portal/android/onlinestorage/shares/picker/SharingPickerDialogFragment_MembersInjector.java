/*
 * Fills six fields of a SharingPickerDialogFragment: two adapters, a tracker, a file handler, a
 * view model factory and a share labels provider. injectMembers reads a provider once per field
 * and passes the value to a matching static setter, which assigns the fragment's field directly.
 * The injector holds only providers, so one instance can inject many fragments.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingPickerDialogFragment_MembersInjector implements MembersInjector<SharingPickerDialogFragment> {
  private final Provider<SharingPickerAdapter> sharingPickerAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<SharingPickerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ShareLabelsProvider> labelsProvider;

  public SharingPickerDialogFragment_MembersInjector(
      Provider<SharingPickerAdapter> sharingPickerAdapterProvider, Provider<Tracker> trackerProvider,
      Provider<FileHandler> fileHandlerProvider,
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<ShareLabelsProvider> labelsProvider) {
    this.sharingPickerAdapterProvider = sharingPickerAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.labelsProvider = labelsProvider;
  }

  public static MembersInjector<SharingPickerDialogFragment> create(
      Provider<SharingPickerAdapter> sharingPickerAdapterProvider, Provider<Tracker> trackerProvider,
      Provider<FileHandler> fileHandlerProvider,
      Provider<SharingPickerViewModelFactory> viewModelFactoryProvider,
      Provider<ShareLabelsProvider> labelsProvider) {
    return new SharingPickerDialogFragment_MembersInjector(sharingPickerAdapterProvider, trackerProvider, fileHandlerProvider, viewModelFactoryProvider, labelsProvider);
  }

  @Override
  public void injectMembers(SharingPickerDialogFragment instance) {
    // The same adapter provider is asked twice, once per list field. An unscoped binding gives the
    // two lists separate adapters, while a scoped one would make both fields hold the same object.
    injectAppsListAdapter(instance, sharingPickerAdapterProvider.get());
    injectAppsListForBinaryAdapter(instance, sharingPickerAdapterProvider.get());
    // No ordering link joins the remaining fields, since each setter writes only its own field.
    injectTracker(instance, trackerProvider.get());
    injectFileHandler(instance, fileHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLabelsProvider(instance, labelsProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly with no null check, so a fragment
   * can be filled field by field without building an injector.
   */
  public static void injectAppsListAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListAdapter) {
    instance.appsListAdapter = appsListAdapter;
  }

  public static void injectAppsListForBinaryAdapter(SharingPickerDialogFragment instance,
      SharingPickerAdapter appsListForBinaryAdapter) {
    // Kept apart from appsListAdapter so each list has its own field, even when both values come
    // from one provider.
    instance.appsListForBinaryAdapter = appsListForBinaryAdapter;
  }

  public static void injectTracker(SharingPickerDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFileHandler(SharingPickerDialogFragment instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  public static void injectViewModelFactory(SharingPickerDialogFragment instance,
      SharingPickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLabelsProvider(SharingPickerDialogFragment instance,
      ShareLabelsProvider labelsProvider) {
    instance.labelsProvider = labelsProvider;
  }
}
