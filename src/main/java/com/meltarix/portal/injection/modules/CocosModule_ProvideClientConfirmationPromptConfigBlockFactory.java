/*
 * Supplies the client confirmation prompt config block to the Dagger graph. Each time get() runs,
 * it obtains a ClientConfirmationPromptConfigBlock from the stored Provider, hands it to
 * CocosModule.provideClientConfirmationPromptConfigBlock, and returns the result as
 * ConfigBlock<ConfigDocument>. Within this class, the static helper is the only caller of the
 * module method, so get() and direct callers pass through the same null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideClientConfirmationPromptConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Held unresolved: the block is created or looked up only when get() runs, not when this factory
  // is built.
  private final Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

  public CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(CocosModule module,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider) {
    this.module = module;
    this.clientConfirmationPromptConfigBlockProvider = clientConfirmationPromptConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideClientConfirmationPromptConfigBlock(module, clientConfirmationPromptConfigBlockProvider.get());
  }

  // Equivalent to calling the constructor; it adds no validation of either argument.
  public static CocosModule_ProvideClientConfirmationPromptConfigBlockFactory create(
      CocosModule module,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider) {
    return new CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(module, clientConfirmationPromptConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideClientConfirmationPromptConfigBlock(
      CocosModule instance,
      ClientConfirmationPromptConfigBlock clientConfirmationPromptConfigBlock) {
    return Preconditions.checkNotNull(instance.provideClientConfirmationPromptConfigBlock(clientConfirmationPromptConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
