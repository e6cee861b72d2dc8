/*
 * Injects a GeneralPreferencesActivity whose only dependency here is the online storage account
 * manager. Setting it is handed to the injector of AccountStateAwareActivity, so the assignment
 * for that field lives in that class.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralPreferencesActivity_MembersInjector implements MembersInjector<GeneralPreferencesActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public GeneralPreferencesActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<GeneralPreferencesActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new GeneralPreferencesActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(GeneralPreferencesActivity instance) {
    // The provider is queried once per injection, and its value is passed straight through to the
    // shared static inject method.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
