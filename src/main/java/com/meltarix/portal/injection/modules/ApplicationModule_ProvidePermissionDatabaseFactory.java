package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the providePermissionDatabase binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePermissionDatabaseFactory implements Factory<PermissionsDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePermissionDatabaseFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsDatabase get() {
    return providePermissionDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDatabaseFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePermissionDatabaseFactory(module, contextProvider);
  }

  public static PermissionsDatabase providePermissionDatabase(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePermissionDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
