package com.velrolia.android.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrolia.android.sdk.cache.CachedFile;
import com.velrolia.android.sdk.cache.DriveCache;
import com.velrolia.android.sdk.cache.RamCache;
import com.velrolia.android.sdk.util.FileUtil;
import com.velrolia.android.sdk.util.Log;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * WebView that hosts the creative and provides the MRAID bridge. Once destroyed, loads and
 * injections are dropped instead of being passed to the destroyed WebView.
 */
public class WebAdView extends WebView implements AdViewContents
{
    private AditionView aditionView;
    private boolean isDestroyed;
    private boolean isMainWebView = true;
    private boolean hasInjectedPositions = false;

    @SuppressLint("SetJavaScriptEnabled")
    public WebAdView(Context context, final AditionView aditionView)
    {
        super(context);

        isDestroyed = false;

        this.aditionView = aditionView;

        // set client
        setWebViewClient(new Client());
        setWebChromeClient(new ChromeClient());

        // Remote debugging of web contents is enabled process-wide whenever logging is on, not
        // only for this view.
        if (Log.LOG_LEVEL != Log.LEVEL_OFF)
        {
            // enable remote debugging
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Third-party cookies are accepted for this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // setup webView style
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // setup webView transparency
        if (isHardwareAccelerated())
        {
            // nearly transparent background for hardware accelerated views
            setBackgroundColor(Color.parseColor("#01000000"));
        } else
        {
            setBackgroundColor(Color.TRANSPARENT);
        }

        // draw on software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // detect user touches
        setOnTouchListener(new OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                // register a user interaction
                aditionView.requiresUserInteraction = false;

                // log
                Log.d(String.format("[adView:%d] Touch: %d X%f Y%f", aditionView.getAditionViewID(), event.getAction(), event.getRawX(), event.getRawY()));

                // we are not consuming the event. pass it on to the system for processing.
                return false;
            }
        });

        setPadding(0, 0, 0, 0);

        // setup bridge
        this.addJavascriptInterface(this.aditionView.javaScriptBridge, "androidBridge");

        // enable JS
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Creates a WebView and records whether it is the main WebView of the AditionView.
     */
    public WebAdView(Context context, AditionView aditionView, boolean isMainWebView)
    {
        this(context, aditionView);
        this.isMainWebView = isMainWebView;
    }

    @Override
    public void destroy()
    {
        // The flag is set first so that loadUrl and injectJavascript stop before the WebView is
        // torn down. Clearing the client stops page callbacks into aditionView.
        isDestroyed = true;
        setWebViewClient(null);
        onPause();
        super.destroy();
    }

    @Override
    public void loadUrl(String url)
    {
        if (!isDestroyed)
        {
            try
            {
                super.loadUrl(url);
            } catch (Exception e)
            {
                Log.e(e);
            }
        } else
        {
            Log.d("AditionView.webView has been destroyed and loadUrl could not be performed.");
        }
    }

    public void injectJavascript(String js)
    {
        this.injectJavascript(js, true);
    }

    /**
     * The script is wrapped in an immediately invoked function and loaded as a javascript: URL.
     * When injectMRAIDCheck is true, the decoded mraidCheck.js asset is run before it, separated
     * by ";".
     */
    public void injectJavascript(String js, boolean injectMRAIDCheck)
    {
        // exit if view has been destroyed
        if (isDestroyed) return;

        try
        {
            Log.d(String.format("[adview:%d] injecting: %s", aditionView.getAditionViewID(), js));

            // construct javascript string
            String injection = js;

            if (injectMRAIDCheck)
                injection = FileUtil.getBase64Asset("mraidCheck.js") + ";" + js;

            // inject
            loadUrl(String.format(Locale.US, "javascript:(function(){%s})()", injection));
        } catch (Exception e)
        {
            Log.e(e);
        }
    }

    /**
     * Adds the listed supports to the MRAID object
     */
    public void injectSupports(String supports)
    {
        // The supports string is inserted verbatim without escaping, so callers must pass a valid
        // JavaScript list body.
        this.injectJavascript(String.format("window.AdSDK.core.fireChangeEvent({ supports: [%s] });", supports));
    }

    /**
     * Sets the placementType
     */
    public void injectPlacementType(String type)
    {
        this.injectJavascript(String.format("window.AdSDK.core.fireChangeEvent({ placementType: '%s' });", escapeJavaScriptString(type)));
    }

    /**
     * Injects the network status
     */
    public void injectNetworkStatus(String status)
    {
        this.injectJavascript("window.AdSDK.core.fireChangeEvent({ network: '" + escapeJavaScriptString(status) + "'});");
    }

    /**
     * Injects the ad state
     */
    public void injectState(String state)
    {
        this.injectJavascript(String.format("window.AdSDK.core.fireChangeEvent({ state: '%s' });", escapeJavaScriptString(state)));
    }

    /**
     * Injects the max size
     */
    public void injectMaxSize(Point size)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ maxSize: { width: %d, height: %d } });", size.x, size.y));
    }

    /**
     * Injects the screen size
     */
    public void injectScreenSize(Point size)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ screenSize: { width: %d, height: %d } });", size.x, size.y));
    }

    /**
     * Injects the default size and position
     */
    public void injectDefaultPosition(Point position, Point size)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ defaultPosition: { x: %d, y: %d, width: %d, height: %d }}); ", position.x, position.y, size.x, size.y));
    }

    /**
     * Injects the current size and position
     */
    public void injectCurrentPosition(Point position, Point size)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ currentPosition: { x: %d, y: %d, width: %d, height: %d }}); ", position.x, position.y, size.x, size.y));
    }

    /**
     * Injects the screen size and position
     */
    public void injectScreenPosition(Point position, Point size)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ screenPosition:  { x: %d, y: %d, width: %d, height: %d }}); ", position.x, position.y, size.x, size.y));
    }

    /**
     * Injects the viewable state
     */
    public void injectViewable(boolean viewable)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ viewable: %b });", viewable));
    }

    /**
     * Injects the AndroidView visibility
     */
    public void injectVisibility(int visibility)
    {
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ visibility: %d });", visibility));
    }

    /**
     * Injects the heading
     */
    public void injectHeading(float heading)
    {
        // %.15g prints the float in general notation with 15 significant digits.
        this.injectJavascript(String.format(Locale.US, "window.AdSDK.core.fireChangeEvent({ heading: %.15g });", heading));
    }

    /**
     * Intentionally left empty. Nothing is injected for this value.
     */
    public void injectAttachedToWindowCount(int attachedToWindowCount)
    {
    }

    /**
     * Fires shake event
     */
    public void fireShakeEvent()
    {
        this.injectJavascript("window.AdSDK.core.fireShakeEvent();");
    }

    /**
     * Triggers a signalReady call from mraid.
     */
    public void signalReady()
    {
        this.injectJavascript("window.mraid.signalReady();");
    }

    /**
     * Notifies the Bridge javascript that a call has been completed natively.
     */
    public void completedHostCommand()
    {
        this.injectJavascript("window.AdSDK.core.completedHostCommand();");
    }

    /**
     * Emits error events into the ad creative
     */
    public void injectErrorEvent(String message, String action)
    {
        injectJavascript(String.format("window.AdSDK.core.fireErrorEvent('%s','%s');", escapeJavaScriptString(message), escapeJavaScriptString(action)));
    }

    /**
     * Escapes a value for use inside a quoted JavaScript string literal.
     */
    private static String escapeJavaScriptString(String value)
    {
        if (value == null) return "null";

        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20)
                    {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else
                    {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public boolean isNoBanner()
    {
        // Throws if the page has no title yet, because getTitle() returns null in that case.
        return getTitle().equals("NOBANNER");
    }

    public View getView()
    {
        return this;
    }

    public WebView getWebView()
    {
        return this;
    }

    private class Client extends WebViewClient
    {
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
        {
            aditionView.contentsViewLoading();
        }

        public void onPageFinished(WebView paramWebView, String paramString)
        {
            try
            {
                aditionView.contentsViewReady(WebAdView.this);
            } catch (Exception e)
            {
                Log.e(e);
            }
        }

        /**
         * Essentially our ad request interceptor.<br />
         * <br />
         * At this point there are two classes of interceptors:<br />
         * <ul>
         * <li>MRAID: A local MRAID bridge is provided in addition to the remote live version.</li>
         * <li>AdServer: Our ad server calls are intercepted and cached creative assets will be delivered.</li>
         * </ul>
         *
         * @param view The WebView that is initiating the callback.
         * @param url  The URL to be loaded.
         * @return A WebResourceResponse containing the response information or null if the WebView should load the resource itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url)
        {
            // Only the last path segment is compared, so any host serving mraid.js or favicon.ico
            // is answered locally. A query string stays part of the segment and prevents a match.
            List<String> urlSplit = Arrays.asList(url.split("/"));
            String fileName = urlSplit.get(urlSplit.size() - 1);

            // whitelist mraid and favicon request for local interception
            List<String> localRequestInterception = Arrays.asList("mraid.js", "favicon.ico");
            if (localRequestInterception.contains(fileName))
            {
                Log.d(String.format("[adview:%d] %s request intercepted: \"%s\". delivering locally", aditionView.getAditionViewID(), fileName, url));
                String mraid = FileUtil.getBase64Asset(fileName);
                // Both files are answered with a JavaScript MIME type, built from the
                // platform-default encoding of the decoded asset.
                return new WebResourceResponse("application/x-javascript", "UTF-8", new ByteArrayInputStream(mraid.getBytes()));
            }

            // The RAM cache is checked before the drive cache, which is only consulted for banner
            // image URLs.
            if (RamCache.getInstance().containsFile(url))
            {
                CachedFile cachedFile = RamCache.getInstance().get(url);
                return new WebResourceResponse(cachedFile.getMimeType(), cachedFile.getEncoding(), new ByteArrayInputStream(cachedFile.getData()));
            }

            // matches() must match the whole URL, so this pattern only applies to URLs that begin
            // with "i.". Full URLs that include a scheme fail it.
            if (url.contains("imagesrv.velrolia.com/banners") || url.matches("i\\..*/banners/.*"))
            {
                CachedFile cachedFile = DriveCache.getInstance().find(url);
                if (cachedFile != null)
                {
                    return new WebResourceResponse(cachedFile.getMimeType(), cachedFile.getEncoding(), new ByteArrayInputStream(cachedFile.getData()));
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
        {
            // all of the logic in our intercept request method is located in shouldInterceptRequest method with the same parameter types
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
        {
            Log.d("AdSDK", "shouldLoadUrl:" + paramString);

            if (!paramString.startsWith("ormma://"))
            {
                aditionView.javaScriptBridge.open(paramString);
            }

            return true;
        }
    }

    private class ChromeClient extends WebChromeClient
    {
        @SuppressWarnings("deprecation")
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID)
        {
            Log.d("AdSDKConsoleLog", message + ": Line " + lineNumber + " in " + sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage)
        {
            Log.d("AdSDKConsoleLog", consoleMessage.message() + ": Line " + consoleMessage.lineNumber() + " in " + consoleMessage.sourceId());
            // Returning true marks the message as handled, so it is not also logged by the default
            // handler.
            return true;
        }

    }
}
