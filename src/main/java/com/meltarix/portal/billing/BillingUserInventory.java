/*
 * Keeps billing state in a private SharedPreferences file: the time purchases were last queried,
 * the purchased product ids, one timestamp key per owned product and an open-acknowledgement flag.
 * needsUpdate reads the query time and the flag. setUpdatedNow and setAcknowledgementDone reset
 * them, while addProduct raises the flag again. Every write goes through apply, so in-memory
 * values change at once and the disk write follows asynchronously.
 */
package com.meltarix.portal.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BillingUserInventory {

    private static final String SETTING_NAME = "billing_user_inventory";
    private static final String KEY_LAST_QUERY_TIME = "last_query_time";
    private static final String KEY_PURCHASED_PRODUCT_ID = "purchased_sku";
    private static final String KEY_ALL_PURCHASED_PRODUCT_ID = "all_purchased_sku";
    private static final String PRODUCT_PREFIX = "product_";
    private static final String ACKNOWLEDGEMENT_OPEN = "acknowledgement_open";

    private static final long UPDATE_TIMEOUT = TimeUnit.MINUTES.toMillis(60);

    private final SharedPreferences preferences;

    @Inject
    public BillingUserInventory(Context context) {
        preferences = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
    }

    public boolean needsUpdate() {
        // A missing query time reads as 0, so a fresh or cleared store always needs an update. For
        // example, a query at 10:00 stays fresh until just after 11:00, unless an acknowledgement
        // is still open.
        return preferences.getLong(KEY_LAST_QUERY_TIME, 0) + UPDATE_TIMEOUT < System.currentTimeMillis() ||
                preferences.getBoolean(ACKNOWLEDGEMENT_OPEN, false);
    }

    public void setUpdatedNow() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_LAST_QUERY_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public void setAcknowledgementDone() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ACKNOWLEDGEMENT_OPEN, false);
        editor.apply();
    }

    public void setPurchasedProductId(String purchasedProductId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_PURCHASED_PRODUCT_ID, purchasedProductId);
        editor.apply();
    }

    public void setAllPurchasedProductProductId(String purchasedProductId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_ALL_PURCHASED_PRODUCT_ID, purchasedProductId);
        editor.apply();
    }

    public String getAllPurchasedProductProductId() {
        return preferences.getString(KEY_ALL_PURCHASED_PRODUCT_ID, "");
    }


    public String getPurchasedProductId() {
        return preferences.getString(KEY_PURCHASED_PRODUCT_ID, "");
    }

    /**
     * Only the key's presence counts; the stored value is the time the product was added.
     */
    public boolean hasProduct(BillingProduct product) {
        return preferences.contains(PRODUCT_PREFIX + product.getIdentifier());
    }


    public void addProduct(BillingProduct product) {
        // Re-adding an owned product changes nothing, so the first-added time is kept and the
        // acknowledgement flag is not raised again.
        if (!hasProduct(product)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(PRODUCT_PREFIX + product.getIdentifier(), System.currentTimeMillis());
            editor.putBoolean(ACKNOWLEDGEMENT_OPEN, true);
            editor.apply();
        }
    }

    public void removeProduct(BillingProduct product) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PRODUCT_PREFIX + product.getIdentifier());
        editor.apply();
    }

    /**
     * Clears the whole file, including the query time, purchased ids and flag, so the next
     * needsUpdate call returns true.
     */
    public void removeAllProducts() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
