package com.meltarix.portal.modules;

import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;

import javax.inject.Inject;

import dagger.Reusable;

/**
 * Request if an {@link Intent} can be handled by the mail module.
 */
@Reusable
public class MailIntentResolver implements IntentResolver {

    @Inject
    public MailIntentResolver() {
    }

    @Override
    public boolean canHandleIntent(Intent intent) {
        // Any view intent or the "open_mail_account" action is claimed by the mail module.
        return Intent.ACTION_VIEW.equals(intent.getAction())
                || "open_mail_account".equals(intent.getAction());
    }
}
