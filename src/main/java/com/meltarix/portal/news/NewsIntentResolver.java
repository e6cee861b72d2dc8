/*
 * Accepts only intents whose action equals action_open_news_with_url; a null or any other action
 * yields false.
 */
package com.meltarix.portal.news;

import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;

import dagger.Reusable;

import javax.inject.Inject;

@Reusable
class NewsIntentResolver implements IntentResolver {

    @Inject
    public NewsIntentResolver() {
    }

    @Override
    public boolean canHandleIntent(Intent intent) {
        return "action_open_news_with_url".equals(intent.getAction());
    }
}
