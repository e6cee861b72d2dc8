/*
 * Fills the two injected fields of an existing BaseFileListActivity: the accountManager it
 * inherits from AccountStateAwareActivity and its own loginHelper. injectMembers sets the
 * inherited field first through AccountStateAwareActivity_MembersInjector's static method, then
 * loginHelper through injectLoginHelper, reading each provider once per call.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFileListActivity_MembersInjector implements MembersInjector<BaseFileListActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseFileListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseFileListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BaseFileListActivity_MembersInjector(accountManagerProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseFileListActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static void injectLoginHelper(BaseFileListActivity instance, LoginHelper loginHelper) {
    // A direct, unchecked write; onCreate reads this field, so it has to be set before login is
    // attempted.
    instance.loginHelper = loginHelper;
  }
}
