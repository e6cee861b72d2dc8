package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the providePermissionPlayOutConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvidePermissionPlayOutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  public CocosModule_ProvidePermissionPlayOutConfigBlockFactory(CocosModule module, Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider) {
    this.module = module;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return providePermissionPlayOutConfigBlock(module, permissionPlayOutConfigBlockProvider.get());
  }

  public static CocosModule_ProvidePermissionPlayOutConfigBlockFactory create(CocosModule module, Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider) {
    return new CocosModule_ProvidePermissionPlayOutConfigBlockFactory(module, permissionPlayOutConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(CocosModule instance, PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    return Preconditions.checkNotNull(instance.providePermissionPlayOutConfigBlock(permissionPlayOutConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
