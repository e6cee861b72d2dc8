package com.meltarix.portal.ui.maildetails;


import dagger.internal.Factory;

/**
 * WebViewHitResultUrlSanitizer takes no dependencies; each get() builds a new one.
 */
public final class WebViewHitResultUrlSanitizer_Factory implements Factory<WebViewHitResultUrlSanitizer> {
  private static final WebViewHitResultUrlSanitizer_Factory INSTANCE = new WebViewHitResultUrlSanitizer_Factory();

  @Override
  public WebViewHitResultUrlSanitizer get() {
    return newInstance();
  }

  public static WebViewHitResultUrlSanitizer_Factory create() {
    return INSTANCE;
  }

  public static WebViewHitResultUrlSanitizer newInstance() {
    return new WebViewHitResultUrlSanitizer();
  }
}
