/*
 * Fetches the banner debug body for an ad id through the default account's mail communicator and
 * returns the options.body string from the JSON reply.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GetBannerDebugCommand implements Command<String> {
    private final String adId;

    MailCommunicatorProvider mailCommunicatorProvider;

    Context context;

    Preferences preferences;

    public GetBannerDebugCommand(String adId) {
        // Injection runs before adId is set. It fills mailCommunicatorProvider, context and
        // preferences from the application component, and doCommand() relies on those fields.
        ComponentProvider.getApplicationComponent().inject(this);
        this.adId = adId;
    }

    @Override
    public String doCommand() throws CommandException {
        try {
            // Always uses the default account. If that account is unavailable, this throws
            // AccountUnavailableException.
            Response response = getCommunicator(preferences.getDefaultAccount().getUuid()).getBannerDebug(adId);
            JSONObject json = new JSONObject(response.body().string());
            // For a reply of {"options":{"body":"x"}} the result is "x"; a missing options object
            // or body key throws JSONException.
            return json.getJSONObject("options").getString("body");
        } catch (AccountUnavailableException |
                 IOException |
                 JSONException e) {
            // All three caught failure types are logged and rethrown as one CommandException, so
            // callers handle a single checked type.
            Timber.e(e, "Can't get the banner debug");
            throw new CommandException("Can't get the banner debug", e);
        }

    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
