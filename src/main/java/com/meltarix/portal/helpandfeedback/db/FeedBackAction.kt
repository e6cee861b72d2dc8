/*
 * Closed set of actions a feedback row triggers: email, or one of two URL openers.
 */
package com.meltarix.portal.helpandfeedback.db

sealed class FeedBackAction {
    object OpenFeedBackEmail : FeedBackAction()
    class OpenBlockedJavaScriptActivity(val url: String) : FeedBackAction()
    class OpenChromeTab(val url: String) : FeedBackAction()
}
