/*
 * Answers authority lookups from a list of authority configurations read from JSON. Jackson fills
 * the list once through the annotated constructor, and both lookups scan it in order, stopping at
 * the first config whose authority() equals the requested name.
 */
package com.meltarix.portal.authorities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.setup.DavAuthorityConfig;
import com.meltarix.davsync.syncservice.setup.LegacyComsAuthorityConfig;

import java.util.List;

final class JsonAuthorityConfigFactory implements AuthorityConfigFactory {
    private final List<AuthorityConfig> authorities;

    /**
     * Each element of the JSON "authorities" array carries a "type" property whose value,
     * LegacyComsAuthorityConfig or DavAuthorityConfig, selects the class to build.
     */
    @JsonCreator
    public JsonAuthorityConfigFactory(
            @JsonProperty("authorities") @JsonSubTypes({
                    @JsonSubTypes.Type(
                            name = "LegacyComsAuthorityConfig",
                            value = LegacyComsAuthorityConfig.class),
                    @JsonSubTypes.Type(name = "DavAuthorityConfig",
                            value = DavAuthorityConfig.class)
            }) @JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME) List<AuthorityConfig> authorities) {
        this.authorities = authorities;
    }

    @Override
    public boolean hasAuthority(String authority) {
        for (AuthorityConfig authorityConfig : authorities) {
            // The requested name is the receiver of equals, so a null argument throws
            // NullPointerException.
            if (authority.equals(authorityConfig.authority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AuthorityConfig authorityConfig(String authority) {
        for (AuthorityConfig authorityConfig : authorities) {
            if (authority.equals(authorityConfig.authority())) {
                return authorityConfig;
            }
        }
        // An unknown name yields the shared non-syncable placeholder instead of null; calling
        // authority() on that placeholder throws.
        return UnsyncableAuthorityConfig.INSTANCE;
    }
}
