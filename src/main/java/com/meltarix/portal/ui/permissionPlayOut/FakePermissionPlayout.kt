package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.WebView

import com.meltarix.portal.account.Account

/**
 * Fake PPP
 *
 * Fake PPP does nothing alone, to show up a fake layer you have to set at least one of [fakeSimplePPPLayer] or [fakeBlockingPPPLayer] to true.
 */
class FakePermissionPlayout {
    /**
     * Both flags are compile-time constants, so the fake branches are dead code unless one is
     * edited to true.
     */
    companion object {
        /**
         * Use this for development only
         */
        const val fakeSimplePPPLayer = false

        /**
         * Emulates a blocking PPP by calling the blocking callback directly.
         * Use this for development only
         */
        const val fakeBlockingPPPLayer = false
    }

    fun initWebView(webView: WebView): Boolean {
        // With neither flag set the WebView is left untouched and the caller gets false.
        if (!fakeSimplePPPLayer && !fakeBlockingPPPLayer) return false
        // Loads a placeholder page so a fake layer has some content.
        webView.loadData("fake", "text/html; charset=utf-8", "utf-8")
        return true
    }

    /**
     * This might show up PPP dialog with simple cancel button
     * Or it can call the blocking callback to trigger a blocking PPP dialog
     *
     * @return true when fake flag was enabled and a layer was shown up or a callback was triggered.
     * Otherwise false should be returned.
     */
    suspend fun showFakePPPLayer(
        account: Account,
        showSimple: (ppp: PPPDialogInfoWrapper) -> Unit,
        showBlocking: suspend (account: Account, baseurl: String, useCase: Usecase, policyId: Long) -> Unit
    ): Boolean {
        // Simply show up a PPP dialog with cancel if only simple should be emulated
        if (fakeSimplePPPLayer) {
            // Simple mode wins: when both flags are true, the blocking callback is never called.
            showSimple(PPPDialogInfoWrapper(testPPPsettings(), account.uuid, account.id, Usecase.Appstart))
            return true
        }

        // Call the blocking callback to emulate a blocking PPP
        if (fakeBlockingPPPLayer) {
            // The layer name is a dummy value; the emulated blocking dialog uses the app start
            // use case and no extra loading delay.
            showBlocking(account, "fake", Usecase.Appstart, 0L)
            return true
        }
        return false
    }

    /**
     * Builds fixed test settings with empty base parameters except the email.
     */
    private fun testPPPsettings(): PPPSettings {
        return PPPSettings(
            url = "unused",
            portal = "gmx",
            category = "mail",
            section = "app_and/permission",
            xUIApp = "mail_ppp_test",
            accessToken = "",
            touchpointName = "mail_ppp_test",
            touchpointReference = "none",
            consentParameters = ConsentParametersForPPP(
                ConsentParameters.BaseParameters(
                    email = "test"
                    , mobileAppPurchase = false
                    , mobileAppPurchaseUrl = ""
                    , uaId = ""
                    , euconsent = ""
                    , appEnvironment = ""
                    , nativeAppName = ""
                    , nativeAppVersion = ""
                    , applicationArea = ""
                    , brand = ""
                    , abrand = ""
                    , addressCountry = ""
                )
            ))
    }
}
