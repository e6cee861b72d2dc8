/*
 * Sets the injectable fields of a CompactAppWidgetUpdater from six providers. The constructor, or
 * the static create factory, only stores one provider per dependency. injectMembers then asks each
 * provider for an instance and hands it to a setter. Five of the fields belong to the updater's
 * base type and are set through the static helpers of AbstractAppWidgetUpdater_MembersInjector,
 * while the folder repository field is set by this class's own helper.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompactAppWidgetUpdater_MembersInjector implements MembersInjector<CompactAppWidgetUpdater> {
    /**
     * Like the other providers here, it is kept unchanged and only queried when injectMembers
     * runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppWidgetController> appWidgetControllerProvider;

    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<MailComposeStarter> mailComposeStarterProvider;

    private final Provider<FolderRepository> folderRepositoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is created before injection.
     */
    public CompactAppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
            Provider<AppWidgetController> appWidgetControllerProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<Preferences> preferencesProvider,
            Provider<MailComposeStarter> mailComposeStarterProvider,
            Provider<FolderRepository> folderRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.appWidgetControllerProvider = appWidgetControllerProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.mailComposeStarterProvider = mailComposeStarterProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor; arguments are passed through by position, so
     * their order must match the constructor's.
     */
    public static MembersInjector<CompactAppWidgetUpdater> create(Provider<Context> contextProvider,
            Provider<AppWidgetController> appWidgetControllerProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<Preferences> preferencesProvider,
            Provider<MailComposeStarter> mailComposeStarterProvider,
            Provider<FolderRepository> folderRepositoryProvider) {
        return new CompactAppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, folderRepositoryProvider);
    }

    @Override
    public void injectMembers(CompactAppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, contextProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, appWidgetControllerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        injectFolderRepository(instance, folderRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be reachable from this package; it can also be
     * called alone to set only the folder repository.
     */
    public static void injectFolderRepository(CompactAppWidgetUpdater instance,
            FolderRepository folderRepository) {
        instance.folderRepository = folderRepository;
    }
}
