/*
 * Creates OutboxNetworkExecutor from five dependencies: the module adapter, a Tracker, an
 * AddressParser, an AtomQuoter and a NetworkStateTrackingHelper. The factory holds providers and
 * resolves them on each get() in constructor order, while newInstance() takes the objects
 * directly. NetworkStateTrackingHelper_Factory implements Factory and so can be passed as the last
 * provider.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser;
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxNetworkExecutor_Factory implements Factory<OutboxNetworkExecutor> {
  private final Provider<OutboxSyncModuleAdapter> moduleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AtomQuoter> atomQuoterProvider;

  private final Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  /**
   * Only stores the five providers and calls none of them, so building the factory touches no
   * dependency.
   */
  public OutboxNetworkExecutor_Factory(
      Provider<OutboxSyncModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AtomQuoter> atomQuoterProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.addressParserProvider = addressParserProvider;
    this.atomQuoterProvider = atomQuoterProvider;
    this.networkStateTrackingHelperProvider = networkStateTrackingHelperProvider;
  }

  @Override
  public OutboxNetworkExecutor get() {
    // Each call makes five provider lookups and one constructor call, and returns a new executor
    // every time. The tracker, parser and quoter are shared between executors only if their
    // providers return shared objects.
    return new OutboxNetworkExecutor(
        moduleAdapterProvider.get(),
        trackerProvider.get(),
        addressParserProvider.get(),
        atomQuoterProvider.get(),
        networkStateTrackingHelperProvider.get());
  }

  public static OutboxNetworkExecutor_Factory create(
      Provider<OutboxSyncModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AtomQuoter> atomQuoterProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    return new OutboxNetworkExecutor_Factory(
        moduleAdapterProvider,
        trackerProvider,
        addressParserProvider,
        atomQuoterProvider,
        networkStateTrackingHelperProvider);
  }

  /**
   * The outboxSyncModuleAdapter parameter here matches moduleAdapterProvider in the factory; both
   * feed the first constructor argument.
   */
  public static OutboxNetworkExecutor newInstance(
      OutboxSyncModuleAdapter outboxSyncModuleAdapter,
      Tracker tracker,
      AddressParser addressParser,
      AtomQuoter atomQuoter,
      NetworkStateTrackingHelper networkStateTrackingHelper) {
    return new OutboxNetworkExecutor(
        outboxSyncModuleAdapter,
        tracker,
        addressParser,
        atomQuoter,
        networkStateTrackingHelper);
  }
}
