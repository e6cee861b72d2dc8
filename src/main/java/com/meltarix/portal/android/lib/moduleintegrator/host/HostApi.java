package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

import java.util.Collection;

/**
 * An Interface to describe the expected behavior by a module.
 */
public interface HostApi {

    /**
     * Initialize Firebase: Only if there is no cached token
     *      should come along with requestInstanceIdRemoval.
     */
    void requestFirebaseInitialization();

    /**
     * Remove current InstanceId.
     *      Force clear InstanceId within Firebase(deleteToken)
     *      should come along with requestFirebaseInitialization
     */
    void requestInstanceIdRemoval();

    /**
     * Get the login intent.
     *
     * @return intent(LoginActivity)
     */
    Intent getLoginActivityIntent();

    /**
     * Get the boolean represents if it is the All-In-One product or not.
     *
     * @return boolean
     */
    boolean isAllInOne();

    /**
     * Get the account list from host.
     *
     * @return accounts list
     */
    Collection<? extends HostAccount> getAccountsList();

    /**
     * Get the Application instance of the host.
     *
     * @return Application
     */
    Application getApplication();

    /**
     * Get information about whether module can manage account or not.
     *
     * @return true if module can manage account otherwise returns false
     */
    boolean isModuleAllowedToManageAccounts();

    /**
     * Used to dismiss a specific attention message.
     *
     * @param attentionMessageId id of the attention message
     */
    void dismissAttentionMessage(int attentionMessageId);

    /**
     * Intent used to launch host launcher activity(MainActivity).
     * @return intent
     */
    Intent getLauncherActivityIntent();

    /**
     * @return {@link ModuleAccountEvents}
     */
    ModuleAccountEvents getModuleAccountEvents();

    /**
     * Returns a Fragment supplied by the host for account handling; the interface puts no
     * nullability annotation on it, so callers should not assume non-null.
     */
    Fragment getAccountsFragment();

    /**
     * @return {@link Directories}
     */
    Directories getDirectories();

    /**
     * @return {@link HostAccount}
     */
    HostAccount getCurrentSelectedAccount();

    /**
     * @return {@link HostTracker}
     */
    HostTracker getHostTracker();

    /**
     * Method used to get Fragment by class name.
     * @param simpleClassName simple class name of fragment TelefonieFragment
     * @param params params to be passed to the fragment
     * @return Fragment or null
     */
    Fragment getFragment(@NonNull String simpleClassName, @Nullable Bundle params);

    /**
     * @return {@link LockScreen}
     */
    LockScreen getLockScreen();

    /**
     * @return {@link CrashReporter}
     */
    CrashReporter getCrashReporter();
}
