/*
 * Fills the eight injectable fields of an EnterPasswordViewModelFactory from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers pulls one value from
 * each provider in a fixed order and passes it to a static setter that writes the field of the
 * same name. Among the dependencies is an EnterPasswordNotificationManager, the type that
 * EnterPasswordNotificationManager_Factory builds. Any setter can be called alone to set only its
 * own field.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The target is the view-model factory object, so its fields are set after it is constructed, not
 * through its constructor.
 */
public final class EnterPasswordViewModelFactory_MembersInjector implements MembersInjector<EnterPasswordViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  /**
   * Each value this provider returns is itself a MailRefresherProvider.
   * injectMailRefresherProvider stores that value, not this Provider, in the target's field.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  /**
   * Each get() yields the manager that the binding supplies. This injector neither creates nor
   * caches it.
   */
  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<Context> contextProvider;

  public EnterPasswordViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.trackerProvider = trackerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor. Two arguments of the same
   * type cannot be swapped by mistake here, because every parameter has a different type.
   */
  public static MembersInjector<EnterPasswordViewModelFactory> create(
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider) {
    return new EnterPasswordViewModelFactory_MembersInjector(preferencesProvider, rxCommandExecutorProvider, mailRefresherProvider, enterPasswordNotificationManagerProvider, accountRemoverProvider, trackerProvider, crashManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(EnterPasswordViewModelFactory instance) {
    // get() runs once per provider, in field order, from preferences to context. An exception part
    // way leaves the fields set so far assigned and the rest unchanged. A null instance throws
    // NullPointerException at the first setter, after preferencesProvider.get() has run.
    injectPreferences(instance, preferencesProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    // The Context is set last, so if an earlier provider fails, the context field is not assigned.
    injectContext(instance, contextProvider.get());
  }

  public static void injectPreferences(EnterPasswordViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRxCommandExecutor(EnterPasswordViewModelFactory instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectMailRefresherProvider(EnterPasswordViewModelFactory instance,
      MailRefresherProvider mailRefresherProvider) {
    // The field and the value share the name mailRefresherProvider. The value is an object of type
    // MailRefresherProvider, not a javax Provider.
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectEnterPasswordNotificationManager(
      EnterPasswordViewModelFactory instance,
      EnterPasswordNotificationManager enterPasswordNotificationManager) {
    instance.enterPasswordNotificationManager = enterPasswordNotificationManager;
  }

  public static void injectAccountRemover(EnterPasswordViewModelFactory instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  public static void injectTracker(EnterPasswordViewModelFactory instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCrashManager(EnterPasswordViewModelFactory instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectContext(EnterPasswordViewModelFactory instance, Context context) {
    // As with every setter here, the field is written with no null check and must be visible from
    // this package.
    instance.context = context;
  }
}
