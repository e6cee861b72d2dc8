package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the provideIdentityRepo binding of ComposeDaggerModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeDaggerModule_ProvideIdentityRepoFactory implements Factory<IdentityRepo> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_ProvideIdentityRepoFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  @Override
  public IdentityRepo get() {
    return provideIdentityRepo(module);
  }

  public static ComposeDaggerModule_ProvideIdentityRepoFactory create(ComposeDaggerModule module) {
    return new ComposeDaggerModule_ProvideIdentityRepoFactory(module);
  }

  public static IdentityRepo provideIdentityRepo(ComposeDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideIdentityRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
