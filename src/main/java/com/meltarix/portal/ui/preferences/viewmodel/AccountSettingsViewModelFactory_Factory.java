/*
 * Supplies AccountSettingsViewModelFactory objects to the Dagger graph from twelve providers, one
 * per constructor argument. The constructor and create store the providers without calling them;
 * get resolves all twelve and passes them by position, while newInstance does the same from
 * instances the caller already holds. Each of the twelve types is distinct, so a mismatch in order
 * fails to compile rather than passing a wrong value. Adding a dependency means changing the
 * fields, the constructor, create, get and newInstance together.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModelFactory_Factory
    implements Factory<AccountSettingsViewModelFactory> {
  /**
   * Each field holds a Provider rather than a value, so resolution waits until get is called.
   */
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  /**
   * Named for a connectivity manager but typed as ConnectivityManagerWrapper; get passes the
   * wrapper on.
   */
  private final Provider<ConnectivityManagerWrapper> connectivityManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Two separate result providers are kept, one for account deletion and one for account
   * permission, and they go in that order as the last two constructor arguments.
   */
  private final Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

  private final Provider<AccountPermissionOttJumpResultProvider>
      accountPermissionOttJumpResultProvider;

  /**
   * Only stores the providers; none is queried here, so building this factory resolves no
   * dependency.
   */
  public AccountSettingsViewModelFactory_Factory(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountDeletionOttJumpResultProvider = accountDeletionOttJumpResultProvider;
    this.accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider;
  }

  /**
   * Calls get on all twelve providers each time, in declaration order, so every returned factory
   * receives whatever instances the bindings yield at that moment; an unscoped binding gives a new
   * object on each call.
   */
  @Override
  public AccountSettingsViewModelFactory get() {
    return new AccountSettingsViewModelFactory(
        postAviseRequestManagerProvider.get(),
        connectivityManagerProvider.get(),
        accountRemoverProvider.get(),
        preferencesProvider.get(),
        trackerProvider.get(),
        payMailManagerProvider.get(),
        iapWrapperProvider.get(),
        featureManagerProvider.get(),
        identityRepoProvider.get(),
        crashManagerProvider.get(),
        accountDeletionOttJumpResultProvider.get(),
        accountPermissionOttJumpResultProvider.get());
  }

  /**
   * Static equivalent of the constructor; no provider is queried.
   */
  public static AccountSettingsViewModelFactory_Factory create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider) {
    return new AccountSettingsViewModelFactory_Factory(
        postAviseRequestManagerProvider,
        connectivityManagerProvider,
        accountRemoverProvider,
        preferencesProvider,
        trackerProvider,
        payMailManagerProvider,
        iapWrapperProvider,
        featureManagerProvider,
        identityRepoProvider,
        crashManagerProvider,
        accountDeletionOttJumpResultProvider,
        accountPermissionOttJumpResultProvider);
  }

  /**
   * Builds the factory directly from twelve ready instances, bypassing providers.
   */
  public static AccountSettingsViewModelFactory newInstance(
      PostAviseRequestManager postAviseRequestManager,
      ConnectivityManagerWrapper connectivityManager,
      AccountRemover accountRemover,
      Preferences preferences,
      Tracker tracker,
      PayMailManager payMailManager,
      IapWrapper iapWrapper,
      FeatureManager featureManager,
      IdentityRepo identityRepo,
      CrashManager crashManager,
      AccountDeletionOttJumpResultProvider accountDeletionOttJumpResultProvider,
      AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider) {
    return new AccountSettingsViewModelFactory(
        postAviseRequestManager,
        connectivityManager,
        accountRemover,
        preferences,
        tracker,
        payMailManager,
        iapWrapper,
        featureManager,
        identityRepo,
        crashManager,
        accountDeletionOttJumpResultProvider,
        accountPermissionOttJumpResultProvider);
  }
}
