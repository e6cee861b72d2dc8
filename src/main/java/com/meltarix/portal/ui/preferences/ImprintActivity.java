/*
 * Shows the imprint page in a WebView. onCreate injects the activity's dependencies, inflates the
 * layout, sets up the toolbar and the WebView, then loads a URL chosen by the device locale: the
 * German imprint resource for a German locale and the localized one for any other locale. The Up
 * button closes the activity, and onDestroy destroys the WebView.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltarix.portal.helper.LocalesHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.webview.UserAgentCreator;

import de.web.mobile.android.mail.R;

import java.util.Locale;

public class ImprintActivity extends BaseActivity {

    protected WebView imprintWebView;

    private UserAgentCreator userAgentCreator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.impressum_activity);
        userAgentCreator = new UserAgentCreator(getApplicationContext());
        setupToolbar();
        imprintWebView = findViewById(R.id.impressum_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        imprintWebView.setWebViewClient(new WebViewClient());
        imprintWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        imprintWebView.getSettings().setDisplayZoomControls(false);
        // The app-specific user agent is derived from the WebView's default string, so the default
        // comes from the WebView and is passed to UserAgentCreator.
        imprintWebView.getSettings()
                .setUserAgentString(userAgentCreator.getAppSpecificUserAgent(imprintWebView.getSettings()
                        .getUserAgentString()));
        imprintWebView.getSettings().setAllowContentAccess(false);
        imprintWebView.loadUrl(getImprintUrl());
    }

    @Override
    public String getScreenName() {
        return "impressum";
    }

    private String getImprintUrl() {
        Locale locale = getResources().getConfiguration().locale;

        // Only the language and country of the configuration's locale decide which URL resource is
        // used.
        boolean isGermanLocale = LocalesHelper.isGermanLocale(locale.getLanguage(), locale.getCountry());
        return isGermanLocale ? getString(R.string.impressum_url) : getString(R.string.impressum_url_localized);
    }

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
        // Destroys the WebView after super to release it. The field is set in onCreate, so it is
        // non-null here once onCreate has completed.
        imprintWebView.destroy();
    }
}
