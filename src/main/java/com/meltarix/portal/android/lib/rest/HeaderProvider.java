package com.meltarix.portal.android.lib.rest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meltarix.android.loginlogic.R;
import com.meltarix.portal.android.lib.pref.UserAgentSharedPrefs;
import com.meltarix.portal.android.lib.string.StringUtils;

import timber.log.Timber;

/**
 * Builds the X-UI-App header values ("name/version") and a User-Agent consisting of the X-UI-App
 * header followed by the cached or computed agent string.
 */
public class HeaderProvider {

    private final String userAgent;
    private final String xuiAppHeader;
    private final String xuiAppHeaderFeatureSpecial;

    public HeaderProvider(Context context) {
        String appVersion = getVersionNameFromPackageManager(context);
        xuiAppHeader = computeXuiAppHeader(context.getString(R.string.xuiapp), appVersion);
        xuiAppHeaderFeatureSpecial =
                computeXuiAppHeader(context.getString(R.string.xuiapp_feature_special), appVersion);
        // The User-Agent is prefixed with the regular X-UI-App header, not the feature-special
        // one.
        userAgent = getUserAgent(context, xuiAppHeader, new UserAgentSharedPrefs(context), new UserAgentProvider());
    }

    /**
     * Creates a HeaderProvider using the dependencies passed
     *
     * @param context   Application context
     * @param userAgentSharedPrefs User Agent shared prefs impl used to retrieve the user agent.
     * @param userAgentProvider    User Agent provider used to compute the user agent.
     */
    public HeaderProvider(Context context, UserAgentSharedPrefs userAgentSharedPrefs,
            UserAgentProvider userAgentProvider) {
        String appVersion = getVersionNameFromPackageManager(context);
        xuiAppHeader = computeXuiAppHeader(context.getString(R.string.xuiapp), appVersion);
        xuiAppHeaderFeatureSpecial =
                computeXuiAppHeader(context.getString(R.string.xuiapp_feature_special), appVersion);
        userAgent = getUserAgent(context, xuiAppHeader, userAgentSharedPrefs, userAgentProvider);
    }

    /**
     * Creates a pre-configured HeaderProvider from the given X-UI-App header fields.
     *
     * @param xuiApp        Application X-UI-App header field.
     * @param xuiAppVersion Version X-UI-App header field.
     */
    public HeaderProvider(String xuiApp, String xuiAppVersion) {
        xuiAppHeader = computeXuiAppHeader(xuiApp, xuiAppVersion);
        // Without a Context there are no separate resources, so both headers share the same value
        // and the User-Agent is computed fresh without the shared prefs.
        xuiAppHeaderFeatureSpecial = xuiAppHeader;
        userAgent = xuiAppHeaderFeatureSpecial + " " +
                new UserAgentProvider().computeUserAgent();
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getXuiAppHeader() {
        return xuiAppHeader;
    }

    public String getXuiAppHeaderFeatureSpecial() {
        return xuiAppHeaderFeatureSpecial;
    }

    /**
     * Falls back to "1.0" when the package is not found or has an empty versionName, so
     * computeXuiAppHeader never fails for lack of a version.
     */
    private String getVersionNameFromPackageManager(Context context) {
        String versionName = "1.0";
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (StringUtils.isEmpty(versionName)) {
                versionName = "1.0";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package not found");
        }

        return versionName;
    }

    private String computeXuiAppHeader(String appName, String appVersion) {
        // An empty app name resource or version fails construction instead of sending a header
        // such as "/1.0".
        if (StringUtils.isEmpty(appVersion) || StringUtils.isEmpty(appName)) {
            throw new IllegalArgumentException(
                    "Wrong X-UI-APP header: " + appName + "/" + appVersion);
        }

        return appName + "/" + appVersion;
    }

    private String getUserAgent(Context context, String xuiAppHeader,
            UserAgentSharedPrefs userAgentSharedPrefs,
            UserAgentProvider userAgentProvider) {

        // Migration must run before reading, so a stored value starting with the X-UI-App name is
        // replaced before it would be prefixed a second time.
        migrateUserAgentSharedPrefsIfNeeded(context, userAgentSharedPrefs, userAgentProvider);

        String userAgent = userAgentSharedPrefs.getUserAgent();
        // The computed agent is stored, so later instances reuse the same value instead of
        // recomputing it.
        if (userAgent == null || userAgent.isEmpty()) {
            userAgent = userAgentProvider.computeUserAgent();
            userAgentSharedPrefs.setUserAgent(userAgent);
        }
        return xuiAppHeader + " " + userAgent;
    }

    /**
     * The USER_AGENT field stored in the UserAgentSharedPrefs might be in a wrong format.
     * In case that USER_AGENT starts with R.string.xuiapp, compute a new one to match the
     * current running app variant.
     */
    private static void migrateUserAgentSharedPrefsIfNeeded(Context context,
            UserAgentSharedPrefs userAgentSharedPrefs,
            UserAgentProvider userAgentProvider) {
        final String userAgent = userAgentSharedPrefs.getUserAgent();
        if (userAgent != null && !userAgent.isEmpty() &&
                userAgent.startsWith(context.getString(R.string.xuiapp))) {
            userAgentSharedPrefs.setUserAgent(userAgentProvider.computeUserAgent());
        }
    }
}
