/*
 * Undoes a news push registration for one account. When a push token exists it is removed together
 * with the install id; the news service request to end the subscription runs in every case.
 * Afterwards the stored subscription type becomes NOT_SUBSCRIBED and the last registration time
 * becomes 0. Account lookup failures and any exception from the remote calls surface as a
 * CommandException.
 */
package com.meltarix.portal.news.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.push.FirebasePushPreferences;

import javax.inject.Inject;

public class UnregisterNewsPushCommand implements Command<Boolean> {

	@Inject
	MailCommunicatorProvider mailCommunicatorProvider;

	private final Account account;
	private final SubscriptionType subscriptionType;

	public UnregisterNewsPushCommand(final Account account) {
		// Without a subscription type the command ends the NOTIFICATION subscription.
		this(account, SubscriptionType.NOTIFICATION);
	}

	public UnregisterNewsPushCommand(final Account account, final SubscriptionType subscriptionType) {
		ComponentProvider.getApplicationComponent().inject(this);
		this.account = account;
		this.subscriptionType = subscriptionType;
	}

	@Override
	public Boolean doCommand() throws CommandException {
		// Obtained before the try; an unavailable account fails the command with a CommandException
		// that carries the AccountUnavailableException as its cause.
		MailCommunicator mailCommunicator;
		try {
			mailCommunicator = getMailCommunicator();
		} catch (AccountUnavailableException e) {
			throw new CommandException(e);
		}
		NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
		FirebasePushPreferences firebasePushPreferences = new FirebasePushPreferences();
		try {
			String pushToken = firebasePushPreferences.getPushToken();
			// Unlike registration, an empty token skips only the unregister call; the news service
			// request and the local reset still run.
			if (!pushToken.isEmpty()) {
				mailCommunicator.unregisterNewsPush("urn:fcm:" + pushToken, newsPreferenceManager.getApplicationId());
			}
			mailCommunicator.performNewsServiceRequest(false, subscriptionType);
			newsPreferenceManager.setBreakingNewsSubscriptionType(SubscriptionType.NOT_SUBSCRIBED);
			// With 0 stored, NewsPushHandler.shouldRegister finds a registration due whenever the
			// toggle or the always-subscribed flag is on, and it then registers as NEWS_BADGE.
			newsPreferenceManager.setLastPushRegisterDate(0);
		} catch (Exception e) {
			throw new CommandException("Error while unregistering for News Push", e);
		}
		return Boolean.TRUE;
	}

	MailCommunicator getMailCommunicator() throws AccountUnavailableException {
		return mailCommunicatorProvider.getMailCommunicator(account.getUuid());
	}
}
