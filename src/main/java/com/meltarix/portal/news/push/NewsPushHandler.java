/*
 * Handles breaking-news pushes in two paths. registerPush checks whether a renewal is due, finds
 * the news account, tracks the event and runs RegisterNewsPushCommand on the RxCommandExecutor.
 * handlePushMessage always stores an attention message and, only while the user toggle is on,
 * posts a notification whose tap opens HostActivity with the article URL. NewsPreferenceManager
 * holds the state shared with the commands: the toggle, the subscription type and the last
 * registration time. The BREAKING_NEWS_ALWAYS_SUBSCRIBED flag is read once for shouldRegister but
 * again on each isFCMRequired call.
 */
package com.meltarix.portal.news.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.module.Push;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implementation of {@link Push} to listen to push messages for "breaking news" as well as the registration for the "breaking news" attention message.
 */
public class NewsPushHandler implements Push {

	@VisibleForTesting
	public static final String PUSH_TYPE_NEWS = "NEWS";
	@VisibleForTesting
	public static final long ONE_WEEK_MILLISECONDS = 7 * 24 * 60 * 60 * 1000L;
	@VisibleForTesting
	public static final String ACTION_OPEN_NEWS_WITH_URL = "action_open_news_with_url";
	@VisibleForTesting
	public static final String URL_EXTRA = "URL_EXTRA";
	public static final String NEWS_PUSH_INTENT_EXTRA_MESSAGE = "message";
	/**
	 * Extra keys read from the incoming push intent; NewsPreferenceManager reads the URL under the
	 * same key.
	 */
	public static final String NEWS_PUSH_INTENT_EXTRA_URL = "event-url";

	@Inject Context context;
	@Inject Tracker trackerHelper;
	@Inject RxCommandExecutor rxCommandExecutor;
	@Inject NewsPushAccountManager newsPushAccountManager;
	@Inject FeatureManager featureManager;

	private final NewsPreferenceManager newsPreferenceManager;
	private final boolean breakingNewsHighlightEnabled;

	public NewsPushHandler() {
		// Injection has to come first because the feature flag read below uses the injected
		// featureManager; the flag is kept for the life of this instance.
		ComponentProvider.getApplicationComponent().inject(this);
		newsPreferenceManager = new NewsPreferenceManager();
		breakingNewsHighlightEnabled = featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);
	}

	@Override
	public void registerPush(String pushToken) {
		if (shouldRegister()) {
			Timber.d("registerPush");
			// getNewsPushAccountId may pick the first matching account and store it as a side
			// effect; if the lookup yields null, nothing is tracked or registered.
			final Account account = ComponentProvider.getApplicationComponent().getPreferences()
					.getAccount(newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager));
			if (account != null) {
				Timber.d("registerPushfor account %s", account);
				SubscriptionType subscriptionType = newsPreferenceManager.getSubscriptionType();
				// NOT_SUBSCRIBED is also what UnregisterNewsPushCommand stores, so a later renewal
				// registers as NEWS_BADGE and is tracked as NEWS_PUSH_ON_AUTO.
				if (subscriptionType == SubscriptionType.NOT_SUBSCRIBED) {
					// default when no subscription type is stored
					subscriptionType = SubscriptionType.NEWS_BADGE;
				}
				trackerHelper.callTracker(account.getId(), getTrackerSectionForSubscriptionType(subscriptionType));
				rxCommandExecutor.execute(new RegisterNewsPushCommand(account, subscriptionType));
			}
		}
	}

	private TrackerSection getTrackerSectionForSubscriptionType(SubscriptionType type) {
		// NEWS_BADGE maps to the automatic section; every other type, NOTIFICATION included, maps
		// to NEWS_PUSH_ON.
		if (type == SubscriptionType.NEWS_BADGE) {
			return MailTrackerSections.NEWS_PUSH_ON_AUTO;
		} else {
			return MailTrackerSections.NEWS_PUSH_ON;
		}
	}

	/**
	 * Registration is due when more than one week has passed since the stored time; with the
	 * always-subscribed flag the user toggle is ignored. Last registration three days ago gives
	 * false, exactly one week ago also gives false because the comparison is strict, and a stored
	 * 0 gives true.
	 */
	protected boolean shouldRegister() {
		boolean shouldRegister = false;

		long currentTimeMillis = System.currentTimeMillis();
		if (breakingNewsHighlightEnabled) {
			if (newsPreferenceManager.getLastPushKeepAliveDate() + ONE_WEEK_MILLISECONDS < currentTimeMillis) {
				shouldRegister = true;
			}
		} else {
			if (newsPreferenceManager.isBreakingNewsNotificationEnabled()) {
				if (newsPreferenceManager.getLastPushKeepAliveDate() + ONE_WEEK_MILLISECONDS < currentTimeMillis) {
					shouldRegister = true;
				}
			}
		}
		return shouldRegister;
	}

	@Override
	public void handlePushMessage(final Intent intent) {
		// Stored before the toggle check, so the attention message is kept even when notifications
		// are turned off.
		newsPreferenceManager.storeBreakingNewsAttentionMessage(intent);

		if (newsPreferenceManager.isBreakingNewsNotificationEnabled()) {
			final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "breaking_news_channel");

			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

			final String message = intent.getStringExtra(NEWS_PUSH_INTENT_EXTRA_MESSAGE);
			final String url = intent.getStringExtra(NEWS_PUSH_INTENT_EXTRA_URL);

			Notification myNotification = createNotification(
					notificationBuilder, message, context.getString(R.string.label) + " " + context.getString(R.string.news_notification_title), createPendingIntent(url));

			// The fixed tag and id 1 make each new breaking-news notification replace the previous
			// one instead of stacking.
			notificationManager.notify(PUSH_TYPE_NEWS, 1, myNotification);
			trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_PUSH_RECEIVED);
		}
	}

	@VisibleForTesting
	@NonNull
	protected PendingIntent createPendingIntent(String url) {
		// The flags clear the existing task before HostActivity starts. Request code 0 with
		// FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its URL extra, so an
		// older notification also opens the newest URL. Android 12 and later need a mutability
		// flag, which FLAG_IMMUTABLE supplies.
		Intent intent = new Intent(context, HostActivity.class);
		intent.putExtra(URL_EXTRA, url);
		intent.setAction(ACTION_OPEN_NEWS_WITH_URL);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(intent);
		return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@VisibleForTesting
	protected Notification createNotification(NotificationCompat.Builder notificationBuilder, String message, String title, PendingIntent pendingIntent) {
		// BigTextStyle shows the full message when the notification is expanded; setPriority only
		// matters on Android versions without notification channels, and auto-cancel removes the
		// notification when it is tapped.
		return notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setSmallIcon(R.drawable.ic_magazin_notification)
				.setCategory(Notification.CATEGORY_RECOMMENDATION)
				.setShowWhen(true)
				.setPriority(Notification.PRIORITY_HIGH)
				.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(pendingIntent)
				.setChannelId("breaking_news_channel")
				.setAutoCancel(true)
				.build();
	}


	@Override
	public boolean isFCMRequired() {
		// True if either the user toggle or the feature flag is on, and both are read fresh on
		// each call.
		return newsPreferenceManager.isBreakingNewsNotificationEnabled()
				|| featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);
	}

	@Override
	public String getSupportedFCMType() {
		return PUSH_TYPE_NEWS;
	}
}
