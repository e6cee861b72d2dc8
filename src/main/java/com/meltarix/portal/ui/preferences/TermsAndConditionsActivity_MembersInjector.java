package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected members of TermsAndConditionsActivity; the static setters let the application component inject
 * them without building this injector.
 */
public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  public TermsAndConditionsActivity_MembersInjector(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  public static MembersInjector<TermsAndConditionsActivity> create(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new TermsAndConditionsActivity_MembersInjector(webviewDayNightHandlerProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsActivity instance) {
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  public static void injectWebviewDayNightHandler(TermsAndConditionsActivity instance, WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
