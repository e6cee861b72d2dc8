package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.injection.ComponentProvider;

/**
 * Holds the component of the mail module's host API, made once the mail module is created.
 */
public final class MailHostApiComponentProvider {

    private static MailHostApiComponent mailHostApiComponent;

    private MailHostApiComponentProvider() {
    }

    public static void initMailModuleComponent(HostApi hostApi) {
        mailHostApiComponent = ComponentProvider.getApplicationComponent()
                .plusMailModuleComponent(new MailHostApiModule(hostApi));
    }

    /**
     * @throws IllegalStateException before the mail module made the component.
     */
    public static MailHostApiComponent getMailHostApiComponent() {
        if (mailHostApiComponent == null) {
            throw new IllegalStateException("The mail module has not been created yet");
        }
        return mailHostApiComponent;
    }
}
