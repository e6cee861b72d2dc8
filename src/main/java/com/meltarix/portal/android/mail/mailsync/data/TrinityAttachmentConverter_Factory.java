/*
 * Creates TrinityAttachmentConverter objects through one shared factory object, since the
 * converter takes no dependencies.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import dagger.internal.Factory;

public final class TrinityAttachmentConverter_Factory implements Factory<TrinityAttachmentConverter> {
  private static final TrinityAttachmentConverter_Factory INSTANCE = new TrinityAttachmentConverter_Factory();

  @Override
  public TrinityAttachmentConverter get() {
    return new TrinityAttachmentConverter();
  }

  public static TrinityAttachmentConverter_Factory create() {
    // create always returns this same instance, yet get still builds a new converter on each call.
    return INSTANCE;
  }

  public static TrinityAttachmentConverter newInstance() {
    return new TrinityAttachmentConverter();
  }
}
