package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideTrustedDialogRepo binding of MailTrustedDialogModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailTrustedDialogModule_ProvideTrustedDialogRepoFactory implements Factory<TrustedDialogRepo> {
  private final MailTrustedDialogModule module;

  public MailTrustedDialogModule_ProvideTrustedDialogRepoFactory(MailTrustedDialogModule module) {
    this.module = module;
  }

  @Override
  public TrustedDialogRepo get() {
    return provideTrustedDialogRepo(module);
  }

  public static MailTrustedDialogModule_ProvideTrustedDialogRepoFactory create(MailTrustedDialogModule module) {
    return new MailTrustedDialogModule_ProvideTrustedDialogRepoFactory(module);
  }

  public static TrustedDialogRepo provideTrustedDialogRepo(MailTrustedDialogModule instance) {
    return Preconditions.checkNotNull(instance.provideTrustedDialogRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
