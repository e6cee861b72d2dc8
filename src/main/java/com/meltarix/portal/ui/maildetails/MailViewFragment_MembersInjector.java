package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a MailViewFragment; the URL sanitizer is handed over lazily.
 */
public final class MailViewFragment_MembersInjector implements MembersInjector<MailViewFragment> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  private final Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Collector> collectorProvider;

  public MailViewFragment_MembersInjector(Provider<CommandFactory> commandFactoryProvider,
      Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<Collector> collectorProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.contactsProvider = contactsProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.webViewHitResultUrlSanitizerProvider = webViewHitResultUrlSanitizerProvider;
    this.smartInboxViewFragmentFactoryProvider = smartInboxViewFragmentFactoryProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.collectorProvider = collectorProvider;
  }

  public static MembersInjector<MailViewFragment> create(Provider<CommandFactory> commandFactoryProvider,
      Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<Collector> collectorProvider) {
    return new MailViewFragment_MembersInjector(commandFactoryProvider, contextProvider, featureManagerProvider, contactsProvider, contactBadgeHelperProvider, preferencesProvider, webViewHitResultUrlSanitizerProvider, smartInboxViewFragmentFactoryProvider, mailComposeStarterProvider, confirmDeletePreferencesProvider, folderManagerOpenerProvider, webviewDayNightHandlerProvider, inboxAdTrackerHelperProvider, crashManagerProvider, customTabsLauncherProvider, searchRepoProvider, collectorProvider);
  }

  @Override
  public void injectMembers(MailViewFragment instance) {
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectContacts(instance, contactsProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
    injectSmartInboxViewFragmentFactory(instance, smartInboxViewFragmentFactoryProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
    injectCollector(instance, collectorProvider.get());
  }

  public static void injectCommandFactory(MailViewFragment instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectContext(MailViewFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectFeatureManager(MailViewFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectContacts(MailViewFragment instance, Contacts contacts) {
    instance.contacts = contacts;
  }

  public static void injectContactBadgeHelper(MailViewFragment instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectPreferences(MailViewFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectWebViewHitResultUrlSanitizer(MailViewFragment instance, Lazy<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizer) {
    instance.webViewHitResultUrlSanitizer = webViewHitResultUrlSanitizer;
  }

  public static void injectSmartInboxViewFragmentFactory(MailViewFragment instance, SmartInboxViewFragmentFactory smartInboxViewFragmentFactory) {
    instance.smartInboxViewFragmentFactory = smartInboxViewFragmentFactory;
  }

  public static void injectMailComposeStarter(MailViewFragment instance, MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  public static void injectConfirmDeletePreferences(MailViewFragment instance, ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  public static void injectFolderManagerOpener(MailViewFragment instance, FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  public static void injectWebviewDayNightHandler(MailViewFragment instance, WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }

  public static void injectInboxAdTrackerHelper(MailViewFragment instance, InboxAdTrackerHelper inboxAdTrackerHelper) {
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  public static void injectCrashManager(MailViewFragment instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectCustomTabsLauncher(MailViewFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectSearchRepo(MailViewFragment instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }

  public static void injectCollector(MailViewFragment instance, Collector collector) {
    instance.collector = collector;
  }
}
