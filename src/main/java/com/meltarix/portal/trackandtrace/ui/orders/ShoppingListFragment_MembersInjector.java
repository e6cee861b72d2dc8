package com.meltarix.portal.trackandtrace.ui.orders;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the injected fields of ShoppingListFragment; the static setters let the application
 * component inject them without building this injector.
 */
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<MailListActionProvider> mailListActionProviderProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public ShoppingListFragment_MembersInjector(Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailListActionProviderProvider = mailListActionProviderProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<ShoppingListFragment> create(Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailListActionProvider> mailListActionProviderProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShoppingListFragment_MembersInjector(backgroundDispatcherProvider, preferencesProvider, mailModuleTrackerProvider, contactBadgeHelperProvider, mailPclMessageProviderProvider, attachmentsPreviewMailListPreferencesProvider, orderConverterProvider, mailTimeFormatterProvider, mailListActionProviderProvider, mailRefresherProviderProvider, featureManagerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(ShoppingListFragment instance) {
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProviderProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailListActionProvider(instance, mailListActionProviderProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectBackgroundDispatcher(ShoppingListFragment instance, CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  public static void injectPreferences(ShoppingListFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailModuleTracker(ShoppingListFragment instance, MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  public static void injectContactBadgeHelper(ShoppingListFragment instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectMailPclMessageProvider(ShoppingListFragment instance, MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  public static void injectAttachmentsPreviewMailListPreferences(ShoppingListFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  public static void injectOrderConverter(ShoppingListFragment instance, OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  public static void injectMailTimeFormatter(ShoppingListFragment instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  public static void injectMailListActionProvider(ShoppingListFragment instance, MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  public static void injectMailRefresherProvider(ShoppingListFragment instance, MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectFeatureManager(ShoppingListFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectCustomTabsLauncher(ShoppingListFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
