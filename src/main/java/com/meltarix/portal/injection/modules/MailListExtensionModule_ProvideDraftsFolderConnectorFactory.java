/*
 * Builds the drafts folder's MailListConnector by pulling four collaborators from their providers
 * and handing them, with the module, to provideDraftsFolderConnector. The instance path is create
 * or the constructor, then get; the static method is the same step for callers that already hold
 * the four objects. Nothing is cached, so every get asks each provider again and calls the module
 * again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610")
public final class MailListExtensionModule_ProvideDraftsFolderConnectorFactory
    implements Factory<MailListConnector> {
  private final MailListExtensionModule module;

  private final Provider<DraftsGetter> draftsGetterProvider;

  private final Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

  private final Provider<DraftFolderObserver> draftFolderObserverProvider;

  private final Provider<DraftListItemClickExecutor> draftItemClickExecutorProvider;

  public MailListExtensionModule_ProvideDraftsFolderConnectorFactory(
      MailListExtensionModule module,
      Provider<DraftsGetter> draftsGetterProvider,
      Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider,
      Provider<DraftFolderObserver> draftFolderObserverProvider,
      Provider<DraftListItemClickExecutor> draftItemClickExecutorProvider) {
    this.module = module;
    this.draftsGetterProvider = draftsGetterProvider;
    this.draftsDeletionActionHandlerProvider = draftsDeletionActionHandlerProvider;
    this.draftFolderObserverProvider = draftFolderObserverProvider;
    this.draftItemClickExecutorProvider = draftItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // Java evaluates arguments left to right, so the providers are queried in field order: getter,
    // deletion handler, observer, then click executor; if one throws, the later ones are not
    // called and no connector is built.
    return provideDraftsFolderConnector(
        module,
        draftsGetterProvider.get(),
        draftsDeletionActionHandlerProvider.get(),
        draftFolderObserverProvider.get(),
        draftItemClickExecutorProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are only stored here, and none of them is called
   * until get runs.
   */
  public static MailListExtensionModule_ProvideDraftsFolderConnectorFactory create(
      MailListExtensionModule module,
      Provider<DraftsGetter> draftsGetterProvider,
      Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider,
      Provider<DraftFolderObserver> draftFolderObserverProvider,
      Provider<DraftListItemClickExecutor> draftItemClickExecutorProvider) {
    return new MailListExtensionModule_ProvideDraftsFolderConnectorFactory(
        module,
        draftsGetterProvider,
        draftsDeletionActionHandlerProvider,
        draftFolderObserverProvider,
        draftItemClickExecutorProvider);
  }

  public static MailListConnector provideDraftsFolderConnector(
      MailListExtensionModule instance,
      DraftsGetter draftsGetter,
      DraftsDeletionActionHandler draftsDeletionActionHandler,
      DraftFolderObserver draftFolderObserver,
      DraftListItemClickExecutor draftItemClickExecutor) {
    // The four parts keep the same order as the module method's parameters; a null connector from
    // the module raises NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideDraftsFolderConnector(
            draftsGetter,
            draftsDeletionActionHandler,
            draftFolderObserver,
            draftItemClickExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
