/*
 * Records wall-clock millisecond timestamps for five phases of an ad view: execution, WebView
 * setup, request, template substitution and ad loading. Every field starts at -1, meaning not yet
 * recorded. The package-private start and finish methods write a field only while it is still -1,
 * so the first call wins and later calls are ignored. Getters return either the raw timestamp or a
 * duration that falls back to -1 unless both ends are set. The overall duration runs from the
 * start of execution to the end of ad loading. prettyPrint writes all of these values to the debug
 * log in a single block.
 */
package com.velrolia.android.sdk;

import com.velrolia.android.sdk.util.Log;

import java.util.Locale;

public class Timings
{
    /**
     * -1 is the "not recorded" marker tested by every setter and duration getter.
     */
    private long executeStarted;
    private long executeFinished;
    private long webViewInitStarted;
    private long webViewInitFinished;
    private long requestStarted;
    private long requestFinished;
    private long templateSubstitutionStarted;
    private long templateSubstitutionFinished;
    private long adLoadStarted;
    private long adLoadFinished;

    public Timings()
    {
        executeStarted = -1;
        executeFinished = -1;
        webViewInitStarted = -1;
        webViewInitFinished = -1;
        requestStarted = -1;
        requestFinished = -1;
        templateSubstitutionStarted = -1;
        templateSubstitutionFinished = -1;
        adLoadStarted = -1;
        adLoadFinished = -1;
    }

    private static long now()
    {
        // This is wall-clock time, so a change to the device clock between a start and its finish
        // shifts the computed duration.
        return System.currentTimeMillis();
    }

    //package access allows AditionView and its delegates to set property values
    void startExecute()
    {
        // If startExecute runs at 1000 and again at 1500, 1000 is kept.
        if (executeStarted == -1)
        {
            this.executeStarted = now();
        }
    }

    void finishExecute()
    {
        if (executeFinished == -1)
        {
            this.executeFinished = now();
        }
    }

    void startWebViewInit()
    {
        if (webViewInitStarted == -1)
        {
            this.webViewInitStarted = now();
        }
    }

    void finishWebViewInit()
    {
        if (webViewInitFinished == -1)
        {
            this.webViewInitFinished = now();
        }
    }

    void startRequest()
    {
        if (requestStarted == -1)
        {
            this.requestStarted = now();
        }
    }

    void finishRequest()
    {
        if (requestFinished == -1)
        {
            this.requestFinished = now();
        }
    }

    void startTemplateSubstitution()
    {
        if (templateSubstitutionStarted == -1)
        {
            this.templateSubstitutionStarted = now();
        }
    }

    void finishTemplateSubstitution()
    {
        if (templateSubstitutionFinished == -1)
        {
            this.templateSubstitutionFinished = now();
        }
    }

    void startAdLoad()
    {
        if (adLoadStarted == -1)
        {
            this.adLoadStarted = now();
        }
    }

    /**
     * The ad view's native-ad code may reach this several times, for example from both error
     * paths, but only the first stamp is kept.
     */
    void finishAdLoad()
    {
        if (adLoadFinished == -1)
        {
            this.adLoadFinished = now();
        }
    }

    public void prettyPrint()
    {
        // Here the durations are plain subtractions without the -1 checks. An unfinished phase
        // that started at 1000 prints Finished -1 and Duration -1001. Locale.US keeps the digits
        // ASCII.
        String s = String.format(
                Locale.US,
                "Timings for AditionView:\n" +
                        "========================\n" +
                        "Execution:\n" +
                        " Started: %d\n" +
                        " Finished: %d\n" +
                        " Duration: %dms\n" +
                        "----------\n" +
                        "WebView Initialization:\n" +
                        " Started: %d\n" +
                        " Finished: %d\n" +
                        " Duration: %dms\n" +
                        "----------\n" +
                        "Request:\n" +
                        " Started: %d\n" +
                        " Finished: %d\n" +
                        " Duration: %dms\n" +
                        "-----------\n" +
                        "Template Substitution:\n" +
                        " Started: %d\n" +
                        " Finished: %d\n" +
                        " Duration: %dms\n" +
                        "-----------\n" +
                        "Ad Loading:\n" +
                        " Started: %d\n" +
                        " Finished: %d\n" +
                        " Duration: %dms\n" +
                        "-----------\n" +
                        "Roundtrip:\n" +
                        " Duration: %dms",
                executeStarted, executeFinished, executeFinished - executeStarted,
                webViewInitStarted, webViewInitFinished, webViewInitFinished - webViewInitStarted,
                requestStarted, requestFinished, requestFinished - requestStarted,
                templateSubstitutionStarted, templateSubstitutionFinished, templateSubstitutionFinished - templateSubstitutionStarted,
                adLoadStarted, adLoadFinished, adLoadFinished - adLoadStarted,
                getCompleteAdLoadingDuration()
        );

        // Logged as a single multi-line debug message.
        Log.d(s);
    }

    /*
     *  Getters and calculated values
     */

    public long getExecuteStarted()
    {
        return executeStarted;
    }

    public long getExecuteFinished()
    {
        return executeFinished;
    }

    public long getExecuteDuration()
    {
        // For example, a start of 1000 and a finish of 1250 give 250. If either end is still -1,
        // the result is -1.
        if (executeStarted != -1 && executeFinished != -1)
        {
            return executeFinished - executeStarted;
        }

        return -1;
    }

    public long getWebViewInitStarted()
    {
        return webViewInitStarted;
    }

    public long getWebViewInitFinished()
    {
        return webViewInitFinished;
    }

    public long getWebViewInitDuration()
    {
        if (webViewInitStarted != -1 && webViewInitFinished != -1)
        {
            return webViewInitFinished - webViewInitStarted;
        }

        return -1;
    }

    public long getRequestStarted()
    {
        return requestStarted;
    }

    public long getRequestFinished()
    {
        return requestFinished;
    }

    public long getRequestDuration()
    {
        if (requestStarted != -1 && requestFinished != -1)
        {
            return requestFinished - requestStarted;
        }

        return -1;
    }

    public long getTemplateSubstitutionStarted()
    {
        return templateSubstitutionStarted;
    }

    public long getTemplateSubstitutionFinished()
    {
        return templateSubstitutionFinished;
    }

    public long getCachingDuration()
    {
        // Despite the getter's name, this duration is measured from the template substitution
        // stamps.
        if (templateSubstitutionStarted != -1 && templateSubstitutionFinished != -1)
        {
            return templateSubstitutionFinished - templateSubstitutionStarted;
        }

        return -1;
    }

    public long getAdLoadStarted()
    {
        return adLoadStarted;
    }

    public long getAdLoadFinished()
    {
        return adLoadFinished;
    }

    public long getAdLoadingDuration()
    {
        if (adLoadStarted != -1 && adLoadFinished != -1)
        {
            return adLoadFinished - adLoadStarted;
        }

        return -1;
    }

    public long getCompleteAdLoadingDuration()
    {
        // This needs only the execute start and the ad-load finish, so it includes every phase in
        // between and any gaps. For example, an execute start of 1000 and an ad-load finish of
        // 3400 give 2400, even if adLoadStarted is still -1.
        if (executeStarted != -1 && adLoadFinished != -1)
        {
            return adLoadFinished - executeStarted;
        }

        return -1;
    }
}
