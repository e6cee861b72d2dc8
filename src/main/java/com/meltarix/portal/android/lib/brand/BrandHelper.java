/*
 * Works out which brand an app belongs to from its package name, and names the storage app for a
 * brand. detectBrand tests the package against each brand's mail and storage packages in the order
 * GMX, WEB_DE, MAIL_COM, ONE_AND_ONE and returns the first match, else UNKNOWN. It never returns
 * GMX_NET or GMX_COM. isAppBrandMatchingBrand compares brands through Brand.getAppBrandName, so
 * GMX variants count as equal.
 */
package com.meltarix.portal.android.lib.brand;

import android.app.Application;

import com.meltarix.portal.android.lib.brand.Brand.BrandType;
import com.meltarix.portal.android.lib.string.StringUtils;

/**
 * Contains Brand specific metadata. In particular: <ul>
 *     <li>The packages of the mail apps from all brands.</li>
 *     <li>The package name of the Storage App that works with each mail app.</li>
 * </ul>
 */
public class BrandHelper {

    public static final String PACKAGE_MAIL_GMX = "de.gmx.mobile.android.mail";
    public static final String PACKAGE_MAIL_WEB_DE = "de.web.mobile.android.mail";
    public static final String PACKAGE_MAIL_MAIL_COM = "com.mail.mobile.android.mail";
    public static final String PACKAGE_MAIL_ONE_AND_ONE = "de.eue.mobile.android.mail";

    public static final String PACKAGE_STORAGE_GMX = "com.meltarix.portal.android.onlinestorage.gmx";
    public static final String PACKAGE_STORAGE_WEB_DE = "com.meltarix.portal.android.onlinestorage.webde";
    public static final String PACKAGE_STORAGE_MAIL_COM = "com.meltarix.portal.android.onlinestorage.mailcom";
    public static final String PACKAGE_STORAGE_ONE_AND_ONE = "com.meltarix.portal.android.onlinestorage.eue";

    /**
     * Each array lists a brand's mail package and then its storage package. Matching is by prefix,
     * so "de.gmx.mobile.android.mail.beta" is also detected as GMX.
     */
    static final String[] APPS_GMX = {
            PACKAGE_MAIL_GMX,
            PACKAGE_STORAGE_GMX
    };

    static final String[] APPS_WEB_DE = {
            PACKAGE_MAIL_WEB_DE,
            PACKAGE_STORAGE_WEB_DE
    };

    static final String[] APPS_MAIL_COM = {
            PACKAGE_MAIL_MAIL_COM,
            PACKAGE_STORAGE_MAIL_COM
    };

    static final String[] APPS_ONE_AND_ONE = {
            PACKAGE_MAIL_ONE_AND_ONE,
            PACKAGE_STORAGE_ONE_AND_ONE
    };

    private BrandHelper() {
        // Util classes have no public constructor
    }

    public static @BrandType
    int detectBrand(Application application) {
        // Uses the application's own package name, so the result is the brand of the running app.
        return detectBrand(application.getPackageName());
    }

    public static @BrandType
    int detectBrand(String packageName) {
        if (isPackageInArray(packageName, APPS_GMX)) {
            return Brand.GMX;
        } else if (isPackageInArray(packageName, APPS_WEB_DE)) {
            return Brand.WEB_DE;
        } else if (isPackageInArray(packageName, APPS_MAIL_COM)) {
            return Brand.MAIL_COM;
        } else if (isPackageInArray(packageName, APPS_ONE_AND_ONE)) {
            return Brand.ONE_AND_ONE;
        } else {
            return Brand.UNKNOWN;
        }
    }

    /**
     * Compares grouped names rather than integers. GMX_COM against GMX gives true, and UNKNOWN
     * against 99 also gives true because both map to "UNKNOWN".
     */
    public static boolean isAppBrandMatchingBrand(@BrandType int appBrand, @BrandType int brand) {
        return StringUtils.areEqual(Brand.getAppBrandName(appBrand), Brand.getAppBrandName(brand));
    }

    /**
     * The loop stops at the first array entry that is a prefix of packageName.
     */
    private static boolean isPackageInArray(String packageName, String[] apps) {
        boolean isInPackage = false;

        for (String app : apps) {
            if (startsWithIgnoreCase(packageName, app)) {
                isInPackage = true;
                break;
            }
        }

        return isInPackage;
    }

    private static boolean startsWithIgnoreCase(String packageName, String compare) {
        // The check ignores case, so "DE.GMX.Mobile.Android.Mail" matches. A null packageName
        // throws NullPointerException at toLowerCase.
        return packageName.toLowerCase().startsWith(compare.toLowerCase());
    }

    public static String getStorageApp(@BrandType int brand) {
        String app;
        switch (brand) {
            case Brand.GMX:
                app = PACKAGE_STORAGE_GMX;
                break;
            case Brand.WEB_DE:
                app = PACKAGE_STORAGE_WEB_DE;
                break;
            case Brand.MAIL_COM:
                app = PACKAGE_STORAGE_MAIL_COM;
                break;
            case Brand.ONE_AND_ONE:
                app = PACKAGE_STORAGE_ONE_AND_ONE;
                break;
            // Only the four base brands have a storage app. GMX variants, UNKNOWN and unlisted
            // values return null, so callers must handle null.
            case Brand.GMX_NET:
            case Brand.GMX_COM:
            case Brand.UNKNOWN:
            default:
                app = null;
        }
        return app;
    }
}
