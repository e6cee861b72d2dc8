package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NotificationConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideNotificationDelayConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideNotificationDelayConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public CocosModule_ProvideNotificationDelayConfigBlockFactory(CocosModule module, Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    this.module = module;
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNotificationDelayConfigBlock(module, notificationConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNotificationDelayConfigBlockFactory create(CocosModule module, Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new CocosModule_ProvideNotificationDelayConfigBlockFactory(module, notificationConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(CocosModule instance, NotificationConfigBlock notificationConfigBlock) {
    return Preconditions.checkNotNull(instance.provideNotificationDelayConfigBlock(notificationConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
