package com.meltarix.portal.mail.maillist.view;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MailListFragment_MembersInjector implements MembersInjector<MailListFragment> {
  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<OneInboxTextProvider> oneInboxTextProviderProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public MailListFragment_MembersInjector(Provider<AddressParser> addressParserProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider, Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<MailTimeFormatter> mailTimeFormatterProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider, Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider, Provider<Tracker> trackerHelperProvider) {
    this.addressParserProvider = addressParserProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.autoUploadPermissionLauncherProvider = autoUploadPermissionLauncherProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.oneInboxTextProviderProvider = oneInboxTextProviderProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<MailListFragment> create(Provider<AddressParser> addressParserProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider, Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<MailTimeFormatter> mailTimeFormatterProvider, Provider<OneInboxTextProvider> oneInboxTextProviderProvider, Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider, Provider<Tracker> trackerHelperProvider) {
    return new MailListFragment_MembersInjector(addressParserProvider, attachmentsPreviewMailListPreferencesProvider, autoUploadPermissionLauncherProvider, backgroundDispatcherProvider, coCosConfigModuleAdapterProvider, confirmDeletePreferencesProvider, contactBadgeHelperProvider, customTabsLauncherProvider, featureManagerModuleAdapterProvider, mailListModuleAdapterProvider, mailTimeFormatterProvider, oneInboxTextProviderProvider, swipe2UpsellDebugPreferencesProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(MailListFragment instance) {
    injectAddressParser(instance, addressParserProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncherProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProviderProvider.get());
    injectSwipe2UpsellDebugPreferences(instance, swipe2UpsellDebugPreferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectAddressParser(MailListFragment instance, AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  public static void injectAttachmentsPreviewMailListPreferences(MailListFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  public static void injectAutoUploadPermissionLauncher(MailListFragment instance, AutoUploadPermissionLauncher autoUploadPermissionLauncher) {
    instance.autoUploadPermissionLauncher = autoUploadPermissionLauncher;
  }

  public static void injectBackgroundDispatcher(MailListFragment instance, CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  public static void injectCoCosConfigModuleAdapter(MailListFragment instance, CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  public static void injectConfirmDeletePreferences(MailListFragment instance, ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  public static void injectContactBadgeHelper(MailListFragment instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectCustomTabsLauncher(MailListFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectFeatureManagerModuleAdapter(MailListFragment instance, FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  public static void injectMailListModuleAdapter(MailListFragment instance, MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  public static void injectMailTimeFormatter(MailListFragment instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  public static void injectOneInboxTextProvider(MailListFragment instance, OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }

  public static void injectSwipe2UpsellDebugPreferences(MailListFragment instance, Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences) {
    instance.swipe2UpsellDebugPreferences = swipe2UpsellDebugPreferences;
  }

  public static void injectTrackerHelper(MailListFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

}
