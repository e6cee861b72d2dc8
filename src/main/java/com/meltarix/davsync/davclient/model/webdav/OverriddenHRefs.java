/*
 * Decorates a Response so that it reports a single fixed URI in place of the original href. Both
 * href() and hrefs() answer from the stored URI. Status, per-property status and property values
 * are forwarded unchanged to the wrapped response.
 */
package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A {@link Response} decorator which replaces the HREF of the original response with the given one.
 */
public final class OverriddenHRefs implements Response {
    private final Response originalResponse;
    private final URI uri;

    public OverriddenHRefs(Response originalResponse, URI uri) {
        this.originalResponse = originalResponse;
        this.uri = uri;
    }

    @Override
    public URI href() throws IllegalStateException {
        return uri;
    }

    @Override
    public List<URI> hrefs() throws IllegalStateException {
        // The list always holds exactly one element, the override, however many hrefs the original
        // carried, and it cannot be modified.
        return Collections.singletonList(uri);
    }

    @Override
    public HttpStatus status() {
        return originalResponse.status();
    }

    @Override
    public <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException {
        return originalResponse.propertyStatus(propertyType);
    }

    @Override
    public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException {
        return originalResponse.propertyValue(propertyType);
    }
}
