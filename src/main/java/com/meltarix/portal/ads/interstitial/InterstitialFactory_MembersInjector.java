/*
 * Sets the context, tracker and configuration fields of an InterstitialFactory, following Dagger's
 * MembersInjector contract. injectMembers requests one value from each stored Provider and passes
 * it to a public static setter that assigns the field directly, and the setters can also be used
 * one at a time without providers.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.ConfigHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialFactory_MembersInjector implements MembersInjector<InterstitialFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  /**
   * Stores the three providers and requests no value until injectMembers runs.
   */
  public InterstitialFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfigHandler> configHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.configHandlerProvider = configHandlerProvider;
  }

  public static MembersInjector<InterstitialFactory> create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<ConfigHandler> configHandlerProvider) {
    return new InterstitialFactory_MembersInjector(
        contextProvider, trackerHelperProvider, configHandlerProvider);
  }

  /**
   * Each call requests fresh values from all three providers and overwrites any fields set before.
   */
  @Override
  public void injectMembers(InterstitialFactory instance) {
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfigHandler(instance, configHandlerProvider.get());
  }

  /**
   * Direct assignment with no check, so a null value replaces the current field as is.
   */
  public static void injectContext(InterstitialFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectTrackerHelper(InterstitialFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConfigHandler(
      InterstitialFactory instance, ConfigHandler configHandler) {
    instance.configHandler = configHandler;
  }
}
