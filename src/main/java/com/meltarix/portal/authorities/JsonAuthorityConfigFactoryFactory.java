/*
 * Builds the authority lookup for an account brand from a raw JSON resource that maps brand names
 * to authority lists. Each call reads and parses the resource anew, then picks the entry for the
 * brand or falls back to an empty factory.
 */
package com.meltarix.portal.authorities;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.portal.android.mail.account.data.AccountBrand;

import de.web.mobile.android.mail.R;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

public final class JsonAuthorityConfigFactoryFactory implements AuthorityConfigFactoryFactory {
    private final Context context;

    public JsonAuthorityConfigFactoryFactory(Context context) {
        this.context = context;
    }

    @Override
    public AuthorityConfigFactory authorityConfigFactory(AccountBrand accountBrand) {
        // A null brand returns an empty factory without touching the resource.
        if (accountBrand == null) {
            return new EmptyAuthorityConfigFactory();
        }
        String stringBrand = accountBrand.getValue();
        ObjectMapper objectMapper = new ObjectMapper();
        // JSON keys that the parsed classes don't declare are skipped instead of failing the
        // parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try (InputStream is = context.getResources().openRawResource(R.raw.authority_config)) {
            Map<String, JsonAuthorityConfigFactory> brandsAuthCfgs = objectMapper.readValue(is,
                    new TypeReference<Map<String, JsonAuthorityConfigFactory>>() { });
            return brandsAuthCfgs.containsKey(stringBrand) ? Objects.requireNonNull(brandsAuthCfgs.get(stringBrand)) : new EmptyAuthorityConfigFactory();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Can't read authority config for stringBrand '%s'.", stringBrand), e);
        }
    }
}
