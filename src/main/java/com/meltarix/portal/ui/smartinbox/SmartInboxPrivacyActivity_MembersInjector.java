/*
 * Supplies a WebviewDayNightHandler to an existing SmartInboxPrivacyActivity by assigning its
 * field. The provider is stored at construction and asked once per injectMembers call. The static
 * setter can also be used on its own with a handler already in hand.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxPrivacyActivity_MembersInjector
        implements MembersInjector<SmartInboxPrivacyActivity> {
    private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    public SmartInboxPrivacyActivity_MembersInjector(
            Provider<WebviewDayNightHandler> aWebviewDayNightHandlerProvider) {

        webviewDayNightHandlerProvider = aWebviewDayNightHandlerProvider;
    }

    public static MembersInjector<SmartInboxPrivacyActivity> create(
            Provider<WebviewDayNightHandler> aWebviewDayNightHandlerProvider) {

        return new SmartInboxPrivacyActivity_MembersInjector(aWebviewDayNightHandlerProvider);
    }

    /**
     * A new call asks the provider again and replaces the field with the value it returns this
     * time.
     */
    @Override
    public void injectMembers(SmartInboxPrivacyActivity instance) {
        injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    }

    public static void injectWebviewDayNightHandler(SmartInboxPrivacyActivity instance,
            WebviewDayNightHandler webviewDayNightHandler) {

        instance.webviewDayNightHandler = webviewDayNightHandler;
    }
}
