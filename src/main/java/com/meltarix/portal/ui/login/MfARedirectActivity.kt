/*
 * Acts as a translucent trampoline for the authorization code grant login. On creation it injects
 * its dependencies and then inspects the launching intent once. If the intent carries a URI whose
 * scheme matches the handler's redirect URL, it forwards that URI to the subclass's target intent.
 * Otherwise, when both email and brand extras are present, it starts the grant and opens the
 * returned URL in a custom tab. Any other intent is only logged.
 */
package com.meltarix.portal.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

import timber.log.Timber

/**
 * This base activity handles the [authorizationCodeGrantHandler] redirect. This is done with help of custom tabs.
 * The subclass will be called if the redirect to [authorizationCodeGrantHandler] has completed successfully.
 * Intent for this class requires an email and a brand. These params need to be passed via extras.
 */
abstract class MfARedirectActivity : AppCompatActivity() {

    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler
    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(android.R.style.Theme_Translucent_NoTitleBar)
        // Injection must run before handleIntent, because handleIntent reads the lateinit handler
        // and launcher and would throw if they were still uninitialized.
        ComponentProvider.getApplicationComponent().inject(this)
        handleIntent()
    }

    private fun handleIntent() {
        val intentData = intent.data
        val email = intent.extras?.getString(EXTRA_KEY_EMAIL)
        val brandId = intent.extras?.getString(EXTRA_KEY_BRAND)
        // Only the scheme is compared, not the host or path. The redirect check runs first, so a
        // redirect intent that also carries extras is still forwarded rather than starting a new
        // grant.
        if (intentData != null && authorizationCodeGrantHandler.redirectUrl.scheme == intentData.scheme) {
            redirectToTargetActivity(intentData)
        } else if (email != null && brandId != null) {
            redirectToCustomTab(email, brandId)
        } else {
            Timber.e("Unsupported intent $intent")
        }
    }

    private fun redirectToTargetActivity(data: Uri) {
        val intent = targetIntent
        intent.data = data
        // CLEAR_TOP removes any activities stacked above an existing instance of the target in the
        // task, so the redirect result lands on that instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        finish()
        startActivity(intent)
    }

    private fun redirectToCustomTab(email: String, brandId: String) {
        val packageBrandId = AppBrand.of(packageName)
        // The login name combines the email with the brand derived from the package name, while
        // the brand extra is passed to the handler separately.
        val customTabUrl = authorizationCodeGrantHandler.startAuthorizationCodeGrant(LoginName.of(email, packageBrandId), brandId)
        customTabsLauncher.launch(customTabUrl, this)
    }

    /**
     * Each subclass supplies the intent that receives the redirect URI; it is read once per
     * redirect.
     */
    abstract val targetIntent: Intent

    companion object {

        const val EXTRA_KEY_EMAIL = "email"
        const val EXTRA_KEY_BRAND = "brand"
    }
}
