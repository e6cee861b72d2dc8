/*
 * Keeps the PIN lock state in a private SharedPreferences file and decides when LockScreenActivity
 * must be shown. onMoveToBackground stores a deadline based on SystemClock.elapsedRealtime.
 * onMoveToForeground sets the lock flag once that deadline has passed. showPinLockIfNeeded then
 * starts the lock screen if the flag is set and locking is enabled. Changing the delay, the PIN or
 * the enabled state clears the flag.
 */
package com.meltarix.portal.ui.pinlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.meltarix.portal.MailApplication;

import javax.inject.Inject;

public class PinLockManager {

    private static final String PREFS = "LockScreenActivity";
    private static final String PREF_LOCKING_PIN = "lockingPinCode";
    private static final String PREF_IS_LOCKED = "isLocked";
    private static final String PREF_LOCKING_ENABLED = "lockingEnabled";
    private static final String PREF_LOCK_TIMEOUT = "locking_timeout";
    private static final String PREF_LOCK_ME_AT = "lockMeAt";
    private static final int DEFAULT_TIMEOUT = 5 * 60 * 1000; // 5min
    private final SharedPreferences pinLockPreferences;

    @Inject
    public MailApplication mailApplication;

    public PinLockManager(Context context) {
        this.pinLockPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getLockDelay() {
        return pinLockPreferences.getInt(PREF_LOCK_TIMEOUT, DEFAULT_TIMEOUT);
    }

    public void setLockDelay(final int lockDelay) {
        pinLockPreferences.edit().putInt(PREF_LOCK_TIMEOUT, lockDelay).apply();
        setUnlocked();
    }

    public boolean isLockingEnabled() {
        // Locking counts as enabled only when the flag is true and a non-empty PIN is stored, so
        // storing an empty PIN turns locking off even if the flag stays true.
        return pinLockPreferences.getBoolean(PREF_LOCKING_ENABLED, false) && getPin().length() > 0;
    }


    public void setLockingEnabled(final boolean aEnabled) {
        final SharedPreferences.Editor editor = pinLockPreferences.edit();
        editor.putBoolean(PREF_LOCKING_ENABLED, aEnabled);
        editor.apply();
        if (!aEnabled) {
            setPin("");
        }
        // mailApplication must already be injected before this runs, because it is used here
        // without a null check; the factory's get sets it.
        mailApplication.getModulesManager().onPinLockingConfigured(aEnabled);
        setUnlocked();
    }

    public String getPin() {
        return pinLockPreferences.getString(PREF_LOCKING_PIN, "");
    }

    public void setPin(final String pin) {
        final SharedPreferences.Editor editor = pinLockPreferences.edit();
        editor.putString(PREF_LOCKING_PIN, pin);
        editor.apply();
        setUnlocked();
    }

    public boolean isLocked() {
        // With no stored value the app counts as locked, so a fresh install starts locked until
        // something calls setUnlocked.
        return pinLockPreferences.getBoolean(PREF_IS_LOCKED, true);
    }

    public void showPinLockIfNeeded(Activity currentActivity) {
        // Returning early when the lock screen is already showing stops it from being started
        // again on top of itself.
        if (currentActivity instanceof LockScreenActivity) {
            return;
        }
        if (isLocked() && isLockingEnabled()) {
            currentActivity.startActivity(new Intent(currentActivity, LockScreenActivity.class));
        }
    }

    public void setLocked() {
        pinLockPreferences.edit().putBoolean(PREF_IS_LOCKED, true).apply();
    }

    void setUnlocked() {
        pinLockPreferences.edit().putBoolean(PREF_IS_LOCKED, false).apply();
    }

    public void resetOnBoot() {
        // elapsedRealtime restarts from zero after a reboot, so an old deadline would be
        // meaningless; it is dropped, and the app is locked whenever locking is enabled.
        pinLockPreferences.edit().putBoolean(PREF_IS_LOCKED, isLockingEnabled()).remove(PREF_LOCK_ME_AT).apply();
    }

    void onMoveToForeground() {
        long actualTime = SystemClock.elapsedRealtime();
        int delay = getLockDelay();
        // A delay of 0 or less turns timed locking off here and in onMoveToBackground.
        if (isLockingEnabled() && !isLocked() && delay > 0) {
            // With no stored deadline, the default of 0 has already passed, so the app locks at
            // once.
            long lockMeAt = pinLockPreferences.getLong(PREF_LOCK_ME_AT, 0L);
            if (actualTime >= lockMeAt) {
                setLocked();
            }
        }
    }

    void onMoveToBackground() {
        int delay = getLockDelay();
        if (isLockingEnabled() && delay > 0) {
            long actualTime = SystemClock.elapsedRealtime();
            // Example: going to the background at 1,000,000 ms with a 300,000 ms delay gives a
            // deadline of 1,300,000; returning at 1,200,000 stays unlocked, and returning at
            // 1,350,000 locks.
            long lockMeAt = actualTime + delay;
            pinLockPreferences.edit().putLong(PREF_LOCK_ME_AT, lockMeAt).apply();
        }
    }

}
