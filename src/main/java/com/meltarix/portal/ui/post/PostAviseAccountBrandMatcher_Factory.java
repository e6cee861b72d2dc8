/*
 * Dagger factory that builds a new PostAviseAccountBrandMatcher from the Application supplied by
 * its provider each time get is called.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAviseAccountBrandMatcher_Factory implements Factory<PostAviseAccountBrandMatcher> {
  private final Provider<Application> applicationProvider;

  public PostAviseAccountBrandMatcher_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostAviseAccountBrandMatcher get() {
    return newInstance(applicationProvider.get());
  }

  public static PostAviseAccountBrandMatcher_Factory create(
      Provider<Application> applicationProvider) {
    // create only wraps the provider; the Application is not resolved until get runs.
    return new PostAviseAccountBrandMatcher_Factory(applicationProvider);
  }

  public static PostAviseAccountBrandMatcher newInstance(Application application) {
    return new PostAviseAccountBrandMatcher(application);
  }
}
