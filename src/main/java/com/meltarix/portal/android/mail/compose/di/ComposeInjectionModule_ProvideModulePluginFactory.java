/*
 * Supplies ComposeModule.ComposeModulePlugin, the nested plugin type that AttachmentHandler
 * receives, by calling provideModulePlugin on the stored module for every get().
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideModulePluginFactory implements Factory<ComposeModule.ComposeModulePlugin> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideModulePluginFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ComposeModule.ComposeModulePlugin get() {
    return provideModulePlugin(module);
  }

  public static ComposeInjectionModule_ProvideModulePluginFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideModulePluginFactory(module);
  }

  public static ComposeModule.ComposeModulePlugin provideModulePlugin(ComposeInjectionModule instance) {
    // checkNotNull rejects a null plugin from the module with a NullPointerException carrying this
    // message, so this path never yields a null plugin for AttachmentHandler's constructor.
    return Preconditions.checkNotNull(instance.provideModulePlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
