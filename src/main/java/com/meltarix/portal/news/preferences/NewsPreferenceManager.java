/*
 * Stores the news push settings in one SharedPreferences file: the breaking-news toggle, the
 * subscription type as an enum ordinal, the push account id, a generated install id, the last
 * registration time and a pending attention message. The file handle is opened lazily on first use
 * and then reused, and every write goes through apply(). Changing the toggle also calls the
 * injected HostApi to set up Firebase or remove the instance id, so injection in the constructor
 * must finish before any setter runs.
 */
package com.meltarix.portal.news.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.SubscriptionType;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewsPreferenceManager {

	private static final String NEWS_PREFERENCES = "Magazine.Preferences";
	private static final String BREAKING_NEWS_ENABLED = "isBreakingNewsPushEnabled";
	private static final String BREAKING_NEWS_SUBSCRIPTION_TYPE = "breakingNewsSubscriptionType";
	private static final String NEWS_APP_ID = "appInstallId";
	private static final String PUSH_ACCOUNT_ID = "pushAccountId";
	private static final String LAST_KEEP_ALIVE = "lasKeepAliveCall";
	private static final String SHARED_PREF_SHOW_ATTENTION_MESSAGE = "attention";
	private static final String SHARED_PREF_ATTENTION_URL = "attention_url";
	private static final String SHARE_PREF_ATTENTION_VALID_UNTIL = "attention_valid_until";

	@Inject HostApi hostApi;

	private SharedPreferences sharedPreferences = null;
	private Random random = new Random();

	public NewsPreferenceManager() {
		// Field injection runs inside the constructor, so hostApi is already set when
		// setBreakingNewsNotificationEnabled first uses it.
		MailHostApiComponentProvider.getMailHostApiComponent().inject(this);
	}

	/**
	 * Synchronized so that two threads calling it for the first time share one handle; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	private synchronized SharedPreferences getSharedPreferences() {
		if (sharedPreferences == null) {
			sharedPreferences = ComponentProvider.getApplicationComponent().getApplication()
					.getSharedPreferences(NEWS_PREFERENCES, 0);
		}
		return sharedPreferences;
	}

	public boolean isBreakingNewsNotificationEnabled() {
		return getSharedPreferences().getBoolean(BREAKING_NEWS_ENABLED, false);
	}

	public void setBreakingNewsNotificationEnabled(boolean isRegistered) {
		// apply() updates the in-memory values at once, so isBreakingNewsNotificationEnabled
		// already returns the new value while the HostApi call below runs.
		getSharedPreferences().edit().putBoolean(BREAKING_NEWS_ENABLED, isRegistered).apply();

		if (!isRegistered) {
			hostApi.requestInstanceIdRemoval();
		}
		else {
			hostApi.requestFirebaseInitialization();
		}
	}

	public @NonNull SubscriptionType getSubscriptionType() {
		// -1 means nothing was stored and maps to NOT_SUBSCRIBED; any other value indexes values()
		// directly, so a stored 2 yields the third constant, the number only keeps its meaning
		// while the constant order stays the same, and a value outside the array throws.
		int subscriptionTypeOrdinal = getSharedPreferences().getInt(BREAKING_NEWS_SUBSCRIPTION_TYPE, -1);
		SubscriptionType subscriptionType = subscriptionTypeOrdinal != -1
				? SubscriptionType.values()[subscriptionTypeOrdinal]
				: SubscriptionType.NOT_SUBSCRIBED;
		return subscriptionType;
	}

	public void setBreakingNewsSubscriptionType(final SubscriptionType subscriptionType) {
		getSharedPreferences().edit().putInt(BREAKING_NEWS_SUBSCRIPTION_TYPE, subscriptionType.ordinal()).apply();
	}

	public long getPushUserAccountId() {
		// -1 means no account has been chosen yet; NewsPushAccountManager treats any negative id
		// as unset.
		return getSharedPreferences().getLong(PUSH_ACCOUNT_ID, -1);
	}

	public void setPushUserAccountId(long accountId) {
		getSharedPreferences().edit().putLong(PUSH_ACCOUNT_ID, accountId).apply();
	}

	public void resetPushUserAccountId() {
		getSharedPreferences().edit().putLong(PUSH_ACCOUNT_ID, -1).apply();
	}

	public void setApplicationId(String applicationId) {
		getSharedPreferences().edit().putString(NEWS_APP_ID, applicationId).apply();
	}

	/**
	 * Creates and stores a random UUID on the first read, so every later call returns the same id;
	 * a stored empty string is handled like a missing one.
	 */
	public String getApplicationId() {
		String applicationId = getSharedPreferences().getString(NEWS_APP_ID, "");

		if (TextUtils.isEmpty(applicationId)) {
			applicationId = UUID.randomUUID().toString();
			setApplicationId(applicationId);
		}

		return applicationId;
	}

	public long getLastPushKeepAliveDate() {
		// Returns 0 before the first registration and after an unregister, so NewsPushHandler's
		// one-week check (0 + 604,800,000 < now) always finds a registration due.
		return getSharedPreferences().getLong(LAST_KEEP_ALIVE, 0);
	}

	public void setLastPushRegisterDate(long dateInMilliseconds) {
		getSharedPreferences().edit().putLong(LAST_KEEP_ALIVE, dateInMilliseconds).apply();
	}

	/**
	 * The flag, the URL and the expiry go into one editor and are applied as one batch, so readers
	 * see all three or none.
	 */
	public void storeBreakingNewsAttentionMessage(Intent intent) {
		String url = intent.getStringExtra(NewsPushHandler.NEWS_PUSH_INTENT_EXTRA_URL);
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putBoolean(SHARED_PREF_SHOW_ATTENTION_MESSAGE, true);
		editor.putString(SHARED_PREF_ATTENTION_URL, url);
		editor.putLong(SHARE_PREF_ATTENTION_VALID_UNTIL, createValidUntil());
		editor.apply();
	}

	private long createValidUntil() {
		// Expiry is two hours after now, for example 1,000,000 ms + 7,200,000 ms = 8,200,000 ms.
		return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2);
	}

	public AttentionMessage getBreakingNewsAttentionMessage() {
		// Returns null when no message is flagged; a new random id is drawn on each call, so two
		// reads of the same stored message give different ids, and a missing expiry falls back to
		// 0.
		if (getSharedPreferences().getBoolean(SHARED_PREF_SHOW_ATTENTION_MESSAGE, false)) {
			return new AttentionMessage(
					AttentionMessage.Priority.HIGH,
					AttentionMessage.Type.NEWS_TAB,
					random.nextInt(),
					getSharedPreferences().getLong(SHARE_PREF_ATTENTION_VALID_UNTIL, 0));
		} else {
			return null;
		}
	}

	/**
	 * Removes all three keys in one batch so the flag never stays behind without its URL and
	 * expiry.
	 */
	public void clearBreakingNewsAttentionMessage() {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.remove(SHARED_PREF_SHOW_ATTENTION_MESSAGE);
		editor.remove(SHARED_PREF_ATTENTION_URL);
		editor.remove(SHARE_PREF_ATTENTION_VALID_UNTIL);
		editor.apply();
	}
}
