/*
 * Produces ThumbnailGenerator objects from a Context and a ContentResolver. It fetches both from
 * providers on every get() and passes them to newInstance, which calls the two-argument
 * constructor.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailGenerator_Factory implements Factory<ThumbnailGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ThumbnailGenerator_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ThumbnailGenerator get() {
    // The Context is resolved before the ContentResolver, and each call builds a new generator
    // rather than reusing an earlier one.
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static ThumbnailGenerator_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ThumbnailGenerator_Factory(contextProvider, contentResolverProvider);
  }

  /**
   * Lets callers that already hold both objects construct a generator directly.
   */
  public static ThumbnailGenerator newInstance(Context context, ContentResolver contentResolver) {
    return new ThumbnailGenerator(context, contentResolver);
  }
}
