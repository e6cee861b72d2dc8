/*
 * Builds PermissionPlayOutHelper objects for Dagger from thirteen dependencies. The factory holds
 * one Provider for each dependency. get() resolves all of them in the constructor's parameter
 * order and passes the values to newInstance(), which calls the PermissionPlayOutHelper
 * constructor. No result is cached here, so every get() builds a new helper and calls every
 * provider again. create() and the public constructor are equivalent ways to assemble the factory.
 * newInstance() lets code build a helper from ready values without any providers.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.util.TimeProvider;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayOutHelper_Factory implements Factory<PermissionPlayOutHelper> {
  /**
   * Each field is a Provider rather than a value, so dependencies are looked up only when get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Despite its name this field wraps a MailCommunicatorProvider; newInstance() receives the
   * unwrapped MailCommunicatorProvider under the same parameter name.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  /**
   * Likewise a Provider of TimeProvider rather than a time source itself; get() calls
   * timeProvider.get() to obtain the TimeProvider that is passed on.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider;

  /**
   * Holds a Provider of ConsentStatusProvider; the fetched ConsentStatusProvider is what reaches
   * the helper.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * The name says adapter, but the type provided is TrackingModulePlugin, passed on as the
   * trackingModuleAdapter argument.
   */
  private final Provider<TrackingModulePlugin> trackingModuleAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public PermissionPlayOutHelper_Factory(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.trackerProvider = trackerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.timeProvider = timeProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackFreeHelperProvider = trackFreeHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionPlayOutHelper get() {
    // Thirteen provider calls happen on every invocation, left to right; if one throws, no helper
    // is built and the values already fetched are dropped. Argument positions must follow the
    // newInstance() signature, and since every parameter type differs, a misplaced argument fails
    // to compile.
    return newInstance(contextProvider.get(), featureManagerProvider.get(), mailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), trackerProvider.get(), mailAppMonProxyProvider.get(), timeProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), trackFreeHelperProvider.get(), consentStatusProvider.get(), trackingModuleAdapterProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that only forwards its thirteen providers to the constructor in the same
   * order; it performs no lookups.
   */
  public static PermissionPlayOutHelper_Factory create(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    return new PermissionPlayOutHelper_Factory(contextProvider, featureManagerProvider, mailCommunicatorProvider, permissionPlayOutConfigBlockProvider, trackerProvider, mailAppMonProxyProvider, timeProvider, connectivityManagerWrapperProvider, timeTrackerProvider, trackFreeHelperProvider, consentStatusProvider, trackingModuleAdapterProvider, preferencesProvider);
  }

  /**
   * Builds one helper from concrete values and bypasses the providers; nulls are passed unchecked
   * to the PermissionPlayOutHelper constructor.
   */
  public static PermissionPlayOutHelper newInstance(Context context,
      FeatureManager featureManager, MailCommunicatorProvider mailCommunicatorProvider,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock, Tracker tracker,
      MailAppMonProxy mailAppMonProxy, TimeProvider timeProvider,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      PermissionPlayoutTrackFreeHelper trackFreeHelper, ConsentStatusProvider consentStatusProvider,
      TrackingModulePlugin trackingModuleAdapter, Preferences preferences) {
    return new PermissionPlayOutHelper(context, featureManager, mailCommunicatorProvider, permissionPlayOutConfigBlock, tracker, mailAppMonProxy, timeProvider, connectivityManagerWrapper, timeTracker, trackFreeHelper, consentStatusProvider, trackingModuleAdapter, preferences);
  }
}
