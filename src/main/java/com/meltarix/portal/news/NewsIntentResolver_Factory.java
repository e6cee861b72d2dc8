/*
 * create() hands out one shared factory, while get() and newInstance() build a new
 * NewsIntentResolver on every call.
 */
package com.meltarix.portal.news;

import dagger.internal.Factory;

public final class NewsIntentResolver_Factory implements Factory<NewsIntentResolver> {
  private static final NewsIntentResolver_Factory INSTANCE = new NewsIntentResolver_Factory();

  @Override
  public NewsIntentResolver get() {
    return newInstance();
  }

  public static NewsIntentResolver_Factory create() {
    return INSTANCE;
  }

  public static NewsIntentResolver newInstance() {
    return new NewsIntentResolver();
  }
}
