/*
 * Bootstraps the application process: onCreate sets up logging, crash reporting, Firebase, the
 * database module and dependency injection, then installs lifecycle observers, theming and
 * background work. Order matters: the component provider is initialized first, and injected fields
 * stay null until inject(this) runs, so earlier steps fetch what they need from ComponentProvider
 * directly. Steps gated by ProcessHelper.isMailProcess (strict mode, reach tracking, module
 * manager, push and in-app purchase setup) run only in that process. Slow work goes to RxJava io
 * threads as fire-and-forget Completables whose errors are only logged. The screenshot flag and
 * the advertising id are cached here and backed by shared preferences, and the class also supplies
 * the WorkManager configuration and picks the crash manager.
 */
package com.meltarix.portal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltarix.android.pgp.controller.crypto.CryptoHelper;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdvertisingIdGetter;
import com.meltarix.portal.android.cocos.CocosConfiguration;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.lib.LoginLogicConfig;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.android.lib.debug.StrictModeEnabler;
import com.meltarix.portal.android.lib.sentrythrottling.SentryEventStore;
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint;
import com.meltarix.portal.android.lib.util.CurrentTime;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.account.data.Account2;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.receiver.SendBrainPixelWorker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModule;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.AppMonUncaughtExceptionHandler;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoFlag;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.protocol.transfer.BinaryTempFileBody;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.database.MailDatabaseModuleAdapter;
import com.meltarix.portal.database.providers.AttachmentProviderInvocationException;
import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AnnotationBugFixHelper;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingType;
import com.meltarix.portal.trackingcrashes.CustomUncaughtExceptionHandler;
import com.meltarix.portal.trackingcrashes.DisabledCrashManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.sentry.SentryCrashManager;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.util.LeakCanaryIgnoreHelperKt;
import com.meltarix.portal.util.logging.FileLogTree;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import javax.inject.Inject;

import dagger.Lazy;

import de.infonline.lib.IOLSessionType;
import de.web.mobile.android.mail.R;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Application subclass whose fields are filled by
 * ComponentProvider.getApplicationComponent().inject(this) partway through onCreate, not at
 * construction.
 */
@SuppressLint("Registered")
public class MailApplication extends Application implements Configuration.Provider {

    public static final String FOLDER_NONE = "-NONE-";

    public static final int NOTIFICATION_LED_OFF_TIME = 2000;

    public static final int NOTIFICATION_LED_ON_TIME = 500;

    private static final String PREF_ADVERTISING_ID = "advertisingId";

    private static final String PREF_ENABLE_SCREENSHOTS = "enable_screenshots";

    public static final String LOCAL_UID_PREFIX = "K9LOCAL:";

    public static final String IDENTITY_HEADER = "X-K9mail-Identity";

    public static final String UNBEKANNT = "Unbekannt";

    /**
     * Static so it can be read without an Application reference; true until onCreate loads the
     * stored value, and the setter changes only memory, not preferences.
     */
    private static boolean screenshotsEnabled = true;

    @Inject
    protected Preferences preferences;

    @Inject
    protected DeveloperOptions developerOptions;

    @Inject
    protected DayAndNightModeHelper dayAndNightModeHelper;

    @Inject
    protected AppLifecycleTracker appLifecycleTracker;

    @Inject
    protected ActivityLifecycleTracker activityLifecycleTracker;

    @Inject
    protected ActivityScreenTimeTracker activityScreenTimeTracker;

    @Inject
    protected PinLockLifecycleObserver pinLockLifecycleObserver;

    @Inject
    protected MailAppMonProxy mailAppMonProxy;

    @Inject
    protected ProcessHelper processHelper;

    /**
     * Resolved only inside schedulePollIfNecessary, on an io thread, so the PollController graph
     * is not built on the main thread during startup.
     */
    @Inject
    protected Lazy<PollController> pollController;

    @Inject
    protected OkHttpClient okHttpClient;

    /**
     * Resolved only inside initReachTracking, so consent storage is created only when reach
     * tracking is set up.
     */
    @Inject
    protected Lazy<ConsentStorage> consentStorageLazy;

    /**
     * Injected, but setupCrashReporting reads the crash manager from the component instead because
     * it runs before inject(this).
     */
    @Inject
    protected CrashManager crashManager;

    @Inject
    protected Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper;

    @Inject
    protected ConsentStatusProvider consentStatusProvider;

    @Inject
    protected GradleModuleInitializer gradleModuleInitializer;

    @Inject
    protected FeatureManager featureManager;

    @Inject
    protected AccountCapabilities accountCapabilities;

    /**
     * Written on an io thread by retrieveAdvertisingId and read lazily by getAdvertisingId, which
     * falls back to the stored preference value.
     */
    private String advertisingId;

    /**
     * Null until initAfterOnCreate creates it, which onCreate does only in the mail process.
     */
    private AbstractModulesManager modulesManager;

    public static boolean isScreenshotsEnabled() {
        return screenshotsEnabled;
    }

    public static void setScreenshotsEnabled(final boolean screenshotsEnabled) {
        MailApplication.screenshotsEnabled = screenshotsEnabled;
    }

    /**
     * Fails fast instead of returning null, so a caller running before initAfterOnCreate, or in a
     * process where it never ran, gets a clear error.
     */
    public AbstractModulesManager getModulesManager() {
        if (modulesManager == null) {
            throw new IllegalStateException("modulesManager is null, "
                + "you're trying to use it before initialization!");
        }
        return modulesManager;
    }

    protected void setModulesManager(AbstractModulesManager modulesManager) {
        this.modulesManager = modulesManager;
    }

    static {
        // Runs when the class loads, before attachBaseContext and onCreate, so the BouncyCastle
        // security provider is registered before any crypto code runs.
        CryptoHelper.installBouncyCastleProvider();
    }

    @Override
    public void onCreate() {
        // Start of the startup timing sent as the applicationOnCreate event at the end of
        // onCreate.
        final long start = System.currentTimeMillis();
        super.onCreate();

        // Routes RxJava errors that reach no subscriber to the log; without a handler RxJava 2
        // passes them to the thread's uncaught exception handler and the app crashes.
        RxJavaPlugins.setErrorHandler(throwable ->
                Timber.e(throwable, "There was an uncaught exception in RxJava")
        );

        LoginLogicConfig.setBlockHttp(true);

        // Must come first: setupCrashReporting and the inject call below both read
        // ComponentProvider.getApplicationComponent().
        initComponentProvider();

        final Context context = this;

        // This local SharedPreferences shadows the injected Preferences field, which is still null
        // at this point.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        setupTimber(preferences);
        // Registered before Firebase, the database and injection, so failures in those steps can
        // already be reported.
        setupCrashReporting();
        CustomUncaughtExceptionHandler.Companion.setUp();
        // Initializing Firebase
        FirebaseApp.initializeApp(context);

        // Done before inject(this), so the database module is initialized before the injected
        // objects are created.
        DatabaseModule.init(this, new MailDatabaseModuleAdapter(this));
        ComponentProvider.getApplicationComponent().inject(this);

        // Installed only after injection because it needs the injected mailAppMonProxy.
        AppMonUncaughtExceptionHandler.setup(mailAppMonProxy);

        processHelper.setWebViewDirectory();

        gradleModuleInitializer.initialize();

        initEmojiCompat();
        initLifeCycleListeners();
        dayAndNightModeHelper.applyTheme();
        // Read once; it gates strict mode, reach tracking and initAfterOnCreate, while job
        // scheduling below runs in every process.
        final boolean isMailProcess = processHelper.isMailProcess();

        if (isMailProcess) {
            activateStrictModeForDebug();
        }

        registerActivityLifecycleCallbacks(appLifecycleTracker);
        registerActivityLifecycleCallbacks(activityScreenTimeTracker);
        // Reads the flag from the default shared preferences, not from the Preferences wrapper
        // used for the advertising id.
        MailApplication.loadScreenShotsEnabled(preferences);

        initAsyncComponents();

        if(isMailProcess) {
            setupAgof();
        }

        // Passes a method reference, so the cache directory is looked up each time a temp
        // directory is needed, not fixed now.
        BinaryTempFileBody.setTempDirectory(this::getCacheDir);

        if (isMailProcess) {
            // initAfterOnCreate is public and guarded by a null check on modulesManager, so a
            // later call from elsewhere after this one does nothing.
            this.initAfterOnCreate();
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Scheduling runs on every process start; whether repeated enqueues replace earlier work
        // depends on each Enqueuer.
        scheduleJobs();
        schedulePollIfNecessary();
        deleteUnsupportedAccounts();

        final long stop = System.currentTimeMillis();
        // Reports the elapsed wall-clock time of onCreate in milliseconds, measured from the start
        // captured at its first line.
        mailAppMonProxy.sendEvent(new SingleDurationEvent("applicationOnCreate", stop - start));

        LeakCanaryIgnoreHelperKt.setLeakCanaryMatchers();
    }

    protected void initComponentProvider() {
        ComponentProvider.init(this);
    }

    /**
     * Only REST based accounts are supported. All unsupported old accounts must be deleted
     */
    @SuppressLint("CheckResult")
    private void deleteUnsupportedAccounts() {
        // Runs on an io thread; an exception stops the loop at that account and is only logged by
        // Timber::e. For each account, a database file named from its UUID plus ".db" (UUID "abc"
        // gives "abc.db") is deleted if present.
        Completable.fromAction(() -> {
            for (final Account account : preferences.getAccounts()) {
                if (!account.isUsingRestStore()) {
                    preferences.deleteAccount(account);
                }
                final String accountDbName = account.getUuid() + ".db";
                if (getDatabasePath(accountDbName).exists()) {
                    deleteDatabase(accountDbName);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(() -> Timber.i("Unsupported accounts are deleted"), Timber::e);
    }

    /**
     * ProcessLifecycleOwner reports foreground and background for the whole process, not per
     * activity; appLifecycleTracker receives these events and is also registered for activity
     * callbacks in onCreate.
     */
    private void initLifeCycleListeners() {
        Lifecycle lifecycle =  ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(pinLockLifecycleObserver);
        lifecycle.addObserver(appLifecycleTracker);
    }

    @SuppressLint("CheckResult")
    private void schedulePollIfNecessary() {
        // Resolving the Lazy inside the action keeps the PollController lookup, and any work it
        // does, off the main thread.
        Completable.fromAction(() -> {
            if (pollController.get().accountWithPollEnabledExists()) {
                new ReschedulePollWorker.Enqueuer(getApplicationContext()).enqueue(1);
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(() -> Timber.i("Poll scheduled if necessary"), Timber::e);
    }

    /**
     * Initialize the emoji compat with the gms font provider.
     */
    private void initEmojiCompat() {
         // Requests the emoji font from the Google Play services font provider; the certificate
         // array resource lets the font framework verify the provider before using its font.
         FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        // setReplaceAll(true) makes EmojiCompat render every emoji with the downloaded font, not
        // only those the system font lacks; loading is asynchronous and both callbacks only log.
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest)
                .setReplaceAll(true)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        Timber.d("EmojiCompat.Config - onInitialized");
                        Timber.d("EmojiCompat load state: %s", EmojiCompat.get().getLoadState());
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        Timber.d(throwable, "EmojiCompat.Config - onFailed");
                    }
                });

        EmojiCompat.init(config);
    }

    /**
     * File logging is planted only when the "debug_logging" preference is true; logs go to a
     * "logs" folder under the cache directory, and if that folder can neither be found nor
     * created, an error is logged and no file tree is planted.
     */
    private void setupTimber(SharedPreferences preferences) {
        if (preferences.getBoolean("debug_logging", false)) {
            File dir = new File(getCacheDir(), "logs");
            if (!dir.exists() && !dir.mkdirs()) {
                Timber.e("Could not find or create log directory \"" + dir + "\" to plant FileLogTree.");
            } else {
                Timber.plant(new FileLogTree(dir.getAbsolutePath()));
            }
        }
    }

    /**
     * Enqueue the background workers.
     */
    private void scheduleJobs() {
        // Each Enqueuer gets the application context, not this instance, so workers hold no
        // reference tied to startup.
        new RequestPCLWorker.Enqueuer(getApplicationContext()).enqueue();
        new CleanMailDatabaseWorker.Enqueuer(getApplicationContext()).enqueue();
        new RetryOperationsWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadOnboardingWizardConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadFAQConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new DownloadTrustedDialogConfigWorker.Enqueuer(getApplicationContext()).enqueue();
        new UpdateAttachmentPreviewSupportedFileTypesWorker.Enqueuer(getApplicationContext()).enqueue();
        // Unlike the others, this worker also gets the Preferences wrapper and is enqueued through
        // enqueueNow.
        new ObfuscatedUserIdWorker.Enqueuer(getApplicationContext(), preferences).enqueueNow();
        new PostAviseUserStateUpdateWorker.Enqueuer(getApplicationContext()).enqueue(false);
        new SendBrainPixelWorker.Enqueuer(getApplicationContext()).enqueue();
    }

    private void createNotificationChannels() {
        Timber.v("createNotificationChannels");
        NotificationChannelManager manager = new NotificationChannelManager();
        // The cleanup result is passed to initAllNotificationChannels, so channel creation depends
        // on what the cleanup found.
        manager.initAllNotificationChannels(manager.cleanWrongNotificationChannelsAndGroupsIfNecessary());
    }

    @SuppressLint("CheckResult")
    private void initAsyncComponents() {
        // The three steps run one after another on one io thread; if one throws, the later ones
        // are skipped and the error is only logged.
        Completable.fromAction(() -> {
            createNotificationChannels();
            retrieveAdvertisingId();
            ComponentProvider.getApplicationComponent().getLauncherBadge().showShortcutBadge();
        })
        .subscribeOn(Schedulers.io())
        .subscribe(() -> Timber.i("Components initialized asynchronously"), Timber::e);
    }

    /**
     * Reach tracking is set up only if the feature_reach_tracking boolean resource is true; user
     * consent is checked separately in useReachTracking.
     */
    protected void setupAgof() {
        if(hasReachTrackingFeature()) {
            initReachTracking();
        }
    }

    /**
     * The modules manager is created first because registerPush and initIAPLibrary both iterate
     * its enabled modules.
     */
    public void initAfterOnCreate() {
        if (modulesManager == null) {
            modulesManager = createModulesManager();

            registerPush();
            registerSecurityPushes();

            initIAPLibrary();
        }
    }

    /**
     * Builds the purchase library input from enabled modules whose IAP config has a Cocos config:
     * Cocos configs are keyed by module type name, and free products are merged with putAll, so a
     * later module's entry replaces an earlier one with the same key.
     */
    private void initIAPLibrary() {
        Map<String, CocosConfiguration> cocosConfiguration = new HashMap<>();

        Map<String, PlayStoreDetail> freeProductsPack = new HashMap<>();

        for (ModulesAdapter module : modulesManager.getOrderedEnabledModules()) {
            if(module.getIAPConfig() != null && module.getIAPConfig().getCocosConfig() != null) {
                cocosConfiguration.put(module.getModuleType().toString(), (CocosConfiguration) module.getIAPConfig().getCocosConfig());
                freeProductsPack.putAll(module.getIAPConfig().getFreeProducts());
            }
        }

        // newBuilder derives a client from the injected one with the same settings plus the mobile
        // context interceptor, leaving the injected client unchanged.
        OkHttpClient internalOkHttpClient = okHttpClient.newBuilder()
                .addInterceptor(AuthenticationModule.getAuthenticationComponent().provideMobileContextInterceptor())
                .build();

        InAppPurchaseLibInitializer.init(
                getApplicationContext(),
                cocosConfiguration,
                internalOkHttpClient,
                freeProductsPack,
                inAppPurchaseTrackingHelper.get().getInAppPurchaseTrackerListener(),
                false);

    }

    /**
     * Called from initAsyncComponents on an io thread, since execute returns the id directly; the
     * value is cached in memory and written with apply, which saves to disk in the background.
     */
    protected void retrieveAdvertisingId() {
        AdvertisingIdGetter idGetter = new AdvertisingIdGetter();
        this.advertisingId = idGetter.execute(this.getApplicationContext());
        Timber.d("Got the Advertising Id: %s", this.advertisingId);

        final SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(PREF_ADVERTISING_ID, advertisingId);
        editor.apply();
    }

    /**
     * The flag becomes true once any enabled module needs FCM; for modules [no, yes, no] it is
     * true. Then Firebase auto-init is enabled and the device registers for push; otherwise
     * auto-init is disabled, stored registration states are cleared and an empty token is saved.
     */
    protected void registerPush() {
        //Register for push.
        boolean isAnyModuleFCMRequired = false;
        for(ModulesAdapter module : modulesManager.getOrderedEnabledModules()) {
            if(isAnyModuleFCMRequired || module.isFCMRequired()) {
                isAnyModuleFCMRequired = true;
            }
        }

        if(isAnyModuleFCMRequired) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            new RESTPushRegistrar().registerCloudMessaging(false);
        } else {
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            new RESTPushRegistrar().clearAllPushRegistrationStates();
            new FirebasePushPreferences().storePushToken("");
        }
    }

    /**
     * Only accounts whose id has security verification available are subscribed; Account2 wraps
     * the account to supply the id the subscriber expects.
     */
    private void registerSecurityPushes() {
        SecurityPushSubscriber securityPushSubscriber = SecurityVerificationModule.getComponent()
                .provideSecurityPushSubscriber();

        for (final Account account : preferences.getAccounts()) {
            if (accountCapabilities.isSecurityVerificationAvailable(account.getId())) {
                securityPushSubscriber.subscribeForSecurityPushes(new Account2(account).getAccountId());
            }
        }
    }

    /**
     * Reads the crash manager from the component because the injected crashManager field is still
     * null when onCreate calls this.
     */
    public void setupCrashReporting() {
        CrashManager crashManager = ComponentProvider.getApplicationComponent().getCrashManager();
        crashManager.register();
    }

    private static void loadScreenShotsEnabled(SharedPreferences preferences) {
        MailApplication.screenshotsEnabled = preferences.getBoolean(PREF_ENABLE_SCREENSHOTS, true);
    }

    /**
     * Strict mode death is on unless the "debug_strict_mode_no_death" preference is true;
     * violations are sent to the crash manager as handled crashes, with the callback's length
     * value in the message.
     */
    protected void activateStrictModeForDebug() {
        boolean toleratedStrictModeDeath =
                preferences.getPreferences().getBoolean("debug_strict_mode_no_death", false);
        StrictModeEnabler.activateStrictModeForDebugBuilds(
            developerOptions.shouldEnableStrictMode(),
            !toleratedStrictModeDeath,
            (violation, length) -> crashManager.submitHandledCrash(violation, String.format("StrictMode violation: %s", length))
        );
    }

    /**
     * Any Exception during setup is caught and logged, so a reach tracking failure does not stop
     * application startup.
     */
    protected void initReachTracking() {
        try {
            Timber.d("initReachTracking");

            String appName = getResources().getString(R.string.agof_appname);

            // The last argument passes the consent-aware result of useReachTracking, so the
            // tracker is initialized even when the user has opted out.
            InfOnlineReachTracker.init(this.getApplicationContext(),
                    appName, IOLSessionType.SZM, useReachTracking());

            consentStorageLazy.get().setReachTrackingConsentValue();
        } catch (Exception ex) {
            Timber.e(ex,"initReachTracking crashed, catching all Throwable");
        }
    }

    /**
     * The Austrian flag set is used only when provideIOLSessionType returns OEWA; any other
     * session type gets the German set.
     */
    public TracoFlag[] getReachTrackingPermissionFlags() {
        if (provideIOLSessionType() == IOLSessionType.OEWA) {
            return TracoUserConsentStorage.Companion.getReachTrackingFlagsAUT();
        } else {
            return TracoUserConsentStorage.Companion.getReachTrackingFlagsDEU();
        }
    }

    /**
     * True only when the feature resource is enabled and the user has not opted out of any of the
     * flags for the current session type.
     */
    public boolean useReachTracking() {
        return hasReachTrackingFeature() && !consentStatusProvider.hasAnyUserOptedOut(getReachTrackingPermissionFlags());
    }

    /**
     * The null check on getResources covers calls made before the base context is attached.
     */
    private boolean hasReachTrackingFeature() {
        return getResources() != null && getResources().getBoolean(R.bool.feature_reach_tracking);
    }

    /**
     * Every call throws AttachmentProviderInvocationException here, so any code that needs an
     * attachment provider must use an override of this method.
     */
    public TokenBasedAttachmentProvider getAttachmentProvider() {
        throw new AttachmentProviderInvocationException("getAttachmentProvider");
    }

    /**
     * If nothing is cached yet, the stored preference value is used, or "0" if none is stored or
     * Preferences is not yet injected; that fallback is cached, and a later retrieveAdvertisingId
     * overwrites it.
     */
    public String getAdvertisingId() {
        if (TextUtils.isEmpty(this.advertisingId)) {

            String advertisingIdFromPrefs = "0";

            if (preferences != null) {
                final SharedPreferences sharedPreferences = preferences.getPreferences();
                advertisingIdFromPrefs = sharedPreferences.getString(PREF_ADVERTISING_ID, "0");
            }
            this.advertisingId = advertisingIdFromPrefs;
        }
        return this.advertisingId;
    }

    /**
     * Runs before onCreate, so the annotation classes are loaded before any startup code.
     */
    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        AnnotationBugFixHelper.loadAnnotationClasses();
    }

    /**
     * Defaults to the disabled manager: a Sentry manager is built only when crash tracking is
     * allowed and the type is SENTRY; every other type, or an opt-out, gives DisabledCrashManager.
     */
    public CrashManager provideCrashManager(final CrashTrackingType crashTrackingType,
                                            final CrashTrackingOptOutPreferences optOutPreferences) {

        CrashManager crashManager = new DisabledCrashManager();

        if (optOutPreferences.isCrashTrackingAllowed()) {

            switch (crashTrackingType) {
                case SENTRY:
                    crashManager = createSentryCrashManager();
                    break;

                default:
                    crashManager = new DisabledCrashManager();
                    break;
            }
        }
        return crashManager;
    }

    /**
     * Override this in the app implementation to provide another {@link IOLSessionType}.
     */
    public IOLSessionType provideIOLSessionType() {
        return IOLSessionType.SZM;
    }

    /**
     * WorkManager reads this configuration through Configuration.Provider; naming the package as
     * the default process makes the main process, not a secondary one, run scheduled work.
     */
    @NonNull @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setDefaultProcessName(getPackageName())
                .build();
    }

    /**
     * Sentry events pass through throttling that stores events under "SentryEvents" and compares
     * them by stacktrace fingerprint and current time.
     */
    private CrashManager createSentryCrashManager() {
        return new SentryCrashManager(this,
                new TimeHelper(),
                PreferenceManager.getDefaultSharedPreferences(this),
                new SentryThrottling(new SentryEventStore(this, "SentryEvents"), new CurrentTime(), new StacktraceFingerprint()));
    }

    /**
     * Returns null here; initAfterOnCreate assigns whatever this returns and then iterates its
     * enabled modules.
     */
    protected AbstractModulesManager createModulesManager() {
        return null;
    }
}
