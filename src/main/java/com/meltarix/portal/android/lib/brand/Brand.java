/*
 * Maps the integer brand constants to two string forms: a coarse app-brand name that groups brand
 * variants, and a lowercase brand key that keeps them apart. GMX_NET and GMX_COM both become "GMX"
 * as app-brand names, but their keys differ ("gmxde" and "gmxcom"). UNKNOWN and any unlisted
 * integer fall into the default branch of each switch.
 */
package com.meltarix.portal.android.lib.brand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Brand {

    public static final int GMX = 0;
    public static final int WEB_DE = 1;
    public static final int MAIL_COM = 2;
    public static final int ONE_AND_ONE = 3;
    public static final int UNKNOWN = 4;
    public static final int GMX_NET = 5;
    public static final int GMX_COM = 6;

    /**
     * This grouping is what makes GMX, GMX_NET and GMX_COM count as the same brand in
     * BrandHelper.isAppBrandMatchingBrand.
     */
    public static String getAppBrandName(@BrandType int brand) {
        String name;
        switch (brand) {
            case GMX:
                name = "GMX";
                break;
            case WEB_DE:
                name = "WEB_DE";
                break;
            case MAIL_COM:
                name = "MAIL_COM";
                break;
            case ONE_AND_ONE:
                name = "ONE_AND_ONE";
                break;
            case GMX_NET:
            case GMX_COM:
                name = "GMX";
                break;
            case UNKNOWN:
            default:
                name = "UNKNOWN";
        }
        return name;
    }

    public static String getBrandName(int brand) {
        String name;
        switch (brand) {
            case GMX:
                name = "gmxde";
                break;
            case WEB_DE:
                name = "webde";
                break;
            case MAIL_COM:
                name = "mailcom";
                break;
            case ONE_AND_ONE:
                name = "oneandone";
                break;
            // GMX_NET shares the key of plain GMX, so the two cannot be told apart by this result.
            case GMX_NET:
                name = "gmxde";
                break;
            case GMX_COM:
                name = "gmxcom";
                break;
            case UNKNOWN:
            default:
                // UNKNOWN and any other value, such as 99, give an empty string here rather than a
                // name.
                name = "";
        }
        return name;
    }

    /**
     * With SOURCE retention the annotation is dropped after compilation, so nothing checks brand
     * values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BrandType{}
}
