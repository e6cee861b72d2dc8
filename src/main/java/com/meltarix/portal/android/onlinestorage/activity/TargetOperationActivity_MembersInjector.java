package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for TargetOperationActivity; the supertype members are set first.
 */
public final class TargetOperationActivity_MembersInjector implements MembersInjector<TargetOperationActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider2;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public TargetOperationActivity_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LoginHelper> loginHelperProvider2,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loginHelperProvider2 = loginHelperProvider2;
    this.trackerProvider = trackerProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  public static MembersInjector<TargetOperationActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LoginHelper> loginHelperProvider2,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new TargetOperationActivity_MembersInjector(accountManagerProvider, loginHelperProvider, loginHelperProvider2, trackerProvider, cloudSnackbarProvider);
  }

  @Override
  public void injectMembers(TargetOperationActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.loginHelper")
  public static void injectLoginHelper(TargetOperationActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.tracker")
  public static void injectTracker(TargetOperationActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.cloudSnackbar")
  public static void injectCloudSnackbar(TargetOperationActivity instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
