/*
 * Shows the netID login step: a branded loading page with title, subtitle, looping animation and
 * powered-by logo, plus a web view that loads the shared login URL. LoadingScreen uses the login
 * type, the proceed flag and a remembered rendered flag to decide whether the web view is shown
 * full size or kept at zero size and transparent behind the loading page. The web view's clients
 * turn redirects, errors and new-window requests into NetIdSideEffect values passed to execute.
 * They also report when the page becomes visible, which sets the rendered flag.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.netid.ui.theming.dummyEmailForBrand
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand
import com.meltarix.portal.android.mail.netid.R
import timber.log.Timber

/**
 * Used both as the horizontal padding of the loading page and as the vertical gap after the title
 * and below the powered-by logo.
 */
private val PADDING = 18.dp
/**
 * Text color of both the soft and the hard login subtitle.
 */
private val NET_ID_GREEN = Color(0xFF76B82A)

@Composable
fun LoadingScreen(state: NetIdState.LoadingScreenState, getUserAgent: (String) -> String, execute: (NetIdSideEffect) -> Unit) {
    // Without a shared login URL the screen composes nothing, not even the loading page.
    state.sharedLoginUrl?.let { sharedLoginUrl ->
        val webPageRendered = remember { mutableStateOf(false) }

        val isHardLogin = state.loginType == LoginType.HARD_LOGIN
        // The web view stays invisible until a hard login page has been rendered
        val webViewModifier = if (isHardLogin && webPageRendered.isWebPageRendered()) {
            Modifier.fillMaxSize()
        } else {
            // Soft login keeps the web view at zero size and fully transparent, so the page still
            // loads and can redirect while the user sees only the loading page.
            Modifier
                .size(0.dp)
                .alpha(0f)
        }

        // The web view is composed only while the state allows proceeding. When the flag turns
        // false, it leaves the composition.
        if (state.shouldProceedToNext) {
            NetIdWebview(
                modifier = webViewModifier,
                sharedLoginUrl = sharedLoginUrl,
                redirectUriBase = state.redirectUriBase,
                getUserAgent = getUserAgent,
                onPageRendered = { webPageRendered.setWebPageRendered(rendered = true) },
                execute = execute
            )
        }

        // This is the exact complement of the full-size case above, so the loading page covers
        // every moment the web view is hidden. Examples are a hard login whose page has not
        // rendered yet, or any soft login.
        if (!isHardLogin || !webPageRendered.isWebPageRendered() || !state.shouldProceedToNext) {
            LoadingContent(state)
        }
    }
}

@Suppress("NestedBlockDepth")
@Composable
private fun NetIdWebview(
    modifier: Modifier = Modifier,
    sharedLoginUrl: String,
    redirectUriBase: String,
    getUserAgent: (String) -> String,
    onPageRendered: () -> Unit,
    execute: (NetIdSideEffect) -> Unit
) {
    // Holds the URL the web view loads and the web view's loading state.
    val webViewState = rememberWebViewState(url = sharedLoginUrl)
    val context = LocalContext.current
    // True in Android Studio previews, where the web view settings are left untouched.
    val inPreview = LocalInspectionMode.current

    // Remembered without keys, so one client instance, built with the callbacks of the first
    // composition, serves the web view for as long as it stays composed.
    val webViewClient = remember {
        NetIdWebviewClient(
            redirectUri = redirectUriBase,
            onRedirectRequested = { uri ->
                try {
                    execute(Redirect(netIdFlowSucceeded = true, error = null, redirectUri = uri))
                } catch (e: Exception) {
                    Timber.e("Can't redirect to the partner app due to ${e.message}.")
                    execute(HandleError(error = NetIdError.NETID_ERROR_UNKNOWN))
                }
            },
            onError = { error -> execute(HandleError(error = error)) },
            onPageVisible = onPageRendered
        )
    }

    // Requests to open a URL in a Chrome tab become an OpenCustomTab side effect instead of
    // loading in this web view.
    val webChromeClient = remember {
        NetIdWebChromeClient(
            openInChromeTab = { url ->
                execute(OpenCustomTab(url))
            }
        )
    }

    // Rebuilt only when the preview flag or the user-agent function changes.
    val onCreated = remember(inPreview, getUserAgent) {
        { webView: WebView ->
            if (!inPreview) {
                with(webView) {
                    // JavaScript is on and multiple windows are allowed, so a page that asks for a
                    // new window reaches the chrome client.
                    settings.javaScriptEnabled = true
                    settings.setSupportMultipleWindows(true)
                    // The web view's default user agent is passed through getUserAgent, and its
                    // result replaces the default.
                    settings.userAgentString = getUserAgent(settings.userAgentString)
                }
            }
        }
    }

    WebView(
        state = webViewState,
        modifier = modifier,
        onCreated = onCreated,
        client = webViewClient,
        chromeClient = webChromeClient
    )
}

@Composable
private fun LoadingContent(state: NetIdState.LoadingScreenState) {
    // SpaceBetween pins the branded block to the top and the powered-by block to the bottom.
    // Vertical scrolling keeps both reachable when the height is too small for them.
    Column(
        modifier = Modifier
            .padding(horizontal = PADDING)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProvideLocalContentColor(
            contentColor = looksContentColorFor(LooksTheme.colors.background)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                val configuration = LocalConfiguration.current
                // Landscape leaves less height, so the top gap shrinks from 100 dp to 16 dp.
                val topSpace = if (
                    configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) 16.dp else 100.dp
                Spacer(modifier = Modifier.height(topSpace))
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_netid),
                    contentDescription = null,
                    modifier = Modifier.width(90.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = state.title,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    style = LooksTheme.typography.h6,
                )
                Spacer(modifier = Modifier.height(PADDING))

                // Login types other than soft and hard show no subtitle.
                when (state.loginType) {
                    LoginType.SOFT_LOGIN -> SoftLoginSubtitle(subtitle = state.subTitle, accountName = state.accountName)
                    LoginType.HARD_LOGIN -> HardLoginSubtitle(subtitle = state.subTitle)
                    else -> Unit
                }

                Spacer(modifier = Modifier.height(24.dp))
                NetIdLoadingAnimation()
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.powered_by), style = LooksTheme.typography.body3)
                Spacer(modifier = Modifier.height(8.dp))
                // The logo comes from the state as a drawable resource id, so each brand can
                // supply its own.
                Image(
                    painter = painterResource(id = state.poweredByLogo.id),
                    contentDescription = null,
                    modifier = Modifier.width(48.dp)
                )
                Spacer(modifier = Modifier.height(PADDING))
            }
        }
    }
}

/**
 * Small reader and writer for the rendered flag, used by LoadingScreen and its page-visible
 * callback.
 */
private fun MutableState<Boolean>.isWebPageRendered() = value

private fun MutableState<Boolean>.setWebPageRendered(rendered: Boolean) {
    value = rendered
}

@Composable
fun NetIdLoadingAnimation() {
    // Loads the animation from a raw resource and plays it at normal speed, looping without end in
    // a 75 dp box.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.netid_loading_animation))
    LooksLottieAnimation(
        composition = composition,
        modifier = Modifier.size(75.dp),
        speed = 1f,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
private fun SoftLoginSubtitle(subtitle: String, accountName: String) {
    val subTitleMessage = subtitle.replace("%s", accountName)
    // indexOf finds the first occurrence, so if the account name also appears earlier in the text,
    // that earlier copy is the one made bold.
    val start = subTitleMessage.indexOf(accountName)
    // The range end is exclusive. In the example, start is 16 and the name length is 6, so
    // characters 16 to 21 are bold.
    val buildAnnotatedString = AnnotatedString(
        text = subTitleMessage,
        listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, accountName.length + start))
    )

    Text(
        text = buildAnnotatedString,
        color = NET_ID_GREEN,
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.subtitle2
    )
}

@Composable
private fun HardLoginSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        color = NET_ID_GREEN,
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.subtitle2
    )
}

@LightDarkPreview
@Composable
fun LoadingScreenPreview(brand: NetIdBrand) {
    com.meltarix.portal.android.looksui.LooksTheme(brand = looksBrandFromNetIdBrand(brand)) {
        LoadingContent(
            state = NetIdState.LoadingScreenState(
                brand = brand,
                loginType = LoginType.SOFT_LOGIN,
                accountName = dummyEmailForBrand(brand),
                title = "Privatsphäre-Einstellungen werden sicher gespeichert",
                subTitlePlaceholder = "Sichere Verbindung zu netID wird mit deinem Account <VAR> hergestellt.",
                sharedLoginUrl = "https://www.dummy-shared-url.de/",
                redirectUriBase = "RedirectUri is mandatory"
            )
        )
    }
}
