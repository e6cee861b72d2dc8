package com.meltarix.portal.authorities;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

/**
 * The sync configuration of the content authorities (contacts, calendar) of one account brand.
 */
public interface AuthorityConfigFactory {

    boolean hasAuthority(String authority);

    /**
     * The configuration of the authority; an unsyncable one when the brand does not sync it.
     */
    AuthorityConfig authorityConfig(String authority);
}
