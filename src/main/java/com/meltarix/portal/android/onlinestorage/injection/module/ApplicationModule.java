/*
 * Builds the app-wide objects the dependency graph hands to all layers, from a Context, FileModule
 * and HostApi passed in once at construction. A few bindings return those stored objects or values
 * read from HostApi, while most create a new object on each call. The HTTP client built in
 * provideOkHttpClient is the base from which the non-redirecting client is derived, so its
 * timeouts, pool and interceptors carry over.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclSetup;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.Provides;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Module for providing objects that are used in various other places (basically all layers from persistence to the ui) e.g. context.
 */
@dagger.Module
public class ApplicationModule implements ApplicationModuleInterface {

    /**
     * Returned as-is by provideApplicationContext, and the content resolver and default shared
     * preferences are read from this field directly rather than from an injected Context.
     */
    private final Context applicationContext;

    private final FileModule fileModule;

    /**
     * Returned as-is, passed into the account manager, and the source of Directories and
     * CrashReporter, which are fetched from it on every call.
     */
    private final HostApi hostApi;

    public ApplicationModule(final Context context, final FileModule fileModule, final HostApi hostApi) {
        this.applicationContext = context;
        this.fileModule = fileModule;
        this.hostApi = hostApi;
    }

    @Override
    @Provides
    public Context provideApplicationContext() {
        return applicationContext;
    }

    @Override
    @Provides
    public ContentResolver provideContentResolver(Context context) {
        return applicationContext.getContentResolver();
    }

    @Override
    @Provides
    public SharedPreferences provideSharedPreferences() {
        // Uses the package's default preferences file, the same one androidx preference screens
        // write to, so values saved there are visible to every holder of this SharedPreferences.
        return PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }

    @Override
    @Provides
    public NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }

    @Override
    @Provides
    public PresenterProvider providePresenterProvider() {
        return new PresenterProvider();
    }

    @Override
    @Provides
    public CancellableExecutor provideTransferServiceExecutor() {
        // A single worker thread runs tasks one at a time in submission order, and every call to
        // this method creates a separate executor with its own thread.
        return new CancellableExecutor(Executors.newSingleThreadExecutor());
    }

    @Override
    @Provides
    public OkHttpClient provideOkHttpClient(Context context) {
        // Only HTTP/1.1 is negotiated. The pool keeps up to 5 idle connections, each for at most 5
        // idle minutes, and connect, write and read timeouts are each 30_000 ms, that is 30
        // seconds. RequestsInterceptor is an application interceptor, so it runs once per call,
        // before redirects or retries.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES))
                .connectTimeout(30_000, TimeUnit.MILLISECONDS)
                .writeTimeout(30_000, TimeUnit.MILLISECONDS)
                .readTimeout(30_000, TimeUnit.MILLISECONDS)
                .addInterceptor(new RequestsInterceptor(context));
        // Interceptors run in the order added, so the debug logger sees each request as
        // RequestsInterceptor passed it on, and release builds get no HTTP logging.
        if (HostBuildConfig.isDebug()) {
            okHttpClientBuilder.addInterceptor(getHttpLoggingInterceptor());
        }
        return okHttpClientBuilder.build();
    }

    @Provides
    @Named("nonRedirect")
    OkHttpClient provideNonRedirectOkHttpClient(OkHttpClient okHttpClient) {
        // newBuilder copies every setting of the injected client, including timeouts, interceptors
        // and the shared connection pool, and only turns redirect following off, so a 3xx response
        // reaches the caller instead of being followed.
        return okHttpClient.newBuilder().followRedirects(false).build();
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // BASIC level writes one line per request and per response, without headers or bodies, to
        // logcat at verbose level under the tag HttpLogger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.v("HttpLogger", message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Override
    @Provides
    public OnlineStorageAccountManager provideOnlineStorageAccountManager(Context context, TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient,
                                                                          CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
                                                                          CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
        // The stored hostApi is passed alongside the injected dependencies, so the account manager
        // uses the same HostApi this module hands out.
        return new OnlineStorageAccountManager(context, hostApi, trafficControlConfig, okHttpClient, cloudDocumentsProviderNotifier, cloudDocumentsProviderEnabler);
    }

    @Override
    @Provides
    public EventBusNotifications provideEventBusNotifications() {
        return new EventBusNotifications();
    }

    @Override
    @Provides
    public Handler provideMainThreadHandler() {
        // Bound to the main looper, so runnables posted to it run on the UI thread whichever
        // thread posts them.
        return new Handler(Looper.getMainLooper());
    }

    @Override
    @Provides
    public TransferQueueHelper providerTransferQueueHelper(TransferDatabaseHelper transferDatabaseHelper, Context context,
                                                           AutoUploadStore autoUploadStore, CancellableExecutor executor) {
        return new TransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, executor);
    }

    @Override
    @Provides
    public FileModule provideFileModule() {
        return fileModule;
    }

    @Override
    @Provides
    public HostApi provideHostApi() {
        return hostApi;
    }

    @Override
    @Provides
    public Directories provideDirectories() {
        // Read from hostApi on every call rather than cached, so the result follows whatever the
        // host returns at that moment.
        return hostApi.getDirectories();
    }

    @Override
    @Provides
    public CrashReporter provideCrashReporter() {
        return hostApi.getCrashReporter();
    }

    @Override
    @Provides
    public UpsellingPreferences provideUpsellingPreferences() {
        return new UpsellingPreferences();
    }

    @Override
    @Provides
    public BackupFolderCache provideBackupFolderCache() {
        // The second argument is TimeUnit.MINUTES.toMillis(5) = 300000 milliseconds, and each call
        // builds a separate cache.
        return new BackupFolderCache(10, TimeUnit.MINUTES.toMillis(5));
    }

    @Override
    @Provides
    public FileNotificationManager provideFileNotificationManager(Context context) {
        return new FileNotificationManager(context);
    }

    @Override
    @Provides
    public RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    /**
     * Has no counterpart in ApplicationModuleInterface. The PclSetup constructor takes
     * packageInformation before onlineStorageAccountManager, the reverse of this method's
     * parameter order.
     */
    @Provides
    public CocosPCLConfiguration pclConfiguration(Context context, OnlineStorageAccountManager onlineStorageAccountManager,
                                                  PackageInformation packageInformation,
                                                  DeveloperPreferences developerPreferences,
                                                  AppSettingsPreferences appSettingsPreferences) {
        return new PclSetup(context, packageInformation, onlineStorageAccountManager, developerPreferences, appSettingsPreferences);
    }

    @Override
    @Provides
    public ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Override
    @Provides
    public CoroutineDispatcher provideBackgroundDispatcher() {
        // Dispatchers.IO is a process-wide dispatcher for blocking work such as disk and network
        // access, so every injection point gets the same instance.
        return Dispatchers.getIO();
    }

    @Override
    @Provides
    public CustomTabsLauncher provideCustomTubsLauncher() {
        // Passes an attribute id and a string resource id rather than resolved values, so no theme
        // or Resources lookup happens here.
        return new CustomTabsLauncher(R.attr.colorCustomTabToolbar, R.string.cloud_error_no_browser);
    }

    @Override
    @Provides
    public AccountPickerStateManager provideAccountPickerStateManager(Context appContext) {
        return new AccountPickerStateManager(appContext);
    }
}
