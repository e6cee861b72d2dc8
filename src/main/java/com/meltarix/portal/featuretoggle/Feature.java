/*
 * Contract for one toggleable feature: a config flag, an override flag and a per-account
 * availability rule.
 */
package com.meltarix.portal.featuretoggle;

import com.meltarix.portal.account.Account;

public interface Feature {
    boolean isEnabledByConfig();

    boolean isEnabledByOverride();

    boolean isAvailableForAccount(Account account);
}
