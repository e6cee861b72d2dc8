/*
 * Fills the five injectable fields of a CorruptedAccountDialogFragment from Dagger providers. The
 * constructor or create keeps one Provider per dependency. injectMembers takes one value from each
 * provider in a fixed order and passes it to the matching static setter, which writes the
 * fragment's field directly. Each setter can also be called alone to set just that one field.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no state besides the five providers, so one injector can serve any number of fragments.
 */
public final class CorruptedAccountDialogFragment_MembersInjector implements MembersInjector<CorruptedAccountDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CoroutineDispatcher> coroutineContextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public CorruptedAccountDialogFragment_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<CorruptedAccountDialogFragment> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new CorruptedAccountDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(CorruptedAccountDialogFragment instance) {
    // Each provider's get() runs once per call, top to bottom. If one throws, the fields set
    // before it keep their new values and the later ones stay untouched. A null instance fails
    // with NullPointerException at the first assignment, after preferencesProvider.get() has
    // already run.
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectPreferences(CorruptedAccountDialogFragment instance,
      Preferences preferences) {
    // The field is written directly, so it must not be private on the fragment. There is no null
    // check, so a null value is stored as it is.
    instance.preferences = preferences;
  }

  public static void injectTrackerHelper(CorruptedAccountDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectAccountRemover(CorruptedAccountDialogFragment instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  public static void injectCoroutineContext(CorruptedAccountDialogFragment instance,
      CoroutineDispatcher coroutineContext) {
    // The dispatcher is stored in the fragment field named coroutineContext.
    instance.coroutineContext = coroutineContext;
  }

  public static void injectCrashManager(CorruptedAccountDialogFragment instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
