// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the log lines of
// interstitials (this SDK's own class name).
package com.criteo.publisher.i0;

import com.criteo.publisher.CriteoInterstitial;
import com.criteo.publisher.logging.LogMessage;

public final class b {

    private b() {
    }

    /** The interstitial failed to receive an ad. */
    public static LogMessage a(CriteoInterstitial interstitial) {
        return new LogMessage("Interstitial(" + interstitial + ") failed to load");
    }

    /** The interstitial received an ad. */
    public static LogMessage b(CriteoInterstitial interstitial) {
        return new LogMessage("Interstitial(" + interstitial + ") is loaded");
    }
}
