/*
 * Builds LocalAttachmentHandler objects from five providers: an Android Context, a
 * ContentResolver, a SurreptitiousIntentShareDetector, a ThumbnailGenerator and an
 * AttachmentHelper. The constructor and create() only store these providers. get() resolves all
 * five, in that order, on every call and hands them to newInstance, the only place the handler's
 * constructor runs.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAttachmentHandler_Factory implements Factory<LocalAttachmentHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider;

  /**
   * ThumbnailGenerator's own factory also draws a Context and a ContentResolver. The generator
   * shares those objects with this handler only when those bindings return the same instance each
   * time.
   */
  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public LocalAttachmentHandler_Factory(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.surreptitiousIntentShareDetectorProvider = surreptitiousIntentShareDetectorProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public LocalAttachmentHandler get() {
    // Each call resolves every provider again and builds a new handler, so repeated calls produce
    // distinct handlers unless the caller's binding is scoped.
    return newInstance(contextProvider.get(), contentResolverProvider.get(), surreptitiousIntentShareDetectorProvider.get(), thumbnailGeneratorProvider.get(), attachmentHelperProvider.get());
  }

  /**
   * Wires providers only. Resolving them is deferred until get().
   */
  public static LocalAttachmentHandler_Factory create(Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new LocalAttachmentHandler_Factory(contextProvider, contentResolverProvider, surreptitiousIntentShareDetectorProvider, thumbnailGeneratorProvider, attachmentHelperProvider);
  }

  /**
   * Direct construction path shared by get(). Its parameter order mirrors the handler's
   * constructor, and callers holding all five objects can use it without providers.
   */
  public static LocalAttachmentHandler newInstance(Context context, ContentResolver contentResolver,
      SurreptitiousIntentShareDetector surreptitiousIntentShareDetector,
      ThumbnailGenerator thumbnailGenerator, AttachmentHelper attachmentHelper) {
    return new LocalAttachmentHandler(context, contentResolver, surreptitiousIntentShareDetector, thumbnailGenerator, attachmentHelper);
  }
}
