/*
 * Builds AttachmentEntityConverter objects for Dagger. On each get(), it pulls an AttachmentHelper
 * and a ThumbnailGenerator from the stored providers and hands them to newInstance, which calls
 * the converter's two-argument constructor.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentEntityConverter_Factory implements Factory<AttachmentEntityConverter> {
  /**
   * Queried on every get(). Whether the helper it returns is shared or new depends on how the
   * helper is bound, not on this class.
   */
  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  public AttachmentEntityConverter_Factory(Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
  }

  @Override
  public AttachmentEntityConverter get() {
    // Both providers are asked again on every call, so this factory caches nothing. The helper is
    // resolved before the thumbnail generator because Java evaluates arguments left to right.
    return newInstance(attachmentHelperProvider.get(), thumbnailGeneratorProvider.get());
  }

  public static AttachmentEntityConverter_Factory create(
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    return new AttachmentEntityConverter_Factory(attachmentHelperProvider, thumbnailGeneratorProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a converter directly, without going
   * through providers.
   */
  public static AttachmentEntityConverter newInstance(AttachmentHelper attachmentHelper,
      ThumbnailGenerator thumbnailGenerator) {
    return new AttachmentEntityConverter(attachmentHelper, thumbnailGenerator);
  }
}
