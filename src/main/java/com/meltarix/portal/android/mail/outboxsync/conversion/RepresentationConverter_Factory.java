/*
 * Supplies RepresentationConverter instances to the injection graph: create() always returns one
 * shared factory, while get() and newInstance() build a new converter on every call, with no
 * dependencies.
 */
package com.meltarix.portal.android.mail.outboxsync.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepresentationConverter_Factory implements Factory<RepresentationConverter> {
    private static final RepresentationConverter_Factory INSTANCE = new RepresentationConverter_Factory();

    @Override
    public RepresentationConverter get() {
        return newInstance();
    }

    public static RepresentationConverter_Factory create() {
        return INSTANCE;
    }

    public static RepresentationConverter newInstance() {
        return new RepresentationConverter();
    }
}
