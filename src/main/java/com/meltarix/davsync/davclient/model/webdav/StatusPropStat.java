/*
 * Decorates a PropStat with a replacement status: status() returns the HttpStatus given here,
 * while property presence and values are still looked up in the wrapped PropStat.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

public final class StatusPropStat implements PropStat {

    private final HttpStatus status;
    private final PropStat decorated;

    public StatusPropStat(HttpStatus status, PropStat decorated) {
        this.status = status;
        this.decorated = decorated;
    }

    @Override
    public HttpStatus status() {
        return status;
    }

    @Override
    public <T> boolean hasProperty(PropertyType<T> propertyType) {
        return decorated.hasProperty(propertyType);
    }

    @Override
    public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException {
        return decorated.propertyValue(propertyType);
    }
}
