package com.meltarix.portal.android.lib.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * An ObjectMapper that skips unknown JSON properties instead of failing, so new server fields
 * don't break parsing.
 */
public class SafeObjectMapper extends ObjectMapper {

    public SafeObjectMapper() {
        super();
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
