/*
 * Dagger factory for the compose AttachmentHelper. create() always returns the same shared
 * factory, and both get() and newInstance() build a new AttachmentHelper with no arguments on
 * every call.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper;

import dagger.internal.Factory;

public final class AttachmentHelper_Factory implements Factory<AttachmentHelper> {
  private static final AttachmentHelper_Factory INSTANCE = new AttachmentHelper_Factory();

  @Override
  public AttachmentHelper get() {
    return new AttachmentHelper();
  }

  public static AttachmentHelper_Factory create() {
    return INSTANCE;
  }

  public static AttachmentHelper newInstance() {
    return new AttachmentHelper();
  }
}
