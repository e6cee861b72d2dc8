/*
 * Lists the push subscription kinds, each paired with its string form.
 */
package com.meltarix.portal.news.push

enum class SubscriptionType(val stringType: String) {
    NOTIFICATION("NOTIFICATION"),
    NEWS_BADGE("NEWS_BADGE"),
    NOT_SUBSCRIBED("");
}
