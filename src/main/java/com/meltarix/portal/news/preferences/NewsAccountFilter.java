/*
 * Picks the account that news features should use. From the available accounts it keeps those
 * whose brand name matches the app's detected brand. It then prefers the first of these whose
 * pay-mail status is 1, and otherwise takes the first match. It returns null when no account
 * shares the app's brand.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;

import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.manager.PayMailManager;

import dagger.Reusable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * The class holds only its three final dependencies and no other state, so it does not matter
 * which instance a caller gets.
 */
@Reusable
public class NewsAccountFilter {

    private final Application application;
    private final Preferences preferences;
    private final PayMailManager payMailManager;

    @Inject
    public NewsAccountFilter(Application application, Preferences preferences, PayMailManager payMailManager) {
        this.application = application;
        this.preferences = preferences;
        this.payMailManager = payMailManager;
    }


    public Account getBestMatchingAccount() {
        List<Account> sameBrandList = getBrandMatchingAccounts();

        if (sameBrandList.size() > 0) {
            Account payUser = getPayUser(sameBrandList);
            // Example: for matches [A, B, C] where only B has status 1, B is returned. If none has
            // status 1, A is returned.
            return payUser != null ? payUser : sameBrandList.get(0);
        }

        return null;
    }

    @VisibleForTesting
    List<Account> getBrandMatchingAccounts() {
        Collection<Account> allAccounts = preferences.getAvailableAccounts();
        // The list is sized to the full account count, so it never has to grow even when every
        // account matches.
        List<Account> sameBrandList = new ArrayList<>(allAccounts.size());
        // Both sides go through Brand.getAppBrandName and are compared as strings with
        // StringUtils.areEqual. The app brand is computed once per call, outside the loop.
        String appBrand =  Brand.getAppBrandName(BrandHelper.detectBrand(application));
        for (Account account : allAccounts) {
            if (StringUtils.areEqual(Brand.getAppBrandName(account.getBrand()), appBrand)) {
                sameBrandList.add(account);
            }
        }
        return sameBrandList;
    }

    @VisibleForTesting
    Account getPayUser(List<Account> accounts) {
        // Scans in list order and stops at the first account with status 1, so when several
        // accounts have that status the earliest one wins.
        for (Account account : accounts) {
            // status 1 marks a paying user
            if (payMailManager.getPayMailStatus(account.getUuid()) == 1) {
                return account;
            }
        }
        return null;
    }
}
