/*
 * Assembles an AttachmentRepository from eight dependencies held as Providers. get() resolves
 * seven of them at once but wraps the MailDatabase provider in DoubleCheck.lazy, so the database
 * is requested only if the repository calls get() on that Lazy, and then only once. The resolved
 * values and the module go to the static provide method, which forwards them in the same order to
 * the module and rejects a null result with a NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    /**
     * Kept as a raw Provider rather than resolved in get(); each call turns it into a Lazy, so
     * opening the database is deferred to the repository's first access.
     */
    private final Provider<MailDatabase> mailDatabaseProvider;

    private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider;

    private final Provider<PgpKeyImport> pgpKeyImportProvider;

    /**
     * Supplies the coroutine dispatcher that the module receives as ioDispatcher; like the other
     * non-lazy dependencies, it is resolved again on each get().
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

    /**
     * The parameter order here, in create() and in provideAttachmentRepository matches the module
     * method's parameter order, which get() relies on when it forwards the values by position.
     */
    public ApplicationModule_ProvideAttachmentRepositoryFactory(ApplicationModule module,
            Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider,
            Provider<MailCommunicatorProvider> mailCommunicatorProvider, Provider<Preferences> preferencesProvider,
            Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
            Provider<PgpKeyImport> pgpKeyImportProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<TrackingModulePlugin> trackerModulePluginProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.attachmentNetworkExecutorProvider = attachmentNetworkExecutorProvider;
        this.pgpKeyImportProvider = pgpKeyImportProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.trackerModulePluginProvider = trackerModulePluginProvider;
    }

    @Override
    public AttachmentRepository get() {
        // A new DoubleCheck Lazy is built on every get(), so its memoization covers only the
        // repository created in that call; each repository resolves the database on its own first
        // access.
        return provideAttachmentRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailCommunicatorProvider.get(), preferencesProvider.get(), attachmentNetworkExecutorProvider.get(), pgpKeyImportProvider.get(), ioDispatcherProvider.get(), trackerModulePluginProvider.get());
    }

    public static ApplicationModule_ProvideAttachmentRepositoryFactory create(ApplicationModule module,
            Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider,
            Provider<MailCommunicatorProvider> mailCommunicatorProvider, Provider<Preferences> preferencesProvider,
            Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
            Provider<PgpKeyImport> pgpKeyImportProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<TrackingModulePlugin> trackerModulePluginProvider) {
        return new ApplicationModule_ProvideAttachmentRepositoryFactory(module, contextProvider, mailDatabaseProvider, mailCommunicatorProvider, preferencesProvider, attachmentNetworkExecutorProvider, pgpKeyImportProvider, ioDispatcherProvider, trackerModulePluginProvider);
    }

    /**
     * Static entry point for callers that already hold resolved arguments; it adds nothing beyond
     * the null check around the module call.
     */
    public static AttachmentRepository provideAttachmentRepository(ApplicationModule instance, Context context,
            Lazy<MailDatabase> mailDatabase, MailCommunicatorProvider mailCommunicatorProvider,
            Preferences preferences, MailViewAttachmentNetworkExecutor attachmentNetworkExecutor,
            PgpKeyImport pgpKeyImport, CoroutineDispatcher ioDispatcher,
            TrackingModulePlugin trackerModulePlugin) {
        return Preconditions.checkNotNull(instance.provideAttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, attachmentNetworkExecutor, pgpKeyImport, ioDispatcher, trackerModulePlugin), "Cannot return null from a non-@Nullable @Provides method");
    }
}
