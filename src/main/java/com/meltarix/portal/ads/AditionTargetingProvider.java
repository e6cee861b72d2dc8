/*
 * Builds the flat string key/value map that is sent as targeting data with Adition ad requests.
 * provideAditionTargetingMap is the single entry point. It puts the section and category type,
 * precomputes postal code and gender, then delegates to helpers that add device, network and
 * personal keys to the same HashMap. Finally it appends platform, version, brand and SDK flags.
 * Device and network values come from DeviceTargetingHelper and the version code from
 * ApplicationHelper; the provider holds no other state, so one instance can serve many calls.
 */
package com.meltarix.portal.ads;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meltarix.portal.android.lib.string.StringUtils;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Reusable
public class AditionTargetingProvider {

    /**
     * Keys and fixed values of the Adition targeting map. The keys are sent verbatim, so renaming
     * one changes what the ad server receives.
     */
    public static final String TARGETING_CATEGORY = "category";
    public static final String TARGETING_CATEGORY_TYPE = "categorytype";
    public static final String TARGETING_PERSONAL_GENDER_KEY = "pg";
    public static final String TARGETING_PERSONAL_AGE_KEY = "pa";
    public static final String TARGETING_PERSONAL_COUNTRY_POSTAL_CODE_KEY = "pp";
    public static final String TARGETING_PERSONAL_HID_KEY = "hid";
    public static final String TARGETING_OPTOUT = "optout";
    public static final String TARGETING_DEVICE_AD_ID = "device-idfa";
    public static final String TARGETING_PERSONAL_EXTERNAL_UID_KEY = "external_uid";
    public static final String TARGETING_PERSONAL_IS_UID_STABLE = "uids";
    public static final String TARGETING_SECTION_KEY = "section";
    public static final String TARGETING_APP_VERSION_CODE = "app-version";
    public static final String TARGETING_PLATFORM_KEY = "sys";
    public static final String TARGETING_BRAND_KEY = "portal";
    public static final String TARGETING_PLATFORM_VALUE = "and";
    public static final String TARGETING_PLATFORM_OS_INT = "os";
    public static final String TARGETING_PLATFORM_OS_VALUE = "12";
    public static final String TARGETING_LAYOUT_CLASS = "layoutclass";
    public static final String TARGETING_DEVICE_CLASS = "deviceclass";
    public static final String TARGETING_DEVICE_WIDTH = "vpw";
    public static final String TARGETING_DEVICE_HEIGHT = "vph";
    public static final String TARGETING_DEVICE_DENSITY = "density";
    public static final String TARGETING_DEVICE_API_LEVEL = "sysv";
    public static final String TARGETING_DEVICE_BRAND = "device-manufacturer";
    public static final String TARGETING_DEVICE_MODEL = "device-model";
    public static final String TARGETING_NETWORK_TYPE = "network-type";
    public static final String TARGETING_NETWORK_OPERATOR = "network-carrier";
    public static final String TARGETING_NETWORK_ROAMING = "network-roaming";
    public static final String TARGETING_NETWORK_RAT = "network-rat";
    public static final String TARGETING_DEVICE_CLIENT = "deviceclient";
    public static final String TARGETING_DEVICE_CLIENT_VALUE = "app";
    public static final String TARGETING_ACCOUNT_BRAND = "account_brand";
    public static final String TARGETING_TEST_GROUP = "smartinbox_testgroup";
    public static final String TARGETING_GOOGLE_SDK = "sdk_google";
    public static final String TARGETING_GOOGLE_AC = "google_ac";
    public static final String TARGETING_DEVICE_ORIENTATION = "device-orientation";
    /**
     * Compared with DeviceTargetingHelper.getOrientation(); any other result, including null, is
     * reported as portrait.
     */
    public static final String ORIENTATION_LANDSCAPE_VALUE = "l";
    public static final String TARGETING_TAG_ID = "tagid";
    public static final String TARGETING_CRITEO_SDK = "sdk_criteo";
    public static final String TARGETING_CRITEO_PRE_BIDDING_PRICE = "criteo_prebidding_price";
    public static final String TARGETING_CRITEO_PRE_BIDDING_AD_UNIT = "criteo_prebidding_adunit";
    public static final String TARGETING_CLOUDAPP_AVAILABLE_KEY = "storage";

    private final DeviceTargetingHelper deviceTargetingHelper;
    private final ApplicationHelper applicationHelper;

    public AditionTargetingProvider(DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper) {
        this.deviceTargetingHelper = deviceTargetingHelper;
        this.applicationHelper = applicationHelper;
    }

    /**
     * Returns a new map on each call. HashMap accepts null values, so a key whose getter returns
     * null is still present, holding null rather than being left out.
     */
    public Map<String, String> provideAditionTargetingMap(final AdTargeting adTargeting) {
        final Map<String, String> aditionTargetingMap = new HashMap<>();

        aditionTargetingMap.put(TARGETING_SECTION_KEY, adTargeting.getSection());
        aditionTargetingMap.put(TARGETING_CATEGORY_TYPE, adTargeting.getCategoryType());

        // The postal-code field only decides whether a value is sent. What is actually sent is the
        // combined country and postal code, upper-cased in the default locale, or an empty string
        // when StringUtils reports the postal code empty.
        final String postalCode = !StringUtils.isEmpty(adTargeting.getPostalCode()) ? adTargeting.getCountryAndPostalCode().toUpperCase(Locale.getDefault()) : "";
        final String gender = extractGender(adTargeting);

        // All three helpers write into the same map, and a later put would overwrite an earlier
        // one. The current keys of the helpers and of the lines below do not overlap, so order
        // does not change the result today.
        addDeviceTargeting(adTargeting, aditionTargetingMap);
        addNetworkTargeting(aditionTargetingMap);
        addPersonalTargeting(adTargeting, aditionTargetingMap, postalCode, gender);

        aditionTargetingMap.put(TARGETING_PLATFORM_KEY, TARGETING_PLATFORM_VALUE);
        // The version code is derived from a fixed version name, not from the installed package;
        // see getVersionCode.
        aditionTargetingMap.put(TARGETING_APP_VERSION_CODE, getVersionCode());
        aditionTargetingMap.put(TARGETING_BRAND_KEY, "webde");
        aditionTargetingMap.put(TARGETING_ACCOUNT_BRAND, adTargeting.getAccountBrand());
        aditionTargetingMap.put(TARGETING_GOOGLE_SDK, adTargeting.isGoogleSdkEnabled() ? "1" : "0");
        aditionTargetingMap.put(TARGETING_CRITEO_SDK, adTargeting.isCriteoSdkEnabled() ? "1" : "0");
        aditionTargetingMap.put(TARGETING_TEST_GROUP, adTargeting.getAccountTestGroup());

        return aditionTargetingMap;
    }

    /**
     * Screen size and density come from the helper's DisplayMetrics, in raw pixels and dpi. Device
     * class and layout class are both filled from the same getDeviceClass() value.
     */
    private void addDeviceTargeting(AdTargeting adTargeting, Map<String, String> aditionTargetingMap) {
        aditionTargetingMap.put(TARGETING_DEVICE_AD_ID, adTargeting.getAdvertisingId());
        aditionTargetingMap.put(TARGETING_DEVICE_CLIENT, TARGETING_DEVICE_CLIENT_VALUE);

        final DisplayMetrics displayMetrics = deviceTargetingHelper.getDisplayMetrics();
        aditionTargetingMap.put(TARGETING_DEVICE_WIDTH, String.valueOf(displayMetrics.widthPixels));
        aditionTargetingMap.put(TARGETING_DEVICE_HEIGHT, String.valueOf(displayMetrics.heightPixels));
        aditionTargetingMap.put(TARGETING_DEVICE_DENSITY, String.valueOf(displayMetrics.densityDpi));
        aditionTargetingMap.put(TARGETING_DEVICE_API_LEVEL, String.valueOf(Build.VERSION.SDK_INT));
        // Line breaks are stripped from the manufacturer and model strings; a null Build field is
        // stored as null.
        String deviceBrand = Build.BRAND == null ? null : HeaderStringSanitizer.removeLineBreaks(Build.BRAND);
        String deviceModel = Build.MODEL == null ? null : HeaderStringSanitizer.removeLineBreaks(Build.MODEL);
        aditionTargetingMap.put(TARGETING_DEVICE_BRAND, deviceBrand);
        aditionTargetingMap.put(TARGETING_DEVICE_MODEL, deviceModel);
        String deviceOrientation = deviceTargetingHelper.getOrientation();
        // Orientation is reduced to "landscape" or "portrait", and only an exact "l" yields
        // landscape.
        aditionTargetingMap.put(TARGETING_DEVICE_ORIENTATION, ORIENTATION_LANDSCAPE_VALUE.equals(deviceOrientation) ? "landscape" : "portrait");
        aditionTargetingMap.put(TARGETING_DEVICE_CLASS, deviceTargetingHelper.getDeviceClass());
        aditionTargetingMap.put(TARGETING_LAYOUT_CLASS, deviceTargetingHelper.getDeviceClass());
        aditionTargetingMap.put(TARGETING_PLATFORM_OS_INT, TARGETING_PLATFORM_OS_VALUE);
        aditionTargetingMap.put(TARGETING_CATEGORY, "mail");
        aditionTargetingMap.put(TARGETING_TAG_ID, adTargeting.getTagId());
    }

    /**
     * Gender and postal code always get a key, possibly holding an empty string. Age is added only
     * when hasAge() is true. The account hash is sent as both hid and external_uid only when
     * optout is 0 and the hash is non-empty, and uids is then "1". Otherwise neither id key is set
     * and uids is "0". For example, optOut 1 with any hash gives uids "0" and no hid.
     */
    private void addPersonalTargeting(AdTargeting adTargeting, Map<String, String> aditionTargetingMap, String postalCode, String gender) {
        aditionTargetingMap.put(TARGETING_PERSONAL_GENDER_KEY, gender);
        aditionTargetingMap.put(TARGETING_PERSONAL_COUNTRY_POSTAL_CODE_KEY, postalCode);
        if (adTargeting.hasAge()) {
            aditionTargetingMap.put(TARGETING_PERSONAL_AGE_KEY, String.valueOf(adTargeting.getAge()));
        }
        // optout is sent as the decimal text of getOptOut().
        aditionTargetingMap.put(TARGETING_OPTOUT, String.valueOf(adTargeting.getOptOut()));

        final String hashedAccountId = adTargeting.getHashedAccountId();
        final boolean groupAdsAllowed = adTargeting.getOptOut() == 0 && !TextUtils.isEmpty(hashedAccountId);
        if (groupAdsAllowed) {
            aditionTargetingMap.put(TARGETING_PERSONAL_HID_KEY, hashedAccountId);
            aditionTargetingMap.put(TARGETING_PERSONAL_EXTERNAL_UID_KEY, hashedAccountId);
            aditionTargetingMap.put(TARGETING_PERSONAL_IS_UID_STABLE, "1");
        } else {
            aditionTargetingMap.put(TARGETING_PERSONAL_IS_UID_STABLE, "0");
        }
    }

    /**
     * Network type is lower-cased with Locale.US, or set to upper-case "NONE" when the helper
     * returns null. Roaming is sent as "1" or "0". The radio access type is lower-cased with
     * Locale.ROOT and gets no null check, so getNetworkType() must return a non-null value here.
     */
    private void addNetworkTargeting(Map<String, String> aditionTargetingMap) {
        String networkType = deviceTargetingHelper.getActiveNetworkName();
        aditionTargetingMap.put(TARGETING_NETWORK_TYPE, networkType == null ? "NONE" : networkType.toLowerCase(Locale.US));
        aditionTargetingMap.put(TARGETING_NETWORK_OPERATOR, deviceTargetingHelper.getSimOperatorName());
        aditionTargetingMap.put(TARGETING_NETWORK_ROAMING, String.valueOf(deviceTargetingHelper.isRoaming() ? 1 : 0));
        aditionTargetingMap.put(TARGETING_NETWORK_RAT, deviceTargetingHelper.getNetworkType().toLowerCase(Locale.ROOT));
    }

    /**
     * Maps MALE to "m" and FEMALE to "w". Any other gender gives an empty string, which is still
     * put into the map under pg.
     */
    private String extractGender(final AdTargeting adTargeting) {
        final String gender;
        switch (adTargeting.getGender()) {
            case MALE:
                gender = "m";
                break;
            case FEMALE:
                gender = "w";
                break;
            default:
                gender = "";
        }
        return gender;
    }

    /**
     * Uses a fixed version name. ApplicationHelper turns "7.48.1" into 7*100000 + 48*1000 + 1*10 =
     * 748010, so "748010" is sent.
     */
    private String getVersionCode() {
        return String.valueOf(applicationHelper.generateVersionCodeInt("7.48.1"));
    }
}
