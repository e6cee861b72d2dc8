/*
 * Supplies a new AttachmentHelper on each get() through a no-argument constructor. create() hands
 * back one shared factory because the factory holds no state.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.Factory;

public final class AttachmentHelper_Factory implements Factory<AttachmentHelper> {
  private static final AttachmentHelper_Factory INSTANCE = new AttachmentHelper_Factory();

  @Override
  public AttachmentHelper get() {
    return newInstance();
  }

  public static AttachmentHelper_Factory create() {
    return INSTANCE;
  }

  public static AttachmentHelper newInstance() {
    return new AttachmentHelper();
  }
}
