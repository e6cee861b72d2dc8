/*
 * Supplies the NetId screen's view-model factory with its eight collaborators, covering text
 * lookup, query parsing, URI building, networking, account access, timing and tracking. Each
 * arrives as a Provider stored at construction. get() resolves all of them and passes them to the
 * NetIdViewModelFactory constructor in one call. create() builds this factory from providers,
 * while newInstance() skips them for callers holding concrete objects.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.QueryParser;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdViewModelFactory_Factory implements Factory<NetIdViewModelFactory> {
  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  /**
   * This holds a Provider of NetIdTextsProvider, not a texts provider itself; calling get() on it
   * yields the object.
   */
  private final Provider<NetIdTextsProvider> textsProvider;

  private final Provider<QueryParser> queryParserProvider;

  private final Provider<FollowUriBuilder> followUriBuilderProvider;

  /**
   * FollowUriBuilder also depends on this type, so the builder and the view-model factory share
   * one instance or hold separate ones depending on its binding's scope.
   */
  private final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginTimer> loginTimerProvider;

  private final Provider<Tracker> trackerProvider;

  public NetIdViewModelFactory_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<NetIdTextsProvider> textsProvider, Provider<QueryParser> queryParserProvider,
      Provider<FollowUriBuilder> followUriBuilderProvider,
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<LoginTimer> loginTimerProvider,
      Provider<Tracker> trackerProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.textsProvider = textsProvider;
    this.queryParserProvider = queryParserProvider;
    this.followUriBuilderProvider = followUriBuilderProvider;
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginTimerProvider = loginTimerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NetIdViewModelFactory get() {
    // Java evaluates the arguments left to right in the constructor's parameter order. A provider
    // that throws aborts creation before the later ones are asked, and every successful call
    // builds a new NetIdViewModelFactory.
    return new NetIdViewModelFactory(moduleAdapterProvider.get(), textsProvider.get(), queryParserProvider.get(), followUriBuilderProvider.get(), netIdModuleNetworkCommunicatorProvider.get(), accountManagerProvider.get(), loginTimerProvider.get(), trackerProvider.get());
  }

  /**
   * The parameter order is repeated in the constructor, get() and newInstance(), so adding or
   * reordering a dependency means updating all four places together.
   */
  public static NetIdViewModelFactory_Factory create(
      Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<NetIdTextsProvider> textsProvider, Provider<QueryParser> queryParserProvider,
      Provider<FollowUriBuilder> followUriBuilderProvider,
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<LoginTimer> loginTimerProvider,
      Provider<Tracker> trackerProvider) {
    return new NetIdViewModelFactory_Factory(moduleAdapterProvider, textsProvider, queryParserProvider, followUriBuilderProvider, netIdModuleNetworkCommunicatorProvider, accountManagerProvider, loginTimerProvider, trackerProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies each dependency already resolved.
   */
  public static NetIdViewModelFactory newInstance(NetIdModuleAdapter moduleAdapter,
      NetIdTextsProvider textsProvider, QueryParser queryParser,
      FollowUriBuilder followUriBuilder,
      NetIdModuleNetworkCommunicatorProvider netIdModuleNetworkCommunicatorProvider,
      AccountManager accountManager, LoginTimer loginTimer, Tracker tracker) {
    return new NetIdViewModelFactory(moduleAdapter, textsProvider, queryParser, followUriBuilder, netIdModuleNetworkCommunicatorProvider, accountManager, loginTimer, tracker);
  }
}
