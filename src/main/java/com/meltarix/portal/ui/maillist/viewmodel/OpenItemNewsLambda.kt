/*
 * Launches a prebuilt news intent from the given activity, without asking for a result.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent

internal class OpenItemNewsLambda(
    private val activity: Activity,
    private val openNewsIntent: Intent
) {

    suspend operator fun invoke() {
        activity.startActivity(openNewsIntent)
    }
}
