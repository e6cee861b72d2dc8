package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import android.accounts.Account;

import java.util.Set;

/**
 * Describes all data stored per user.
 */
public interface HostAccount {

    /**
     * The Android specific Account object used by the Android AccountManager.
     *
     * @return Android Account object
     */
    Account getAndroidAccount();

    /**
     * The UUID which uniquely identifies this account on the device.
     *
     * @return account id
     */
    String getUuid();

    /**
     * The hashed user id of this account.
     *
     * @return account id
     */
    String getHashedAccountId();

    /**
     * Represents the brand which was used during the login process.
     *
     * @return brand
     */
    int getBrand();

    /**
     * The RSS ID to be used to fetch the AccountInfo from the consumer service.
     *
     * @return rss id
     */
    String getRestServiceId();

    /**
     * The user login name which is also identical to the account header name.
     *
     * @return user's name
     */
    String getLoginName();

    /**
     * The context endpoint to call mobile context service (Service URL)
     *
     * @return context endpoint
     */
    String getMobileContextEndpoint();

    /**
     * The account related token from accessTOken response.
     *
     * @return token
     */
    @Deprecated
    String getLoginToken();

    /**
     * The UAS host
     *
     * @return uas host
     */
    @Deprecated
    String getUasHost();

    /**
     * The interface does not declare nullability for this or the following profile getters.
     */
    String getCountryCodeIso();

    String getFirstName();

    String getLastName();

    int getOptOutFlag();

    /**
     * Capabilities granted to this account; modules can check membership to gate features.
     */
    Set<Capability> getCapabilities();
}
