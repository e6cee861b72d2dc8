/*
 * Shows the terms and conditions page in a WebView inside an activity. onCreate injects the
 * day/night handler first. It then configures the WebView before loading a URL picked by the
 * current locale: zoom gestures without on-screen buttons, an app-specific user agent, content
 * access off, and day/night from the configuration. The home button closes the screen, and
 * onDestroy tears the WebView down.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltarix.portal.helper.LocalesHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.webview.UserAgentCreator;

import de.web.mobile.android.mail.R;

import java.util.Locale;

import javax.inject.Inject;

public class TermsAndConditionsActivity extends BaseActivity {

    private WebView termsWebview;
    private UserAgentCreator userAgentCreator;

    @Inject
    WebviewDayNightHandler webviewDayNightHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the day/night handler is used further down, otherwise
        // webviewDayNightHandler is still null there.
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.terms_and_conditions_activity);
        userAgentCreator = new UserAgentCreator(getApplicationContext());
        termsWebview = findViewById(R.id.terms_and_conditions_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        termsWebview.setWebViewClient(new WebViewClient());
        termsWebview.getSettings().setBuiltInZoomControls(true);
        termsWebview.getSettings().setDisplayZoomControls(false);
        // The app-specific agent is built from the WebView's default string, so the default has to
        // be read before it is replaced.
        String defaultUserAgent = termsWebview.getSettings().getUserAgentString();
        String  newAgent = userAgentCreator.getAppSpecificUserAgent(defaultUserAgent);
        termsWebview.getSettings().setUserAgentString(newAgent);
        termsWebview.getSettings().setAllowContentAccess(false);
        // Settings are applied before loadUrl so the first page already renders with them.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(getResources(), termsWebview.getSettings());
        termsWebview.loadUrl(getTermsAndConditionsUrl());
    }

    private String getTermsAndConditionsUrl() {
        // Language and country of the resource configuration's locale are both handed to
        // LocalesHelper, which decides between the two URL resources.
        Locale currentLocale = getResources().getConfiguration().locale;
        boolean isGermanLocale = LocalesHelper.isGermanLocale(currentLocale.getLanguage(), currentLocale.getCountry());
        return isGermanLocale ? getString(R.string.terms_and_conditions_url) : getString(R.string.terms_and_conditions_url_localized);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and true is returned for every item, so all items count
        // as handled; only home finishes the activity.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // termsWebview is assigned in onCreate, so it is set here whenever onCreate completed;
        // destroy releases the WebView after the activity's own teardown.
        termsWebview.destroy();
    }

    @Override
    public String getScreenName() {
        return "terms_and_conditions";
    }
}
