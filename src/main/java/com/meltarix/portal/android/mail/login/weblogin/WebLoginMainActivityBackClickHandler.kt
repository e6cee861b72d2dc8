package com.meltarix.portal.android.mail.login.weblogin

/**
 * The top bar's back arrow: goes back as the back key does.
 */
internal class WebLoginMainActivityBackClickHandler(
    private val activity: WebLoginMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
