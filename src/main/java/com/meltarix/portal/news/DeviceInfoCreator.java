/*
 * Builds a JSON string of device and account facts for the news tab. It includes screen size,
 * network, orientation, paid or free status, hashed account ids and the advertising id. The
 * constructor captures display metrics, a DeviceTargetingHelper and the application component
 * once. getDeviceInfosForNewsTab reads these on every call and draws the account list fresh from
 * the component's preferences each time.
 */
package com.meltarix.portal.news;

import android.os.Build;
import android.util.DisplayMetrics;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DeviceInfoCreator {
    private static final String APPVERS_INFO = "appvers";
    private static final String APILEVEL_INFO = "apilevel";
    private static final String USERLEVEL_INFO = "userlevel";
    private static final String USER_LEVEL_INFO_PAY = "pay";
    private static final String USER_LEVEL_INFO_FREE = "free";
    private static final String NET_INFO = "net";
    private static final String DEVICE_INFO = "hw";
    private static final String PLATFORM_INFO = "d";
    private static final String PLATFORM_VALUE = "android";
    private static final String ORIENTATION_INFO = "orientation";
    private static final String SCREENSIZEWIDTH_INFO = "screensizewidth";
    private static final String SCREENSIZEHEIGHT_INFO = "screensizeheight";
    private static final String HASHED_ACCOUNT_IDS = "hids";
    private static final String DEVICE_AD_ID = "device-idfa";
    private final DeviceTargetingHelper deviceTargetingHelper;
    private final DisplayMetrics metrics;
    private final ApplicationComponent applicationComponent;
    private final MailApplication mailApplication;

    public DeviceInfoCreator(final MailApplication application, final ConnectivityManagerWrapper connectivityManagerWrapper) {
        metrics = application.getResources().getDisplayMetrics();
        deviceTargetingHelper = new DeviceTargetingHelper(application, connectivityManagerWrapper);
        // Fetched once here, so the component must already exist when this creator is constructed.
        applicationComponent = ComponentProvider.getApplicationComponent();
        mailApplication = application;
    }

    public String getDeviceInfosForNewsTab() {

        JSONObject infos = new JSONObject();
        // Read outside the try block, so an exception here leaves the method and is not logged
        // below.
        final boolean isUserAdsFree = applicationComponent.getPayMailManager().isAdFreeCustomer();

        try {
            infos.put(APILEVEL_INFO, android.os.Build.VERSION.SDK_INT);
            infos.put(APPVERS_INFO, "7.48.1");
            infos.put(NET_INFO, deviceTargetingHelper.getActiveNetworkName());
            // Screen sizes are stored as strings, such as "1080", while apilevel stays a JSON
            // number.
            infos.put(SCREENSIZEWIDTH_INFO, String.valueOf(metrics.widthPixels));
            infos.put(SCREENSIZEHEIGHT_INFO, String.valueOf(metrics.heightPixels));
            infos.put(PLATFORM_INFO, PLATFORM_VALUE);
            // Three Build values joined by single spaces.
            infos.put(DEVICE_INFO, Build.DEVICE + " " + Build.MODEL + " " + Build.PRODUCT);
            infos.put(ORIENTATION_INFO, deviceTargetingHelper.getOrientation());
            // Gives pay when the customer is ad-free and free otherwise.
            infos.put(USERLEVEL_INFO, isUserAdsFree ? USER_LEVEL_INFO_PAY : USER_LEVEL_INFO_FREE);
            // With no accounts, this is an empty JSON array.
            infos.put(HASHED_ACCOUNT_IDS, new JSONArray(getHashedAccountIds()));
            // Android's JSONObject.put removes the key when the value is null, so a null
            // advertising id leaves device-idfa out.
            infos.put(DEVICE_AD_ID, mailApplication.getAdvertisingId());
        } catch (JSONException e) {
            Timber.e(e, "Error creating device info json");
        }

        // Logs the whole payload, advertising id included, at verbose level.
        Timber.v("Generated device infos: %s", infos.toString());
        return infos.toString();
    }

    /**
     * Keeps the order returned by getAccounts, with one hashed id per account.
     */
    private List<String> getHashedAccountIds() {
        List<String> hashedAccountIds = new ArrayList<>();
        Account[] accounts = applicationComponent.getPreferences().getAccounts();
        for (Account account : accounts) {
            hashedAccountIds.add(account.getHashedAccountId());
        }

        return hashedAccountIds;
    }
}
