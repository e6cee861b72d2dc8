/*
 * Hosts the Compose web login screen and turns the view model's results into navigation. onCreate
 * injects dependencies, then builds the view model from string resources, the device locale and
 * injected modules. It then installs the back handler and the UI, starts the config download and
 * observes whether a forced update is needed; onResume rechecks that update. The collectors call
 * back into startSettingsActivity and launchLoginActivityByType. The optional source set by
 * getIntent travels as an enum ordinal to whichever login activity is started.
 */
package com.meltarix.portal.android.mail.login.weblogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.LoginType
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginState
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class WebLoginMainActivity : AppCompatActivity() {

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var forceAppUpdateHelper: ForceAppUpdateHelper

    internal lateinit var viewModel: WebLoginViewModel

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. A successful sign-up continues straight into login through the view model, while a
     * cancel is only logged.
     */
    internal val signUpActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onLoginClicked()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                Timber.e("Registration cancelled")
            }
        }

    /**
     * Enabled from the start: back closes the activity only while the MAIN screen shows, and is
     * consumed without effect on every other screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when ((viewModel.uiState.value as WebLoginState).screen) {
                Screen.MAIN -> finish()
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because setUpWebLoginViewModel passes the injected
        // loginModuleAdapter to the factory.
        LoginModule.getLoginInjectionComponent().inject(this@WebLoginMainActivity)

        // The view model is assigned before the back callback, which reads it, and before the UI
        // is set.
        setUpWebLoginViewModel()

        onBackPressedDispatcher.addCallback(this@WebLoginMainActivity, onBackPressedCallback)

        setupComposeUI()

        viewModel.isForceUpdateRequired
            .observe(this, Observer { isForceUpdateRequired ->
                if (isForceUpdateRequired) {
                    // Only a true emission triggers the check; false values are ignored.
                    forceAppUpdateHelper.checkForceUpdateAvailability(this)
                }
            })

        viewModel.downloadCocosConfigs()
    }

    override fun onResume() {
        super.onResume()

        // Re-check the forced app update every time the screen comes back to the foreground
        viewModel.checkCocosForceAppUpdate()
    }

    private fun setupComposeUI() {
        setContent {
            LooksTheme {
                WebLoginContent(this)
            }
        }
    }

    private fun setUpWebLoginViewModel() {
        // Both URLs come from string resources, so they follow the app's resource configuration.
        val registerUrl = getString(R.string.loginRegisterUrl)
        val forgottenPasswordUrl = getString(R.string.loginForgottenPasswordUrl)
        val locale = getLocale()

        val authenticationConfig =
            AuthenticationConfig(registerUrl, forgottenPasswordUrl, locale)

        // ViewModelProvider keeps the same instance across configuration changes, so this factory
        // only runs when no view model exists yet.
        val viewModelFactory =
            WebLoginViewModelFactory(
                this,
                authenticationConfig,
                AccountModule.getAccountInjectionComponent().provideAccountManager(),
                loginModuleAdapter
            )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(WebLoginViewModel::class.java)
    }

    private fun getLocale(): Locale {
        val locales: LocaleListCompat = ConfigurationCompat.getLocales(resources.configuration)
        // Index 0 is the most preferred locale in the current configuration; the non-null
        // assertion throws if the list is empty.
        return locales[0]!!
    }

    internal fun startSettingsActivity(context: Context) {
        val intent = Intent()
        // Android 10 (API 29) and later opens the internet connectivity panel, while older
        // versions fall back to the full Wi-Fi settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setAction(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        } else {
            intent.setAction(Settings.ACTION_WIFI_SETTINGS)
        }
        // Started from the passed context, which need not be this activity.
        context.startActivity(intent)
    }

    internal fun launchLoginActivityByType(loginType: LoginType?) {
        // Rebuilds the source from its stored ordinal. When the activity was opened through
        // getIntent(context) with no extra, the default 0 selects the first Source constant.
        val source: Source =
            Source.values()[intent.getIntExtra(EXTRA_SOURCE_ORDINAL, 0)]
        // Only PASSWORD_GRANT goes to the password screen; every other type, null included, goes
        // to the code grant flow.
        if (loginType === LoginType.PASSWORD_GRANT) {
            startActivity(LoginActivity.getIntent(this, source))
        } else {
            startActivity(CodeGrantActivity.getNewLoginIntent(this, source))
        }
    }

    companion object {
        private const val EXTRA_SOURCE_ORDINAL = "source"

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, WebLoginMainActivity::class.java)
        }

        @JvmStatic
        fun getIntent(context: Context, source: Source): Intent {
            val intent = Intent(context, WebLoginMainActivity::class.java)
            // Stored as an ordinal, so the value read back in launchLoginActivityByType depends on
            // Source keeping its constant order.
            intent.putExtra(EXTRA_SOURCE_ORDINAL, source.ordinal)
            return intent
        }
    }
}
