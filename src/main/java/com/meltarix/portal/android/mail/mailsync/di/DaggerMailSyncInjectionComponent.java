/*
 * Wires the mail-sync object graph from one MailSyncInjectionModule: the builder takes the module,
 * initialize turns the module's provide methods and the other classes' factories into Provider
 * fields, and each getter pulls an object from its provider. Providers wrapped in SingleCheck keep
 * the first object they produce, so the smart-folder operation, the header persister, the adapter
 * and the context are reused across calls, while the database and both repositories are produced
 * anew on every get. Providers reference each other, so all of them are set in the constructor
 * before any getter can run.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector;
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerMailSyncInjectionComponent implements MailSyncInjectionComponent {
  private Provider<MailSyncModuleAdapter> provideMailSyncModulesAdapterProvider;

  private Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private Provider<SpecialFolderDetector> specialFolderDetectorProvider;

  private Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private Provider<MailDatabase> provideMailDatabaseProvider;

  private Provider<MailSyncRepository> mailSyncRepositoryProvider;

  private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private DaggerMailSyncInjectionComponent(MailSyncInjectionModule mailSyncInjectionModuleParam) {
    initialize(mailSyncInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before the factories that take it, because
   * create captures the field's current value; moving the database provider assignment below the
   * repository factories would hand them null.
   */
  private void initialize(final MailSyncInjectionModule mailSyncInjectionModuleParam) {
    this.provideMailSyncModulesAdapterProvider = SingleCheck.provider(MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory.create(mailSyncInjectionModuleParam));
    // Not wrapped in SingleCheck, so every get on this provider calls the module's
    // provideMailDatabase again.
    this.provideMailDatabaseProvider = MailSyncInjectionModule_ProvideMailDatabaseFactory.create(mailSyncInjectionModuleParam);
    this.virtualFolderRepositoryProvider = VirtualFolderRepository_Factory.create(provideMailDatabaseProvider);
    this.specialFolderDetectorProvider = SingleCheck.provider(SpecialFolderDetector_Factory.create());
    // The operation is built once; its three dependencies come from the providers assigned just
    // above, which is why those assignments precede it.
    this.listSmartFolderOperationProvider = SingleCheck.provider(ListSmartFolderOperation_Factory.create(provideMailSyncModulesAdapterProvider, virtualFolderRepositoryProvider, specialFolderDetectorProvider));
    this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(RestMessageHeaderResponseConverter_Factory.create(provideMailSyncModulesAdapterProvider));
    this.provideContextProvider = SingleCheck.provider(MailSyncInjectionModule_ProvideContextFactory.create(mailSyncInjectionModuleParam));
    this.trinityAttachmentConverterProvider = SingleCheck.provider(TrinityAttachmentConverter_Factory.create());
    this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(provideMailDatabaseProvider);
    // The persister draws on five providers, the adapter among them, so all five must already be
    // assigned when this line runs.
    this.restMessageHeaderPersisterProvider = SingleCheck.provider(RestMessageHeaderPersister_Factory.create(restMessageHeaderResponseConverterProvider, provideContextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, provideMailSyncModulesAdapterProvider));
  }

  @Override
  public ListSmartFolderOperation getListSmartFolderOperation() {
    return listSmartFolderOperationProvider.get();
  }

  @Override
  public RestMessageHeaderPersister getRestMessageHeaderPersister() {
    return restMessageHeaderPersisterProvider.get();
  }

  @Override
  public MailSyncModuleAdapter getMailSyncModuleAdapter(  ) {
    return provideMailSyncModulesAdapterProvider.get()   ;
  }

  @Override
  public SyncPreferences getSyncPreferences() {
    // Unlike the other getters this builds a fresh SyncPreferences on each call; only the context
    // beneath it is cached.
    return new SyncPreferences(provideContextProvider.get());
  }

  public static final class Builder {
    private MailSyncInjectionModule mailSyncInjectionModule;

    private Builder() {
    }

    public Builder mailSyncInjectionModule(MailSyncInjectionModule mailSyncInjectionModule) {
      // Rejects a null module immediately with a NullPointerException rather than at build time.
      this.mailSyncInjectionModule = Preconditions.checkNotNull(mailSyncInjectionModule);
      return this;
    }

    public MailSyncInjectionComponent build() {
      // Throws IllegalStateException if the module setter was never called, so build cannot
      // produce a component without a module.
      Preconditions.checkBuilderRequirement(mailSyncInjectionModule, MailSyncInjectionModule.class);
      return new DaggerMailSyncInjectionComponent(mailSyncInjectionModule);
    }
  }
}
