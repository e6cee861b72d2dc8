/*
 * Keeps the crash-tracking settings from a config document in the "cocosconfig" preferences file
 * and switches the active crash manager when the configured type changes. persistConfiguration
 * writes the type, URL and handled-crash flag. postConfigHook then compares that stored type with
 * the type it last activated, deregisters the old manager, and registers the new one only if the
 * user's opt-out setting allows it. The getters read stored values back with defaults, and the
 * preferences file is opened on first use and reused.
 */
package com.meltarix.portal.trackingcrashes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.network.CrashTrackingJson;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;

import de.web.mobile.android.mail.R;

import java.util.Locale;

import timber.log.Timber;

/**
 * Silences the lint warning for the synchronous commit() calls below, which block until the write
 * has finished.
 */
@SuppressLint("ApplySharedPref")
public class CrashTrackingConfigBlock implements ConfigBlock<ConfigDocument> {

    private static final String COCOSCONFIG_DEPENDENCY_NAME = "cocosconfig";
    private static final String CRASH_TRACKING_TYPE = "crashTrackingType";
    private static final String CRASH_TRACKING_URL = "crashTrackingUrl";
    private static final String CRASH_TRACKING_HANDLED_CRASHES_ENABLED = "reportHandledCrashesEnabled";
    /**
     * Holds the type last applied by postConfigHook, kept apart from the configured type so that a
     * change between the two can be detected.
     */
    private static final String ACTIVE_CRASH_TRACKING_TYPE = "activeCrashTrackingType";

    private final Context context;
    /**
     * Opened lazily by getPreferences and then reused for every later read and write.
     */
    private SharedPreferences cocosPreferences;
    private final MailApplication mailApplication;
    private final CrashTrackingOptOutPreferences optInPreferences;

    public CrashTrackingConfigBlock(final Context context,
                                    final MailApplication mailApplication,
                                    final CrashTrackingOptOutPreferences optInPreferences) {
        this.context = context;
        this.mailApplication = mailApplication;
        this.optInPreferences = optInPreferences;
    }

    @Override
    public void persistConfiguration(final ConfigDocument configDocument) {
        try {
            final SharedPreferences.Editor editor = getPreferences().edit();
            final CrashTrackingJson crashTrackingJson = configDocument.getCrashTracking();
            if (crashTrackingJson != null) {
                final String crashTrackingType = crashTrackingJson.getCrashTrackingType();
                // A missing or empty type leaves every stored value untouched, including the URL
                // and the handled-crash flag.
                if (!StringUtils.isEmpty(crashTrackingType)) {
                    // A fixed locale is used for upper-casing, so "none" maps to NONE on any
                    // device. An unknown name throws IllegalArgumentException before commit, so
                    // nothing is written.
                    final CrashTrackingType type = CrashTrackingType.valueOf(crashTrackingType.toUpperCase(Locale.ENGLISH));
                    editor.putString(CRASH_TRACKING_URL, crashTrackingJson.getCrashTrackingUrl());
                    editor.putString(CRASH_TRACKING_TYPE, type.toString());
                    editor.putBoolean(CRASH_TRACKING_HANDLED_CRASHES_ENABLED, crashTrackingJson.getReportHandledCrashesEnabled());
                    editor.commit();
                }
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Could not match crashtrackingType");
        }
    }

    private SharedPreferences getPreferences() {
        if (this.cocosPreferences == null) {
            this.cocosPreferences = context.getSharedPreferences(COCOSCONFIG_DEPENDENCY_NAME, Context.MODE_PRIVATE);
        }

        return this.cocosPreferences;
    }

    @Override
    public void postConfigHook() {
        try {
            // Both reads default to NONE, so on a first run with no stored config the types match
            // and no manager is touched.
            final CrashTrackingType newActiveCrashTracking = CrashTrackingType.valueOf(getPreferences().getString(CRASH_TRACKING_TYPE, "NONE"));
            final CrashTrackingType oldActiveCrashTracking = CrashTrackingType.valueOf(getPreferences().getString(ACTIVE_CRASH_TRACKING_TYPE, "NONE"));
            // The old manager is deregistered before the new one is obtained. If the user has
            // opted out, the switch still happens, but the new manager stays unregistered.
            if (newActiveCrashTracking != oldActiveCrashTracking) {
                mailApplication.provideCrashManager(oldActiveCrashTracking, optInPreferences).deregister();
                CrashManager crashManager = mailApplication.provideCrashManager(newActiveCrashTracking, optInPreferences);
                if (optInPreferences.isCrashTrackingAllowed()) {
                    crashManager.register();
                }
            }

            // The new type is recorded as active even when registration was skipped, so a later
            // call with the same type makes no change.
            final SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(ACTIVE_CRASH_TRACKING_TYPE, newActiveCrashTracking.toString());
            editor.commit();

        } catch (IllegalArgumentException e) {
            Timber.e(e, "Could not match crashtrackingType");
        }
    }

    public CrashTrackingType getCrashTrackingType() {
        try {
            // A stored name that matches no constant is logged and treated as NONE instead of
            // propagating the exception.
            return CrashTrackingType.valueOf(getPreferences().getString(CRASH_TRACKING_TYPE, "NONE"));
        } catch (final IllegalArgumentException e) {
            Timber.e(e, "Could not match crashtrackingType will return Type NONE");
            return CrashTrackingType.NONE;
        }
    }

    public String getCrashTrackingUrl() {
        // Falls back to the URL in the string resources until a config has stored one.
        return getPreferences().getString(CRASH_TRACKING_URL, context.getString(R.string.sentry_crash_reporting_url));
    }

    public Boolean isHandledCrashReportingEnabled() {
        // Reporting handled crashes stays off until a config explicitly enables it.
        return getPreferences().getBoolean(CRASH_TRACKING_HANDLED_CRASHES_ENABLED, false);
    }
}
