package com.meltarix.portal.android.database.room;

import android.content.Context;

import com.meltarix.portal.android.database.DatabaseModuleAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Component of the Room databases. The databases and the adapter are DBScope bindings, so each is
 * created once per component and shared; the context is Reusable.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRoomDatabaseInjectionComponent implements RoomDatabaseInjectionComponent {
  private Provider<DatabaseModuleAdapter> provideDatabaseModuleAdapterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdDatabaseProvider;

  private Provider<MailDatabase> provideMailDatabaseProvider;

  private DaggerRoomDatabaseInjectionComponent(
      MailDatabaseInjectionModule mailDatabaseInjectionModuleParam,
      InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModuleParam) {

    initialize(mailDatabaseInjectionModuleParam, inboxAdDatabaseInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MailDatabaseInjectionModule mailDatabaseInjectionModuleParam,
      final InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModuleParam) {
    this.provideDatabaseModuleAdapterProvider = DoubleCheck.provider(MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory.create(mailDatabaseInjectionModuleParam));
    this.provideContextProvider = SingleCheck.provider(MailDatabaseInjectionModule_ProvideContextFactory.create(mailDatabaseInjectionModuleParam));
    this.provideInboxAdDatabaseProvider = DoubleCheck.provider(InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory.create(inboxAdDatabaseInjectionModuleParam, provideContextProvider));
    this.provideMailDatabaseProvider = DoubleCheck.provider(MailDatabaseInjectionModule_ProvideMailDatabaseFactory.create(mailDatabaseInjectionModuleParam, provideContextProvider));
  }

  @Override
  public DatabaseModuleAdapter getDatabaseModuleAdapter() {
    return provideDatabaseModuleAdapterProvider.get();
  }

  @Override
  public InboxAdRoomDatabase getInboxAdDatabase() {
    return provideInboxAdDatabaseProvider.get();
  }

  @Override
  public MailDatabase getMailDatabase() {
    return provideMailDatabaseProvider.get();
  }

  public static final class Builder {
    private MailDatabaseInjectionModule mailDatabaseInjectionModule;

    private InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModule;

    private Builder() {
    }

    public Builder mailDatabaseInjectionModule(
        MailDatabaseInjectionModule mailDatabaseInjectionModule) {
      this.mailDatabaseInjectionModule = Preconditions.checkNotNull(mailDatabaseInjectionModule);
      return this;
    }

    public Builder inboxAdDatabaseInjectionModule(
        InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModule) {
      this.inboxAdDatabaseInjectionModule = Preconditions.checkNotNull(inboxAdDatabaseInjectionModule);
      return this;
    }

    public RoomDatabaseInjectionComponent build() {
      // The mail module carries the context and the adapter, so it has no default; the inbox ad
      // module has no state and is made here when not set.
      Preconditions.checkBuilderRequirement(mailDatabaseInjectionModule, MailDatabaseInjectionModule.class);
      if (inboxAdDatabaseInjectionModule == null) {
        this.inboxAdDatabaseInjectionModule = new InboxAdDatabaseInjectionModule();
      }
      return new DaggerRoomDatabaseInjectionComponent(mailDatabaseInjectionModule, inboxAdDatabaseInjectionModule);
    }
  }
}
