/*
 * Returns a fresh AttachmentIntentHelper from every get() call. Construction needs no inputs, so
 * create() always returns the same stateless factory held in INSTANCE.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.Factory;

public final class AttachmentIntentHelper_Factory implements Factory<AttachmentIntentHelper> {
  private static final AttachmentIntentHelper_Factory INSTANCE = new AttachmentIntentHelper_Factory();

  @Override
  public AttachmentIntentHelper get() {
    return newInstance();
  }

  public static AttachmentIntentHelper_Factory create() {
    return INSTANCE;
  }

  public static AttachmentIntentHelper newInstance() {
    return new AttachmentIntentHelper();
  }
}
