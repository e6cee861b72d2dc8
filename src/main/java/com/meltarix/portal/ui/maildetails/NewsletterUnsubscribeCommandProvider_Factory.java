package com.meltarix.portal.ui.maildetails;


import dagger.internal.Factory;

/**
 * NewsletterUnsubscribeCommandProvider takes no dependencies; each get() builds a new one.
 */
public final class NewsletterUnsubscribeCommandProvider_Factory implements Factory<NewsletterUnsubscribeCommandProvider> {
  private static final NewsletterUnsubscribeCommandProvider_Factory INSTANCE = new NewsletterUnsubscribeCommandProvider_Factory();

  @Override
  public NewsletterUnsubscribeCommandProvider get() {
    return newInstance();
  }

  public static NewsletterUnsubscribeCommandProvider_Factory create() {
    return INSTANCE;
  }

  public static NewsletterUnsubscribeCommandProvider newInstance() {
    return new NewsletterUnsubscribeCommandProvider();
  }
}
