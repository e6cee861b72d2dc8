/*
 * Declares the binding methods that ApplicationModule implements, so the set of shared application
 * objects is described apart from how they are built. Parameters are the dependencies the graph
 * supplies to each binding. Two @Provides methods of ApplicationModule, the nonRedirect client and
 * the PCL configuration, are not declared here, so code holding only this interface cannot reach
 * them.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public interface ApplicationModuleInterface {

    /**
     * ApplicationModule returns the Context passed to its constructor, unchanged.
     */
    Context provideApplicationContext();

    ContentResolver provideContentResolver(Context applicationContext);

    SharedPreferences provideSharedPreferences();

    NetworkUtils provideNetworkUtils(Context context);

    PresenterProvider providePresenterProvider();

    /**
     * ApplicationModule wraps a new single-thread executor on each call, so work given to that
     * executor never runs concurrently on it.
     */
    CancellableExecutor provideTransferServiceExecutor();

    /**
     * In ApplicationModule the Context argument goes to RequestsInterceptor, and the client built
     * here is also the base for the nonRedirect client.
     */
    OkHttpClient provideOkHttpClient(Context context);

    /**
     * Besides these parameters, ApplicationModule also passes its stored HostApi to the account
     * manager.
     */
    OnlineStorageAccountManager provideOnlineStorageAccountManager(Context context, TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient,
                                                                   CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
                                                                   CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler);

    EventBusNotifications provideEventBusNotifications();

    /**
     * ApplicationModule returns a Handler on the main looper, so posted work runs on the UI
     * thread.
     */
    Handler provideMainThreadHandler();

    TransferQueueHelper providerTransferQueueHelper(TransferDatabaseHelper transferDatabaseHelper, Context context,
                                                    AutoUploadStore autoUploadStore, CancellableExecutor executor);

    FileModule provideFileModule();

    HostApi provideHostApi();

    /**
     * In ApplicationModule both Directories and CrashReporter are read from the stored HostApi on
     * each call, so they follow what provideHostApi returns.
     */
    Directories provideDirectories();

    CrashReporter provideCrashReporter();

    UpsellingPreferences provideUpsellingPreferences();

    BackupFolderCache provideBackupFolderCache();

    FileNotificationManager provideFileNotificationManager(Context context);

    RxCommandExecutor provideCommandExecutor();

    ResourceHelper provideResourceHelper(Context context);

    /**
     * ApplicationModule returns Dispatchers.IO, one shared dispatcher for blocking work.
     */
    CoroutineDispatcher provideBackgroundDispatcher();

    /**
     * ApplicationModule passes resource ids, not resolved colours or text, to the launcher.
     */
    CustomTabsLauncher provideCustomTubsLauncher();

    AccountPickerStateManager provideAccountPickerStateManager(Context appContext);
}
