// A stand-in for the Criteo Publisher SDK (not served on Maven Central): a logger of one class
// (this SDK's own class name).
package com.criteo.publisher.logging;

import android.util.Log;

public class g {

    private final String tag;

    public g(String tag) {
        this.tag = tag;
    }

    public void a(LogMessage logMessage) {
        Log.d(tag, logMessage.getMessage());
    }
}
