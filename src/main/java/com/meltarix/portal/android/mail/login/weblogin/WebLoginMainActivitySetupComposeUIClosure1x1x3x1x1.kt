package com.meltarix.portal.android.mail.login.weblogin

/**
 * The top bar's back arrow: goes back as the back key does.
 */
internal class WebLoginMainActivitySetupComposeUIClosure1x1x3x1x1(
    private val activity: WebLoginMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
