// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the reasons an ad did not come.
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_NETWORK_ERROR,
    ERROR_CODE_NO_FILL
}
