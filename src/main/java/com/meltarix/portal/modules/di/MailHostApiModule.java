/*
 * Holds a HostApi supplied by the caller and offers it as a binding scoped to MailHostApiScope, so
 * the graph reuses that one object.
 */
package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.Module;
import dagger.Provides;

@Module
public class MailHostApiModule {
    private final HostApi hostApi;

    public MailHostApiModule(HostApi hostApi) {
        this.hostApi = hostApi;
    }

    @Provides
    @MailHostApiScope
    HostApi provideHostApi() {
        return hostApi;
    }
}
