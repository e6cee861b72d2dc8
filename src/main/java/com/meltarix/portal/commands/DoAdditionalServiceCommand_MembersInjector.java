/*
 * Fills the @Inject fields of DoAdditionalServiceCommand from ten Providers, one per field. The
 * constructor and the create factory only store the providers. Each injectMembers call pulls one
 * value from every provider and hands it to a static setter that writes the matching field
 * directly. The command's constructor requests injection, so all ten fields are set before it goes
 * on to use them.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoAdditionalServiceCommand_MembersInjector implements MembersInjector<DoAdditionalServiceCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public DoAdditionalServiceCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.smartInboxPermissionNetworkHandlerProvider = smartInboxPermissionNetworkHandlerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.pgpRemoteStatusUpdaterProvider = pgpRemoteStatusUpdaterProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
  }

  /**
   * Static factory that takes the same ten providers in the same order and passes them straight to
   * the constructor; swapping two arguments of the same type would wire the wrong dependency.
   */
  public static MembersInjector<DoAdditionalServiceCommand> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    return new DoAdditionalServiceCommand_MembersInjector(contextProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, smartInboxPermissionNetworkHandlerProvider, smartInboxPermissionStoreProvider, mailQuotaRepoProvider, pgpRemoteStatusUpdaterProvider, identityRepoProvider, accountCapabilitiesProvider, oneInboxRampUpManagerProvider);
  }

  /**
   * Whether each get() returns a new instance or a shared one depends on how that binding is
   * scoped in the component.
   */
  @Override
  public void injectMembers(DoAdditionalServiceCommand instance) {
    // Values are fetched and assigned in field declaration order, one get() per field for each
    // instance injected.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectMailQuotaRepo(instance, mailQuotaRepoProvider.get());
    injectPgpRemoteStatusUpdater(instance, pgpRemoteStatusUpdaterProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    // After this line all ten fields are set; the command's constructor depends on that, because
    // it reads preferences right after injection.
    injectOneInboxRampUpManager(instance, oneInboxRampUpManagerProvider.get());
  }

  /**
   * Writes the field directly, which only works because the command's fields are not private and
   * the class is in the same package.
   */
  public static void injectContext(DoAdditionalServiceCommand instance, Context context) {
    instance.context = context;
  }

  /**
   * Setting only this field is enough for the command's constructor to look up all accounts when
   * it is given null.
   */
  public static void injectPreferences(DoAdditionalServiceCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Each static setter can be called on its own to set one dependency without touching the others.
   */
  public static void injectPclLocalDisplayFilterManager(DoAdditionalServiceCommand instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  /**
   * Sets the network handler field; the command declares it but none of its shown methods read it.
   */
  public static void injectSmartInboxPermissionNetworkHandler(
      DoAdditionalServiceCommand instance,
      SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler) {
    instance.smartInboxPermissionNetworkHandler = smartInboxPermissionNetworkHandler;
  }

  /**
   * The command reloads smart inbox permissions through this store.
   */
  public static void injectSmartInboxPermissionStore(DoAdditionalServiceCommand instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  /**
   * The command refreshes each gated account's quota through this repository.
   */
  public static void injectMailQuotaRepo(DoAdditionalServiceCommand instance,
      MailQuotaRepo mailQuotaRepo) {
    instance.mailQuotaRepo = mailQuotaRepo;
  }

  /**
   * The command checks each gated account's PGP activation through this updater.
   */
  public static void injectPgpRemoteStatusUpdater(DoAdditionalServiceCommand instance,
      PGPRemoteStatusUpdater pgpRemoteStatusUpdater) {
    instance.pgpRemoteStatusUpdater = pgpRemoteStatusUpdater;
  }

  /**
   * The command syncs identities through this repository on every run, gated or not.
   */
  public static void injectIdentityRepo(DoAdditionalServiceCommand instance,
      IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  /**
   * The command reads the capability that decides whether consent update work is enqueued.
   */
  public static void injectAccountCapabilities(DoAdditionalServiceCommand instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  /**
   * The command reads OneInbox availability from this manager after the permission reload.
   */
  public static void injectOneInboxRampUpManager(DoAdditionalServiceCommand instance,
      OneInboxRampUpManager oneInboxRampUpManager) {
    instance.oneInboxRampUpManager = oneInboxRampUpManager;
  }
}
