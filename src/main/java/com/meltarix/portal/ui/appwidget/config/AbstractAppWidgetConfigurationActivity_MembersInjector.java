/*
 * Fills the injectable fields of an AbstractAppWidgetConfigurationActivity from eighteen
 * providers, including the fields it inherits from BaseActivity. The constructor and the static
 * create factory only store the providers. When injectMembers runs, it sets fifteen inherited
 * fields through the static helpers of BaseActivity_MembersInjector, then the three fields the
 * configuration activity declares itself through this class's own helpers. Two of those three are
 * wrapped as Dagger Lazy values, so the folder repository and the mail refresher provider are not
 * obtained until the activity first calls get() on them.
 */
package com.meltarix.portal.ui.appwidget.config;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AbstractAppWidgetConfigurationActivity_MembersInjector implements MembersInjector<AbstractAppWidgetConfigurationActivity> {
    /**
     * The providers from here through featureManagerProvider feed fields declared in BaseActivity;
     * they keep the same order as the constructor parameters and the injection calls.
     */
    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<LauncherBadge> launcherBadgeProvider;

    private final Provider<PayMailManager> payMailManagerProvider;

    private final Provider<BillingUserInventory> billingUserInventoryProvider;

    private final Provider<ReachTracker> reachTrackerProvider;

    private final Provider<PinLockManager> pinLockManagerProvider;

    private final Provider<CrashManager> crashManagerProvider;

    private final Provider<ConsentStatusProvider> consentStatusProvider;

    private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private final Provider<LogoutEventManager> logoutEventManagerProvider;

    private final Provider<ConfigUpdater> configUpdaterProvider;

    private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    /**
     * Although named as a lazy, this is a plain Provider; injectMembers wraps it with
     * DoubleCheck.lazy before storing it in the activity.
     */
    private final Provider<FolderRepository> folderRepositoryLazyProvider;

    /**
     * Also wrapped as a Lazy during injection; the activity calls get() on it only after a
     * folder's sync state has been updated.
     */
    private final Provider<MailRefresherProvider> mailRefresherProvider;

    /**
     * The only one of the activity's own three fields that is resolved eagerly; onFolderSelected
     * calls it before anything else.
     */
    private final Provider<FolderManagementRepo> folderManagementRepoProvider;

    /**
     * Stores all eighteen providers without calling any of them, so nothing is created until
     * injectMembers runs.
     */
    public AbstractAppWidgetConfigurationActivity_MembersInjector(
            Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
            Provider<LauncherBadge> launcherBadgeProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<BillingUserInventory> billingUserInventoryProvider,
            Provider<ReachTracker> reachTrackerProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<ConsentStatusProvider> consentStatusProvider,
            Provider<DeviceInfoHelper> deviceInfoHelperProvider,
            Provider<UserActionServiceHelper> userActionServiceHelperProvider,
            Provider<LogoutEventManager> logoutEventManagerProvider,
            Provider<ConfigUpdater> configUpdaterProvider,
            Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<FolderRepository> folderRepositoryLazyProvider,
            Provider<MailRefresherProvider> mailRefresherProvider,
            Provider<FolderManagementRepo> folderManagementRepoProvider) {
        this.trackerHelperProvider = trackerHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.launcherBadgeProvider = launcherBadgeProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.billingUserInventoryProvider = billingUserInventoryProvider;
        this.reachTrackerProvider = reachTrackerProvider;
        this.pinLockManagerProvider = pinLockManagerProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.consentStatusProvider = consentStatusProvider;
        this.deviceInfoHelperProvider = deviceInfoHelperProvider;
        this.userActionServiceHelperProvider = userActionServiceHelperProvider;
        this.logoutEventManagerProvider = logoutEventManagerProvider;
        this.configUpdaterProvider = configUpdaterProvider;
        this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.folderRepositoryLazyProvider = folderRepositoryLazyProvider;
        this.mailRefresherProvider = mailRefresherProvider;
        this.folderManagementRepoProvider = folderManagementRepoProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the injector typed as Dagger's
     * MembersInjector interface; arguments are passed by position, so the order must match the
     * constructor.
     */
    public static MembersInjector<AbstractAppWidgetConfigurationActivity> create(
            Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
            Provider<LauncherBadge> launcherBadgeProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<BillingUserInventory> billingUserInventoryProvider,
            Provider<ReachTracker> reachTrackerProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<ConsentStatusProvider> consentStatusProvider,
            Provider<DeviceInfoHelper> deviceInfoHelperProvider,
            Provider<UserActionServiceHelper> userActionServiceHelperProvider,
            Provider<LogoutEventManager> logoutEventManagerProvider,
            Provider<ConfigUpdater> configUpdaterProvider,
            Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<FolderRepository> folderRepositoryLazyProvider,
            Provider<MailRefresherProvider> mailRefresherProvider,
            Provider<FolderManagementRepo> folderManagementRepoProvider) {
        return new AbstractAppWidgetConfigurationActivity_MembersInjector(trackerHelperProvider, preferencesProvider, launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, consentStatusProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, featureManagerProvider, folderRepositoryLazyProvider, mailRefresherProvider, folderManagementRepoProvider);
    }

    @Override
    public void injectMembers(AbstractAppWidgetConfigurationActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, launcherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, billingUserInventoryProvider.get());
        BaseActivity_MembersInjector.injectReachTracker(instance, reachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, crashManagerProvider.get());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider.get());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, logoutEventManagerProvider.get());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
        BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the
        // result, even when get() is called from several threads.
        injectFolderRepositoryLazy(instance, DoubleCheck.lazy(folderRepositoryLazyProvider));
        injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
        // Resolved immediately, unlike the two Lazy fields set just above.
        injectFolderManagementRepo(instance, folderManagementRepoProvider.get());
    }

    /**
     * Assigns the field directly, so it must be reachable from this package; the activity reads it
     * only when a folder refresh has started.
     */
    public static void injectFolderRepositoryLazy(
            AbstractAppWidgetConfigurationActivity instance,
            Lazy<FolderRepository> folderRepositoryLazy) {
        instance.folderRepositoryLazy = folderRepositoryLazy;
    }

    /**
     * Sets the Lazy that onFolderSelected uses to get a refresher for the chosen folder and
     * account.
     */
    public static void injectMailRefresherProvider(
            AbstractAppWidgetConfigurationActivity instance,
            Lazy<MailRefresherProvider> mailRefresherProvider) {
        instance.mailRefresherProvider = mailRefresherProvider;
    }

    /**
     * Sets the repository whose updateFolderSyncStateCompletable call begins the activity's
     * handling of a folder choice.
     */
    public static void injectFolderManagementRepo(
            AbstractAppWidgetConfigurationActivity instance,
            FolderManagementRepo folderManagementRepo) {
        instance.folderManagementRepo = folderManagementRepo;
    }
}
