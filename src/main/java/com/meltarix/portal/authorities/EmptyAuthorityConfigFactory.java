package com.meltarix.portal.authorities;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

/**
 * The configuration of a brand that syncs no authority.
 */
final class EmptyAuthorityConfigFactory implements AuthorityConfigFactory {

    @Override
    public boolean hasAuthority(String authority) {
        return false;
    }

    @Override
    public AuthorityConfig authorityConfig(String authority) {
        return UnsyncableAuthorityConfig.INSTANCE;
    }
}
