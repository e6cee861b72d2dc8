/*
 * Sets the developerActions field on an AdbDebugBroadcastReceiver that was constructed elsewhere,
 * taking the value from a Provider. injectMembers asks the Provider for a value on every call,
 * while the static injectDeveloperActions assigns a value the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdbDebugBroadcastReceiver_MembersInjector
    implements MembersInjector<AdbDebugBroadcastReceiver> {
  private final Provider<DeveloperActions> developerActionsProvider;

  public AdbDebugBroadcastReceiver_MembersInjector(
      Provider<DeveloperActions> developerActionsProvider) {
    this.developerActionsProvider = developerActionsProvider;
  }

  public static MembersInjector<AdbDebugBroadcastReceiver> create(
      Provider<DeveloperActions> developerActionsProvider) {
    return new AdbDebugBroadcastReceiver_MembersInjector(developerActionsProvider);
  }

  @Override
  public void injectMembers(AdbDebugBroadcastReceiver instance) {
    // Provider.get() runs on every injection, so whether several receivers share one
    // DeveloperActions depends on the Provider's scope, not on this class.
    injectDeveloperActions(instance, developerActionsProvider.get());
  }

  public static void injectDeveloperActions(
      AdbDebugBroadcastReceiver instance, DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }
}
