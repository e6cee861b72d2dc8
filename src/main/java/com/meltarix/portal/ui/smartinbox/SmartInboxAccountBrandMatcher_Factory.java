/*
 * Builds SmartInboxAccountBrandMatcher objects that take no dependencies. Since the factory holds
 * no state, create always returns the one shared INSTANCE, while each get() still constructs a new
 * matcher.
 */
package com.meltarix.portal.ui.smartinbox;

import dagger.internal.Factory;

public final class SmartInboxAccountBrandMatcher_Factory
        implements Factory<SmartInboxAccountBrandMatcher> {
    private static final SmartInboxAccountBrandMatcher_Factory INSTANCE = new SmartInboxAccountBrandMatcher_Factory();

    public SmartInboxAccountBrandMatcher_Factory() {

    }

    @Override
    public SmartInboxAccountBrandMatcher get() {
        return newInstance();
    }

    public static SmartInboxAccountBrandMatcher_Factory create() {
        return INSTANCE;
    }

    public static SmartInboxAccountBrandMatcher newInstance() {
        return new SmartInboxAccountBrandMatcher();
    }
}
