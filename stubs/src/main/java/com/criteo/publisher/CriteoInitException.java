// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the SDK could not be initialised.
package com.criteo.publisher;

public class CriteoInitException extends Exception {

    public CriteoInitException(String message) {
        super(message);
    }
}
