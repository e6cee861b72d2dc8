/*
 * Dagger members injector that fills six fields of an existing AccountDataCleanerPostWorker
 * instead of passing them to a constructor. create stores one provider per dependency.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which assigns the field directly. Because those assignments come from another class in
 * the same package, the worker's fields cannot be private. The fields stay unset until
 * injectMembers runs.
 */
package com.meltarix.portal.cleaning;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDataCleanerPostWorker_MembersInjector
    implements MembersInjector<AccountDataCleanerPostWorker> {
  /**
   * One provider per injected field. get is called on each only inside injectMembers, so every
   * injection asks for a value anew, in whatever scope the provider applies.
   */
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SmartInboxPermissionStore> permissionStoreProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  public AccountDataCleanerPostWorker_MembersInjector(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.permissionStoreProvider = permissionStoreProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, with arguments in the same order
   * as the constructor's.
   */
  public static MembersInjector<AccountDataCleanerPostWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    return new AccountDataCleanerPostWorker_MembersInjector(payMailManagerProvider, preferencesProvider, feedbackDataRepositoryProvider, crashManagerProvider, permissionStoreProvider, loginWizardStorageProvider);
  }

  @Override
  public void injectMembers(AccountDataCleanerPostWorker instance) {
    // Fields are set in a fixed order: pay mail manager, preferences, feedback repository, crash
    // manager, permission store and login wizard storage. A provider that throws leaves all later
    // fields unset.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeedbackDataRepository(instance, feedbackDataRepositoryProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPermissionStore(instance, permissionStoreProvider.get());
    injectLoginWizardStorage(instance, loginWizardStorageProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the injector. Each helper only
   * assigns, with no null check.
   */
  public static void injectPayMailManager(AccountDataCleanerPostWorker instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(AccountDataCleanerPostWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeedbackDataRepository(AccountDataCleanerPostWorker instance,
      FeedbackDataRepository feedbackDataRepository) {
    instance.feedbackDataRepository = feedbackDataRepository;
  }

  public static void injectCrashManager(AccountDataCleanerPostWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectPermissionStore(AccountDataCleanerPostWorker instance,
      SmartInboxPermissionStore permissionStore) {
    instance.permissionStore = permissionStore;
  }

  public static void injectLoginWizardStorage(AccountDataCleanerPostWorker instance,
      LoginWizardStorage loginWizardStorage) {
    instance.loginWizardStorage = loginWizardStorage;
  }
}
