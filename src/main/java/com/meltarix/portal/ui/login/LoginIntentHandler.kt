/*
 * Picks the login screen to start: WebLoginMainActivity when the WEB_LOGIN feature is enabled,
 * otherwise LoginActivity. Each call builds a new EnabledFeatures to make that check.
 */
package com.meltarix.portal.ui.login

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity
import com.meltarix.portal.featuretoggle.EnabledFeatures
import com.meltarix.portal.featuretoggle.FeatureEnum

object LoginIntentHandler {

    @JvmStatic
    fun getIntent(context: Context): Intent = if (EnabledFeatures().features.contains(FeatureEnum.WEB_LOGIN)) {
        WebLoginMainActivity.getIntent(context)
    } else {
        LoginActivity.getIntent(context)
    }

    /**
     * Same choice as above, but the Source is passed on to whichever activity builds the intent.
     */
    @JvmStatic
    fun getIntent(context: Context, source: Source): Intent =
        if (EnabledFeatures().features.contains(FeatureEnum.WEB_LOGIN)) {
            WebLoginMainActivity.getIntent(context, source)
        } else {
            LoginActivity.getIntent(context, source)
        }
}
