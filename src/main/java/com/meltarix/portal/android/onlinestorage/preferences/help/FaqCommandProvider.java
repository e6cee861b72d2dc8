/*
 * Builds FAQ commands that fetch configuration through a Cocos request executor. getCommand is the
 * only public entry. Each call assembles a fresh executor from the stored dependencies and wraps
 * it, together with the FAQ config, in a new FaqCommand. The executor's setup captures the account
 * list at that moment, and the draft flag comes from the build type and developer settings.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.TypeConstructor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import okhttp3.OkHttpClient;

public class FaqCommandProvider {

    private final Context context;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final PackageInformation packageInformation;
    private final FaqConfig faqConfig;
    private final DeveloperPreferences developerPreferences;
    private final OkHttpClient okhttpClient;
    private final AppSettingsPreferences appSettingsPreferences;

    public FaqCommandProvider(Context context,
                              OnlineStorageAccountManager onlineStorageAccountManager,
                              PackageInformation packageInformation,
                              FaqConfig faqConfig,
                              DeveloperPreferences developerPreferences,
                              OkHttpClient okhttpClient,
                              AppSettingsPreferences appSettingsPreferences) {
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.packageInformation = packageInformation;
        this.faqConfig = faqConfig;
        this.developerPreferences = developerPreferences;
        this.okhttpClient = okhttpClient;
        this.appSettingsPreferences = appSettingsPreferences;
    }

    /**
     * Nothing is cached: two calls give two independent commands and two executors, though both
     * use the same OkHttpClient instance.
     */
    public FaqCommand getCommand() {
        return new FaqCommand(createExecutor(), faqConfig);
    }

    private DefaultCocosRequestExecutor<FaqCocosConfig> createExecutor() {
        // The account list is copied into an array when the executor is built, so this executor
        // does not see accounts added or removed later. An empty list yields a zero-length array.
        return new DefaultCocosRequestExecutor<>(
            new FaqCocosSetup(context, onlineStorageAccountManager.getListOfAccounts().toArray(new OnlineStorageAccount[0]), packageInformation, appSettingsPreferences),
            TypeConstructor.constructType(FaqCocosConfig.class),
            isDraftEnabled(),
            new AppConfigurationType(),
            okhttpClient
        );
    }

    /**
     * Draft content is possible only in debug builds. A debug build with the developer draft
     * setting on returns true, one with it off returns false, and a release build returns false
     * whatever the setting holds.
     */
    private boolean isDraftEnabled() {
        if (HostBuildConfig.isDebug()) {
            return developerPreferences.getCocosDraft();
        } else {
            return false;
        }
    }
}
