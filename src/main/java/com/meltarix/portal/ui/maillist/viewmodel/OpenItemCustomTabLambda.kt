/*
 * Opens the given content URL through the executor's custom tabs launcher, using the passed
 * activity as host.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity

internal class OpenItemCustomTabLambda(
    private val executor: MailListClickExecutor,
    private val contentUrl: String,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        executor.customTabsLauncher.launch(contentUrl, activity)
    }
}
