/*
 * Registers this device's FCM token and install id with the news service for one account, then
 * records the subscription type and the registration time locally. NewsPushHandler builds this
 * command and hands it to the RxCommandExecutor. Local state changes only after both remote calls
 * return; any exception in that block becomes a CommandException, and otherwise the result is
 * TRUE.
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

public class RegisterNewsPushCommand implements Command<Boolean> {

	@Inject
	MailCommunicatorProvider mailCommunicatorProvider;

	private final Account account;
	private final SubscriptionType subscriptionType;

	public RegisterNewsPushCommand(Account account,  SubscriptionType subscriptionType) {
		// Injection runs before doCommand can be called, so mailCommunicatorProvider is set by
		// then.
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
		final FirebasePushPreferences firebasePushPreferences = new FirebasePushPreferences();
		NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();

		try {
			String pushToken = firebasePushPreferences.getPushToken();
			// An empty token sends and stores nothing but still returns TRUE, so the old
			// registration time stays and the next registerPush tries again; a null token throws
			// inside the try and is wrapped as a CommandException.
			if (!pushToken.isEmpty()) {
				NewsPushRegistrationBody newsPushRegistrationBody = new NewsPushRegistrationBody(
						newsPreferenceManager.getApplicationId(),
						"urn:fcm:" + pushToken);
				mailCommunicator.registerNewsPush(newsPushRegistrationBody);
				mailCommunicator.performNewsServiceRequest(true, subscriptionType);
				newsPreferenceManager.setBreakingNewsSubscriptionType(subscriptionType);
				// shouldRegister compares against this time, so a successful run prevents another
				// registration for one week.
				newsPreferenceManager.setLastPushRegisterDate(System.currentTimeMillis());
			}
		} catch (Exception e) {
			throw new CommandException("Error while registering for News Push", e);
		}
		return Boolean.TRUE;
	}

	MailCommunicator getMailCommunicator() throws AccountUnavailableException {
		return mailCommunicatorProvider.getMailCommunicator(account.getUuid());
	}
}
