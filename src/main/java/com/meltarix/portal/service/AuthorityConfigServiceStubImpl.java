package com.meltarix.portal.service;

import android.accounts.Account;

import com.meltarix.davsync.syncservice.AuthorityConfigService;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.UnsyncableAuthorityConfig;

/**
 * Answers the sync adapter's question (over the AUTHORITY_CONFIG service binding) how the
 * authority of a system account is to be synced, from the authority configuration of the mail
 * account's brand. Unknown accounts get an unsyncable configuration.
 */
public class AuthorityConfigServiceStubImpl extends AuthorityConfigService.Stub {

    private final JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    private final Preferences preferences;

    public AuthorityConfigServiceStubImpl(JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
            Preferences preferences) {
        this.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
        this.preferences = preferences;
    }

    @Override
    public ParcelableAuthorityConfig authorityConfig(String principal, Account account) {
        com.meltarix.portal.account.Account mailAccount = preferences.getAccountByAndroidAccount(account);
        if (mailAccount == null) {
            return new ParcelableAuthorityConfig(UnsyncableAuthorityConfig.INSTANCE);
        }
        AccountBrand accountBrand = AccountBrand.getFromInt(mailAccount.getBrand());
        return new ParcelableAuthorityConfig(
                jsonAuthorityConfigFactoryFactory.authorityConfigFactory(accountBrand).authorityConfig(principal));
    }
}
