package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the deleteDraftDialogPreferences binding of ComposeDaggerModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeDaggerModule_DeleteDraftDialogPreferencesFactory implements Factory<DeleteDraftDialogPreferences> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeleteDraftDialogPreferences get() {
    return deleteDraftDialogPreferences(module);
  }

  public static ComposeDaggerModule_DeleteDraftDialogPreferencesFactory create(ComposeDaggerModule module) {
    return new ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(module);
  }

  public static DeleteDraftDialogPreferences deleteDraftDialogPreferences(ComposeDaggerModule instance) {
    return Preconditions.checkNotNull(instance.deleteDraftDialogPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
