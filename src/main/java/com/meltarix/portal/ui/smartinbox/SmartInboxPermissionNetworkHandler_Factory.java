/*
 * Builds SmartInboxPermissionNetworkHandler objects from a single MailCommunicatorProvider. Each
 * get() asks the stored provider for a value and passes it to newInstance. Because nothing is
 * cached, every get() builds a new handler.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxPermissionNetworkHandler_Factory
        implements Factory<SmartInboxPermissionNetworkHandler> {
    private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    public SmartInboxPermissionNetworkHandler_Factory(
            Provider<MailCommunicatorProvider> aMailCommunicatorProvider) {

        mailCommunicatorProvider = aMailCommunicatorProvider;
    }

    /**
     * The provider is asked afresh on every get(), so whatever it returns at that moment goes into
     * the new handler.
     */
    @Override
    public SmartInboxPermissionNetworkHandler get() {
        return newInstance(mailCommunicatorProvider.get());
    }

    public static SmartInboxPermissionNetworkHandler_Factory create(
            Provider<MailCommunicatorProvider> aMailCommunicatorProvider) {

        return new SmartInboxPermissionNetworkHandler_Factory(aMailCommunicatorProvider);
    }

    public static SmartInboxPermissionNetworkHandler newInstance(
            MailCommunicatorProvider aMailCommunicatorProvider) {

        return new SmartInboxPermissionNetworkHandler(aMailCommunicatorProvider);
    }
}
