/*
 * Gives a feature module access to the host app's services: lock screen, per-module directories,
 * launch and login intents, the account list, tracking, attention-message dismissal and push
 * registration control. The constructor builds the directories, lock screen, crash reporter and
 * attention-message store once and keeps them, while most other methods read the application
 * component again on each call. The lock screen delegates to the shared pin-lock manager. Push
 * removal and push initialization both end by asking the modules manager to register every module,
 * with an empty token or with the fetched one.
 */
package com.meltarix.portal.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostTracker;
import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.login.LoginIntentHandler;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * interface to Host, to be used by module.
 */
class MailHostApi implements HostApi {

    private final ModuleType moduleType;
    private final PinLockManager pinlockManager;
    private final LockScreen lockScreen;
    private Directories directories;
    private final CrashReporter crashReporter;
    private final Context context;
    private final AttentionMessageSharedPreferences attentionMessageSharedPrefs;

    MailHostApi(Context ctx, ModuleType moduleType) {
        this.context = ctx;
        this.moduleType = moduleType;
        // Folder names come from the module type's toString, so each module type gets its own
        // subfolder under the cache and files roots.
        directories = new MailHostDirectories(ctx, moduleType.toString());
        lockScreen = new LockScreenImpl();
        crashReporter = new ModuleCrashReporter();
        // The application component is read here, at construction time, and the same pin-lock
        // manager is then used by every lock-screen call.
        pinlockManager =  ComponentProvider.getApplicationComponent().getPinlockMananger();
        this.attentionMessageSharedPrefs = new AttentionMessageSharedPreferences(ctx);
    }

    @Override
    public LockScreen getLockScreen() {
        return lockScreen;
    }

    @Override
    public Directories getDirectories() {
        return directories;
    }

    @Override
    public Intent getLauncherActivityIntent() {
        return new Intent(context, HostActivity.class);
    }

    @Override
    public Intent getLoginActivityIntent() {
        return LoginIntentHandler.getIntent(context);
    }

    @Override
    public Fragment getAccountsFragment() {
        // Returns null, so a caller asking this host for an accounts screen gets no fragment.
        return null;
    }

    @Override
    public CrashReporter getCrashReporter() {
        return this.crashReporter;
    }

    @Override
    public Application getApplication(){
        return ComponentProvider.getApplicationComponent().getMailApplication();
    }

    @Override
    public ModuleAccountEvents getModuleAccountEvents() {
        return new ModuleAccountEvents(){

            @Override
            public void onTokenExpired(Activity activity, HostAccount hostAccount, int errorCode) {
                // A token expiry is forwarded to the logout event manager with the account's login
                // name and the error code; the activity argument is not used.
                ComponentProvider.getApplicationComponent().getLogoutEventManager().onLogoutReceived(hostAccount.getLoginName(), errorCode);
            }

            @Override
            public void deleteAccount(String s) {
                //no-op
            }

        };
    }

    @Override
    public boolean isAllInOne() {
        // Both flags are constants: this host always reports true here and false for
        // module-managed accounts below.
        return true;
    }

    @Override
    public boolean isModuleAllowedToManageAccounts() {
        return false;
    }


    /**
     * @return the collection of account list as {@link HostAccount}.
     */
    @Override
    public Collection<HostAccount> getAccountsList() {
        // The available accounts are copied into a new list, so callers can change the returned
        // list without changing the collection that preferences returned.
        List<HostAccount> accounts = new ArrayList<>();
        accounts.addAll(ComponentProvider.getApplicationComponent().getPreferences().getAvailableAccounts());
        return accounts;
    }

    @Nullable
    @Override
    public HostAccount getCurrentSelectedAccount() {
        Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
        long id = preferences.getLastUsedAccountId(AccountTypes.ACCOUNT_ID_INVALID);
        // The invalid id, which is also the default when nothing is stored, and the
        // unified-account id both give null; any other id is looked up in preferences.
        if( id != AccountTypes.ACCOUNT_ID_INVALID && id!= AccountTypes.UNIFIED_ACCOUNT_ID){
            return preferences.getAccount(id);
        }
        return null;
    }

    @Override
    public HostTracker getHostTracker() {
        // The returned tracker fetches the app tracker from the component on every call and sends
        // each section and action to the account-independent tracker.
        return (section, action) ->
                ComponentProvider.getApplicationComponent().getTracker().callAccountIndependentTracker(section, action);
    }

    @Override
    public void dismissAttentionMessage(int id) {
        this.attentionMessageSharedPrefs.requireDismissAttentionMessage(id);
    }

    @Override
    public void requestInstanceIdRemoval() {
        AbstractModulesManager manager = ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager();
        boolean needsMessaging = false;
        // needsMessaging turns true at the first enabled module that requires FCM and then stays
        // true; for example, modules [no, yes, no] turn it true at the second.
        for (ModulesAdapter m : manager.getOrderedEnabledModules()) {
            if(!needsMessaging && !m.isFCMRequired()){
                continue;
            }
            needsMessaging=true;
        }

        // Runs only when no enabled module needs FCM: it clears the stored token and the
        // registration states, turns off auto-init and data collection, deletes the installation,
        // then has every module register with an empty token.
        if(!needsMessaging){
            Timber.i("Removing instance id");
            new FirebasePushPreferences().storePushToken("");
            new RESTPushRegistrar().clearAllPushRegistrationStates();
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false);
            FirebaseInstallations.getInstance().delete();

            manager.registerAllModulesForPush("");
        }

    }

    @Override
    public void requestFirebaseInitialization() {
        // Data collection and auto-init are switched back on before the token request, and on
        // success the token is passed to every module's push registration.
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener((token) ->
                ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().registerAllModulesForPush(token));
    }

    @Override
    public Fragment getFragment(String fragmentKey, Bundle args){
        // Only the image detail key is supported; it is created by class name with the given
        // arguments, and any other key throws a RuntimeException.
        switch (fragmentKey){
            case "image_detail_fragment":
                return Fragment.instantiate(context,"com.meltarix.portal.android.onlinestorage.mediaviewer.exif.ImageDetailFragment",args);
            default:
                throw new RuntimeException("Using an unsupported fragment key");
        }
    }

    /**
     * implementation of the {@link LockScreen}
     */
    private class LockScreenImpl implements LockScreen {

        @Override
        public void callLockScreen(Activity activity) {
            // The app is marked locked first, and then the manager decides whether to show the pin
            // screen over the given activity.
            pinlockManager.setLocked();
            pinlockManager.showPinLockIfNeeded(activity);
        }

        @Override
        public void lockApp(){
            pinlockManager.setLocked();
        }

        @Override
        public boolean isLockConfigured() {
            return pinlockManager.isLockingEnabled();
        }

        @Override
        public boolean isLocked() {
            return pinlockManager.isLocked();
        }

        @Override
        public boolean isModuleAllowedToConfigureLockScreen() {
            // Only the mail module type may configure the lock screen.
            return moduleType == ModuleType.MAIL;
        }

        @Override
        public void startTimeout() {
            //no-op
        }
    }
}
