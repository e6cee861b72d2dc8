/*
 * Sets the eight dependencies of a PermissionPlayOutDialogFragment that already exists, as Dagger
 * members injection. The constructor or create() captures one Provider per dependency.
 * injectMembers() then asks each provider for a value and hands it to the matching static inject
 * method, which assigns a field on the fragment directly. The fragment must therefore be
 * constructed before injectMembers() runs. Each static setter can also be called alone to set one
 * field without touching the other seven.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.util.TimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutDialogFragment_MembersInjector implements MembersInjector<PermissionPlayOutDialogFragment> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until injectMembers()
   * runs, and every injection fetches again.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  private final Provider<OnDataChangedParser> onDataChangedParserProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public PermissionPlayOutDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerProvider = trackerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
    this.onDataChangedParserProvider = onDataChangedParserProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers() and not on this class.
   */
  public static MembersInjector<PermissionPlayOutDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new PermissionPlayOutDialogFragment_MembersInjector(trackerProvider, permissionPlayOutHelperProvider, timeTrackerProvider, permissionPlayOutConfigBlockProvider, accountCapabilitiesProvider, fakePermissionPlayoutProvider, onDataChangedParserProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutDialogFragment instance) {
    // Values are fetched per injected fragment, so two fragments injected by one injector receive
    // whatever their providers return on two separate calls.
    injectTracker(instance, trackerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectFakePermissionPlayout(instance, fakePermissionPlayoutProvider.get());
    injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  /**
   * Writes straight to the fragment's field, which compiles only because that field is visible
   * within this package; no null check is made, so a null tracker is stored as is.
   */
  public static void injectTracker(PermissionPlayOutDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPermissionPlayOutHelper(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  public static void injectTimeTracker(PermissionPlayOutDialogFragment instance,
      TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectPermissionPlayOutConfigBlock(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    instance.permissionPlayOutConfigBlock = permissionPlayOutConfigBlock;
  }

  public static void injectAccountCapabilities(PermissionPlayOutDialogFragment instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  public static void injectFakePermissionPlayout(PermissionPlayOutDialogFragment instance,
      FakePermissionPlayout fakePermissionPlayout) {
    instance.fakePermissionPlayout = fakePermissionPlayout;
  }

  public static void injectOnDataChangedParser(PermissionPlayOutDialogFragment instance,
      OnDataChangedParser onDataChangedParser) {
    instance.onDataChangedParser = onDataChangedParser;
  }

  public static void injectConnectivityManagerWrapper(PermissionPlayOutDialogFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    // This field is assigned last, so the fragment holds all eight dependencies only after
    // injectMembers() has returned.
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
