package com.meltarix.portal.authorities;

import com.meltarix.portal.android.mail.account.data.AccountBrand;

/**
 * Gives the authority configuration of an account brand.
 */
public interface AuthorityConfigFactoryFactory {

    AuthorityConfigFactory authorityConfigFactory(AccountBrand accountBrand);
}
