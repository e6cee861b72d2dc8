/*
 * Chooses the account that receives news pushes: the id stored in NewsPreferenceManager when one
 * is set, otherwise the first account from NewsAccountFilter, which is then stored so later calls
 * return it directly.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.account.Account;

import dagger.Reusable;

import java.util.List;

@Reusable
public class NewsPushAccountManager {

	private final NewsAccountFilter newsAccountFilter;

	public NewsPushAccountManager(NewsAccountFilter newsAccountFilter) {
		this.newsAccountFilter = newsAccountFilter;
	}

	public long getNewsPushAccountId(NewsPreferenceManager newsPreferenceManager) {
		long accountId = newsPreferenceManager.getPushUserAccountId();
		// Any negative id counts as unset; with no matching account the negative value (-1 by
		// default) comes back unchanged and nothing is stored.
		if (accountId < 0) {
			accountId = enableNewsPushForFirstSupportedAccount(newsPreferenceManager, accountId);
		}
		return accountId;
	}

	private long enableNewsPushForFirstSupportedAccount(NewsPreferenceManager newsPreferenceManager, long accountId) {
		List<Account> accounts = newsAccountFilter.getBrandMatchingAccounts();
		if (accounts.size() > 0) {
			accountId = accounts.get(0).getId();
			newsPreferenceManager.setPushUserAccountId(accountId);
		}
		return accountId;
	}
}
