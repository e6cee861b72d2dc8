package com.meltarix.portal.helper;

import java.util.Arrays;
import java.util.List;

/**
 * Tells German-speaking users apart, who get the untranslated legal pages.
 */
public final class LocalesHelper {

    private static final List<String> GERMAN_COUNTRIES = Arrays.asList("", "DE", "AT", "CH");

    private LocalesHelper() {
    }

    /**
     * German language in Germany, Austria, Switzerland or without a country.
     */
    public static boolean isGermanLocale(String language, String country) {
        return "de".equalsIgnoreCase(language)
                && GERMAN_COUNTRIES.contains(country == null ? "" : country.toUpperCase(java.util.Locale.ROOT));
    }
}
