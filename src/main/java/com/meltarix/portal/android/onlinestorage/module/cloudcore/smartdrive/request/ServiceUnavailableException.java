/*
 * Extends IOException, so any handler catching IOException also catches it; both constructors
 * simply pass through.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

import java.io.IOException;

/**
 * Exception thrown when the service is unavailable.
 */
public class ServiceUnavailableException extends IOException {
    public ServiceUnavailableException() {
    }

    public ServiceUnavailableException(final String detailMessage) {
        super(detailMessage);
    }
}
