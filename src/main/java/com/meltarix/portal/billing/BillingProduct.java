/*
 * Matches store SKU strings to billing products by full regular-expression match, and strips a
 * trailing parenthesised part from product titles. createFromSKU tries each constant in
 * declaration order and returns the first that matches.
 */
package com.meltarix.portal.billing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum BillingProduct {

    ADFREE("adfree", ".*adfree\\.(subscription|onetime)\\..*");

    /**
     * Greedy match up to the last opening parenthesis that still has a closing one after it. For
     * example, "Ad free (My App)" yields "Ad free ", which is then trimmed.
     */
    private static final Pattern SKU_TITLE_REGEX = Pattern.compile(".*(?=\\(.*\\))");
    private final String identifier;
    private final String skuRegularExpression;

    BillingProduct(String identifier, String skuRegularExpression) {
        this.identifier = identifier;
        this.skuRegularExpression = skuRegularExpression;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSkuRegularExpression() {
        return skuRegularExpression;
    }

    /**
     * The whole SKU must match, so "a.adfree.onetime.b" matches but "adfree.onetime" fails for
     * lack of a dot after onetime. A null sku throws NullPointerException.
     */
    public boolean matches(String sku) {
        return sku.matches(skuRegularExpression);
    }

    public static BillingProduct createFromSKU(String sku) {
        for (BillingProduct product: BillingProduct.values()) {
            if (product.matches(sku))
                return product;
        }
        throw new IllegalArgumentException("No billing product for SKU "+sku);
    }

    public static String getTrimmedProductTitle(String productTitle) {
        Matcher matcher = SKU_TITLE_REGEX.matcher(productTitle);
        if (matcher.find()) {
            try {
                return matcher.group(0).trim();
            } catch (Exception ignored){
            }
        }
        return productTitle;
    }
}
