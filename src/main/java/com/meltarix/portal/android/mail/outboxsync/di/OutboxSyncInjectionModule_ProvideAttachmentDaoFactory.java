/*
 * Turns the module's provideAttachmentDao method into a Factory for the injection graph. Each
 * get() pulls the database from the injected provider and passes it to the module, and the static
 * helper rejects a null result, so callers never receive a null DAO.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OutboxSyncInjectionModule_ProvideAttachmentDaoFactory implements Factory<OutboxAttachmentDao> {
    private final OutboxSyncInjectionModule module;

    private final Provider<OutboxDatabase> dbProvider;

    public OutboxSyncInjectionModule_ProvideAttachmentDaoFactory(OutboxSyncInjectionModule module,
            Provider<OutboxDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public OutboxAttachmentDao get() {
        // The database is fetched on each call; caching the returned DAO is left to the
        // DoubleCheck wrapper that the component puts around this factory.
        return provideAttachmentDao(this.module, this.dbProvider.get());
    }

    public static OutboxSyncInjectionModule_ProvideAttachmentDaoFactory create(OutboxSyncInjectionModule module,
            Provider<OutboxDatabase> dbProvider) {
        return new OutboxSyncInjectionModule_ProvideAttachmentDaoFactory(module, dbProvider);
    }

    public static OutboxAttachmentDao provideAttachmentDao(OutboxSyncInjectionModule instance,
            OutboxDatabase db) {
        // Throws a NullPointerException with this message if the module returns null, since the
        // method is not marked nullable.
        return Preconditions.checkNotNull(instance.provideAttachmentDao(db),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
