package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the providePermissionDao binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePermissionDaoFactory implements Factory<PermissionDao> {
  private final ApplicationModule module;

  private final Provider<PermissionsDatabase> permissionsDatabaseProvider;

  public ApplicationModule_ProvidePermissionDaoFactory(ApplicationModule module, Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    this.module = module;
    this.permissionsDatabaseProvider = permissionsDatabaseProvider;
  }

  @Override
  public PermissionDao get() {
    return providePermissionDao(module, permissionsDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDaoFactory create(ApplicationModule module, Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    return new ApplicationModule_ProvidePermissionDaoFactory(module, permissionsDatabaseProvider);
  }

  public static PermissionDao providePermissionDao(ApplicationModule instance, PermissionsDatabase permissionsDatabase) {
    return Preconditions.checkNotNull(instance.providePermissionDao(permissionsDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
