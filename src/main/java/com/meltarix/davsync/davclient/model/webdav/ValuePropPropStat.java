/*
 * Decorates a PropStat so that property lookups go to a ValueProp container instead of the wrapped
 * PropStat, while status() still comes from the wrapped one. This lets a status and a set of
 * property values held by separate objects be reported as one PropStat.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A {@link PropStat} decorator which uses the properties of a {@link ValueProp} container.
 *
 */
public final class ValuePropPropStat implements PropStat {

    private final ValueProp properties;
    private final PropStat decorated;

    public ValuePropPropStat(ValueProp properties, PropStat decorated) {
        this.properties = properties;
        this.decorated = decorated;
    }

    @Override
    public HttpStatus status() {
        return decorated.status();
    }

    @Override
    public <T> boolean hasProperty(PropertyType<T> propertyType) {
        return properties.hasProperty(propertyType);
    }

    @Override
    public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException {
        // Whatever the ValueProp does for a property it lacks, including any
        // IllegalArgumentException, passes straight through.
        return properties.propertyValue(propertyType);
    }
}
