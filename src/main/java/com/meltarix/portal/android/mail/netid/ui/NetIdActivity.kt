package com.meltarix.portal.android.mail.netid.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

internal class NetIdActivity : ComponentActivity() {
    @Inject
    internal lateinit var netIdViewModelFactory: NetIdViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: NetIdViewModel

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.handleOnBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model factory is read below; lateinit fields would
        // otherwise throw.
        NetIdModule.netIdInjectionComponent.inject(this)
        Timber.d("Activity started with uri: ${intent.data}")
        // Logs only the known query parameters that are present; absent ones yield null and are
        // skipped.
        for (parameterName in NetIdQueryParameters.values()) {
            val parameterValue = intent.data?.getQueryParameter(parameterName.value)
            if (parameterValue != null) {
                Timber.d("Received query parameter $parameterName: $parameterValue")
            }
        }
        // The provider keeps the same view model across configuration changes, so init may see it
        // again on recreation.
        viewModel = ViewModelProvider(this, netIdViewModelFactory)[NetIdViewModel::class.java]
        viewModel.init(intent.data)
        // Registered with this activity as owner, so back presses go to the view model only while
        // the activity is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setContent {
            // Recomposes whenever the state flow emits; errorState is read directly rather than
            // collected.
            val netIdState by viewModel.netIdState.collectAsState()
            val errorState = viewModel.errorState
            LooksTheme {
                NetId(
                    state = netIdState,
                    error = errorState,
                    userAgent = viewModel::getUserAgent,
                    sideEffect = ::execute,
                )
            }
        }
        // Opens each emitted URL externally and closes this screen; an unhandled URL is reported as an error
        lifecycleScope.launch {
            viewModel.openUrl.collect {
                try {
                    ContextCompat.startActivity(
                        this@NetIdActivity,
                        Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                        null
                    )
                    // Only reached when an activity accepted the URL; on failure the screen stays
                    // open to show the error.
                    finish()
                } catch (exception: ActivityNotFoundException) {
                    viewModel.onError(NetIdError.NETID_ERROR_INVALID_REDIRECT_URI)
                }
            }
        }
    }

    /**
     * Translates UI side effects into activity actions; the when is exhaustive over the handled
     * subclasses.
     */
    private fun execute(sideEffect: NetIdSideEffect) {
        when (sideEffect) {
            CloseActivity -> finish()
            is OpenCustomTab -> customTabsLauncher.launch(sideEffect.url, this)
            is HandleError -> viewModel.onError(sideEffect.error)
            is Redirect -> viewModel.openRedirectUri(
                netIdFlowSucceeded = sideEffect.netIdFlowSucceeded,
                error = sideEffect.error,
                redirectUri = sideEffect.redirectUri,
            )
            is HandleAccountSelected -> viewModel.onAccountSelected(sideEffect.account)
        }
    }
}
