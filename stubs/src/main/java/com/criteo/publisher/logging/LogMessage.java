// A stand-in for the Criteo Publisher SDK (not served on Maven Central): one log line.
package com.criteo.publisher.logging;

public class LogMessage {

    private final String message;

    public LogMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
