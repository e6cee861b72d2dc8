// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the states of an ad
// (this SDK's own class name).
package com.criteo.publisher;

public enum p {
    VALID,
    INVALID,
    INVALID_CREATIVE,
    OPEN,
    CLOSE,
    CLICK
}
