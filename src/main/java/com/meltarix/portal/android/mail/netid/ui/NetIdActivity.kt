/*
 * Hosts the sign-in flow screen. It injects its dependencies, builds NetIdViewModel through the
 * injected factory and hands it the launch URI. It then renders the NetId composable from the view
 * model's state. User actions come back as NetIdSideEffect values through execute, which finishes
 * the activity, opens a custom tab or forwards to the view model. Back presses and the URLs
 * emitted by openUrl are also routed through the view model. Injection must happen before the view
 * model is created, and the view model must exist before the back callback can fire.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand
import com.meltarix.portal.android.mail.netid.ui.theming.NetIdTopAppBar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NetIdActivity : ComponentActivity() {
    /**
     * Set by the inject call in onCreate; reading it earlier throws because it is lateinit.
     */
    @Inject
    internal lateinit var netIdViewModelFactory: NetIdViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: NetIdViewModel

    /**
     * Enabled from the start, so every system back press goes to the view model instead of
     * finishing the activity directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Safe to read viewModel here only because the callback is registered after viewModel
            // is assigned in onCreate.
            viewModel.handleOnBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call, which reads the injected factory.
        NetIdModule.netIdInjectionComponent.inject(this)
        Timber.d("Activity started with uri: ${intent.data}")
        // Only logs. Each NetIdQueryParameters entry's value is used as a query key, and keys the
        // URI lacks yield null and are skipped. A null intent.data logs nothing.
        for (parameterName in NetIdQueryParameters.values()) {
            val parameterValue = intent.data?.getQueryParameter(parameterName.value)
            if (parameterValue != null) {
                Timber.d("Received query parameter $parameterName: $parameterValue")
            }
        }
        // The provider returns the same instance across configuration changes, so init below also
        // runs again on recreation with the same intent data.
        viewModel = ViewModelProvider(this, netIdViewModelFactory)[NetIdViewModel::class.java]
        viewModel.init(intent.data)
        // Passing this as the lifecycle owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setContent {
            // Recomposes the content each time the view model publishes a new state.
            val netIdState by viewModel.netIdState.collectAsState()
            // Handed on uncollected; ObserveErrorState collects it inside the composition.
            val errorState = viewModel.errorState
            LooksTheme {
                NetId(
                    state = netIdState,
                    errorState = errorState,
                    getUserAgent = viewModel::getUserAgent,
                    execute = ::execute,
                )
            }
        }
        // Opens each emitted URL externally and closes this screen; an unhandled URL is reported as an error
        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection is cancelled when the activity is destroyed.
            viewModel.openUrl.collect {
                try {
                    ContextCompat.startActivity(
                        this@NetIdActivity,
                        Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                        null
                    )
                    // Reached only if startActivity did not throw, so the screen closes only after
                    // a handler was found.
                    finish()
                } catch (exception: ActivityNotFoundException) {
                    // No app handles the URI; the activity stays open and the error goes to the
                    // view model. Other exception types are not caught.
                    viewModel.onError(NetIdError.NETID_ERROR_INVALID_REDIRECT_URI)
                }
            }
        }
    }

    /**
     * Turns UI actions into activity or view-model calls. CloseActivity is matched as a single
     * value, and the other cases are matched by type with their fields passed on unchanged.
     */
    private fun execute(sideEffect: NetIdSideEffect) {
        when (sideEffect) {
            CloseActivity -> finish()
            is OpenCustomTab -> customTabsLauncher.launch(sideEffect.url, this)
            is HandleError -> viewModel.onError(sideEffect.error)
            is Redirect -> viewModel.openRedirectUri(
                netIdFlowSucceeded = sideEffect.netIdFlowSucceeded,
                netIdError = sideEffect.error,
                redirectUri = sideEffect.redirectUri,
            )
            is HandleAccountSelected -> viewModel.onAccountSelected(sideEffect.account)
        }
    }
}

/**
 * Stateless screen. It shows the account picker, the loading screen or a spinner depending on
 * state, and it sends every user action out through execute.
 */
@Suppress("LongMethod")
@Composable
internal fun NetId(
    state: NetIdState?,
    errorState: SharedFlow<NetIdError>,
    getUserAgent: (String) -> String,
    execute: (NetIdSideEffect) -> Unit,
) {
    // Remembered across recompositions, so its snackbarHostState stays the same key and error
    // collection is not restarted.
    val scaffoldState = rememberScaffoldState()
    ObserveErrorState(
        scaffoldState = scaffoldState,
        errorState = errorState,
        execute = execute,
    )
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (state is NetIdState.LoadingScreenState) {
                // The top bar appears only for the loading state; the account picker and the null
                // state have none.
                NetIdTopAppBar(
                    title = netIdTopAppBarTitle(state),
                    actions = netIdTopAppBarActions(execute),
                )
            }
        },
        snackbarHost = {
            SnackbarHost(scaffoldState.snackbarHostState) {
                TwoLineSnackbar(data = it)
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (state) {
                is NetIdState.AccountPickerScreen -> {
                    AccountPickerScreen(
                        state = state,
                        onAccountSelected = netIdAccountPickerSelected(execute),
                        onBack = netIdAccountPickerDismissed(execute),
                    )
                }
                is NetIdState.LoadingScreenState -> {
                    LoadingScreen(
                        state = state,
                        getUserAgent = getUserAgent,
                        execute = execute
                    )
                }
                // No state published yet: a centered progress spinner fills the area.
                null -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

// Collects the errors of [errorState] for as long as the snackbar host stays the same.
@Composable
private fun ObserveErrorState(
    scaffoldState: ScaffoldState,
    errorState: SharedFlow<NetIdError>,
    execute: (NetIdSideEffect) -> Unit,
) {
    // Read during composition because the LaunchedEffect block cannot read composition locals.
    val localContext = LocalContext.current
    LaunchedEffect(scaffoldState.snackbarHostState) {
        // Suspends until the effect is cancelled; the collector receives this effect's scope so it
        // can launch work per error.
        errorState.collect(
            netIdErrorCollector(
                scope = this,
                scaffoldState = scaffoldState,
                context = localContext,
                execute = execute,
            )
        )
    }
}

/**
 * Preview of the account picker for the given brand, with no accounts, an empty third argument, an
 * error flow that never emits, and actions that are ignored.
 */
@LightDarkPreview
@Composable
private fun NetIdPreview(brand: NetIdBrand) {
    LooksTheme(looksBrandFromNetIdBrand(brand)) {
        NetId(
            state = NetIdState.AccountPickerScreen(brand, LoginType.HARD_LOGIN, "", listOf()),
            errorState = MutableSharedFlow(),
            getUserAgent = {
                "PortalContacts/7.0.0-SNAPSHOT (mobile; ios; 17.4.1; (iPhone15,4); iphonEloopListCell)"
            },
            execute = {},
        )
    }
}
