package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.databinding.ActivityLoginBinding
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject

/**
 * The password login screen: hosts the LoginFragment and hands it the address the browser returns
 * to after an authorization code grant.
 */
class LoginActivity : AppCompatActivity() {

    @Inject
    lateinit var loginActivityViewModelFactory: LoginActivityViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var forceAppUpdateHelper: ForceAppUpdateHelper

    private lateinit var viewModel: LoginActivityViewModel

    internal val source: Source
        get() = Source.values()[intent.getIntExtra(EXTRA_SOURCE_ORDINAL, 0)]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        viewModel = ViewModelProvider(this, loginActivityViewModelFactory)[LoginActivityViewModel::class.java]
        if (!viewModel.isScreenshotEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.containerFrameLayout.id, LoginFragment(), LoginFragment.TAG)
                .commit()
        }
        if (viewModel.isForceUpdateRequired) {
            forceAppUpdateHelper.checkForceUpdateAvailability(this)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The authorization code grant comes back here (the redirect screen starts this one with the
        // address as data).
        intent.data?.let { data ->
            (supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as? LoginFragment)
                ?.onLoginRedirect(data.toString())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ForceAppUpdateHelper.APP_UPDATE_REQUEST_CODE) {
            forceAppUpdateHelper.handleAppUpdateResult(resultCode, this)
        }
    }

    companion object {
        private const val EXTRA_SOURCE_ORDINAL = "source"

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        @JvmStatic
        fun getIntent(context: Context, source: Source): Intent =
            getIntent(context).putExtra(EXTRA_SOURCE_ORDINAL, source.ordinal)
    }
}
