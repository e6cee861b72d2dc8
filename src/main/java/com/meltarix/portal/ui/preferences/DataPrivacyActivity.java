/*
 * Shows one privacy page in a WebView, with the page title and URL passed in as string resource
 * IDs on the Intent built by newIntent. onCreate injects the launcher and the day/night handler
 * from the application component and configures the WebView. It then loads the URL, or logs an
 * error and finishes if no usable URL ID was given. Links the page asks to open in a new window go
 * to customTabsLauncher instead of a second WebView, and the WebView is destroyed in onDestroy.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.webview.UserAgentCreator;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class DataPrivacyActivity extends BaseActivity {

    /**
     * Both Intent extras carry Android resource IDs (ints), not text.
     */
    private static final String PRIVACY_URL_RESOURCE = "privacy_url_resource";
    private static final String PRIVACY_TITLE_RESOURCE = "privacy_title_resource";

    /**
     * Created in onCreate from the application context and used only there, to build the WebView's
     * user agent.
     */
    private UserAgentCreator userAgentCreator;

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Inject
    WebviewDayNightHandler webviewDayNightHandler;

    private WebView privacyWebview;

    /**
     * title and url are string resource IDs that are resolved with getString only when the
     * activity starts. An invalid ID therefore throws Resources.NotFoundException in onCreate
     * rather than here.
     */
    public static Intent newIntent(Context context, int title, int url) {
        Intent intent = new Intent(context, DataPrivacyActivity.class);
        intent.putExtra(PRIVACY_TITLE_RESOURCE, title);
        intent.putExtra(PRIVACY_URL_RESOURCE, url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the WebView setup below, which uses webviewDayNightHandler
        // directly and customTabsLauncher through the chrome client.
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.privacy_activity);

        userAgentCreator = new UserAgentCreator(getApplicationContext());

        setupToolbar();
        // A missing title extra falls back to R.string.privacy_pref_title.
        setTitle(getString(getIntent().getIntExtra(PRIVACY_TITLE_RESOURCE, R.string.privacy_pref_title)));
        privacyWebview = findViewById(R.id.privacy_webview);
        // A plain WebViewClient keeps in-page link navigation inside this WebView instead of
        // handing it to another app.
        privacyWebview.setWebViewClient(new WebViewClient());
        privacyWebview.setWebChromeClient(new WebChromeClient() {
            // Called for new-window requests, which can occur because multiple windows are enabled
            // below. A user gesture on a recognised target (any hit type other than UNKNOWN_TYPE)
            // opens the hit URL in a custom tab and returns true, so no second WebView is created.
            // With an empty URL it still returns true and nothing opens. Requests without a
            // gesture, or with an unknown target, return false, which refuses the window.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                if (view != null) {
                    final WebView.HitTestResult hTResult = view.getHitTestResult();

                    if (isUserGesture && hTResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                        final String url = hTResult.getExtra();
                        if (!TextUtils.isEmpty(url)) {
                            openChromeCustomTabs(url);
                        }
                        return true;
                    }

                }
                return false;
            }
        });
        // Pinch zoom is enabled, while the on-screen zoom buttons stay hidden.
        privacyWebview.getSettings().setBuiltInZoomControls(true);
        privacyWebview.getSettings().setDisplayZoomControls(false);
        // The app-specific user agent is derived from the WebView's default string, which is read
        // here before being replaced.
        privacyWebview.getSettings().setUserAgentString(userAgentCreator.getAppSpecificUserAgent(privacyWebview.getSettings().getUserAgentString()));
        privacyWebview.getSettings().setSupportMultipleWindows(true);
        privacyWebview.getSettings().setAllowContentAccess(false);
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(getResources(), privacyWebview.getSettings());

        // -1 marks an absent ID, so a missing extra and an explicit -1 both lead to finish().
        if (getIntent().hasExtra(PRIVACY_URL_RESOURCE) && getIntent().getIntExtra(PRIVACY_URL_RESOURCE, -1) != -1) {
            privacyWebview.loadUrl(getString(getIntent().getIntExtra(PRIVACY_URL_RESOURCE, -1)));
        } else {
            Timber.e("No privacy url resource provided to the activity, closing");
            // finish() does not end onCreate early; the method returns normally with an empty
            // WebView, and privacyWebview is already assigned for onDestroy.
            finish();
        }
    }

    private void openChromeCustomTabs(String extra) {
        customTabsLauncher.launch(extra, this);
    }

    /**
     * Always returns true, so every menu item counts as handled here; only the home/up item closes
     * the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity is gone. It is called after super.onDestroy(), and
        // privacyWebview is non-null even when onCreate finished early.
        privacyWebview.destroy();
    }

    @Override
    public String getScreenName() {
        // Fixed screen name returned by the inherited getScreenName override.
        return "privacy";
    }
}
