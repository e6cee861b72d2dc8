/*
 * Hosts the auth-code-grant login screen. onCreate injects dependencies, reads the tracking source
 * from the intent, optionally blocks screenshots and sets the Compose content; on first creation
 * only, it asks the view model to log in a known account or to start brand detection. The
 * companion builds the two launching intents, and their extras decide which branch startLoginFlow
 * takes. The Compose content and effect handler reach back into this activity through viewModel,
 * the injected helpers, getUserAgent and initChimeraUiCallback, so injection must finish before
 * any of these is used.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.webview.UserAgentCreator
import timber.log.Timber
import javax.inject.Inject

class CodeGrantActivity : AppCompatActivity() {

    /**
     * Created lazily with the injected factory, so it must not be read before inject runs in
     * onCreate; the view model is kept across configuration changes.
     */
    internal val viewModel: CodeGrantViewModel by viewModels { factory }

    @Inject
    lateinit var factory: CodeGrantViewModelFactory

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        // Index 0 is used when the extra is missing, as with getReLoginIntent, so those launches
        // get the first declared Source; any stored value must be a valid ordinal.
        val source = Source.values()[intent.getIntExtra(EXTRA_SOURCE_ORDINAL, 0)]

        if (loginModuleAdapter.isScreenshotEnabled == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContent {
            LooksTheme {
                CodeGrantActivityContent(this@CodeGrantActivity, source)()
            }
        }

        // A non-null bundle means the activity is being recreated, for example after rotation;
        // skipping here keeps the retained view model from getting a second start action.
        if (savedInstanceState == null) {
            startLoginFlow()
        }
    }

    private fun startLoginFlow() {
        // With no extras, no action is sent. For example, getReLoginIntent(ctx, "a@b", "x") leads
        // to StartLogin("a@b", "x"). getNewLoginIntent carries only the source, so both strings
        // are null and brand detection starts.
        if (intent == null || intent.extras == null) return
        val intentParams = intent.extras!!

        val emailAddress = intentParams.getString(PARAM_LOGIN_MAME)
        val brand = intentParams.getString(PARAM_BRAND)

        if (emailAddress != null && brand != null) {
            viewModel.onViewAction(CodeGrantAction.StartLogin(emailAddress, brand))
        } else {
            viewModel.onViewAction(CodeGrantAction.StartBrandDetection)
        }
    }

    internal fun getUserAgent(systemUserAgent: String) =
        UserAgentCreator(applicationContext).getAppSpecificUserAgent(systemUserAgent)

    /**
     * Each account's email is asserted non-null, so an account without one throws here.
     */
    private fun getAlreadyAddedEmails() = accountManager.getAccounts().map { it.email!! }.toSet()

    /**
     * The lambdas read state when they are called, so the email set reflects the accounts at that
     * moment. A failed handshake is only logged and reported as a handled crash.
     */
    internal fun initChimeraUiCallback() = ChimeraCallback(
        getAlreadyAddedEmails = { getAlreadyAddedEmails() },
        startCodeGrantCallback = { emailAddress, brand -> viewModel.onViewAction(CodeGrantAction.StartLogin(emailAddress, brand)) },
        crashManagerCallback = { throwable, description -> loginModuleAdapter.submitHandledCrash(throwable, description) },
        handshakeSucceed = CodeGrantActivityHandshakeSuccessLogger,
        handshakeFailed = {
            Timber.e("ChimeraLoginJsInterface: handshake failed")
            loginModuleAdapter.submitHandledCrash(
                IllegalStateException("Handshake failed"),
                "ChimeraLoginJsInterfaceHandshakeException"
            )
        }
    )

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // Back on key-down closes the activity directly and does not go through the
                // default back handling.
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    class ChimeraCallback(
        val getAlreadyAddedEmails: () -> Set<String>,
        val startCodeGrantCallback: (String, String) -> Unit,
        val crashManagerCallback: (Throwable, String) -> Unit,
        val handshakeSucceed: () -> Unit,
        val handshakeFailed: () -> Unit
    )

    companion object {
        private const val EXTRA_SOURCE_ORDINAL = "source"
        private const val PARAM_LOGIN_MAME = "loginName"
        private const val PARAM_BRAND = "brand"

        fun getNewLoginIntent(context: Context, source: Source): Intent {
            return Intent(context, CodeGrantActivity::class.java).apply {
                // keep the login screen out of the back stack history
                flags = (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_SOURCE_ORDINAL, source.ordinal)
            }
        }

        fun getReLoginIntent(context: Context, loginName: String, brand: String): Intent {
            return Intent(context, CodeGrantActivity::class.java).apply {
                putExtra(PARAM_LOGIN_MAME, loginName)
                putExtra(PARAM_BRAND, brand)
            }
        }
    }
}
