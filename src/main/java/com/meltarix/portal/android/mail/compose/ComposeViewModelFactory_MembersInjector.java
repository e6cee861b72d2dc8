/*
 * Fills the injectable fields of an already constructed ComposeViewModelFactory, following
 * Dagger's MembersInjector contract. Twenty-three javax.inject Provider objects are captured once,
 * through the constructor or the static create method, and kept in final fields. Each
 * injectMembers call asks every provider for a value and passes it to a matching static setter,
 * which writes exactly one field of the target. The static setters share no state and can also be
 * called on their own to assign a single field. injectMembers runs them in declaration order, and
 * no setter reads a field that another one writes.
 */
package com.meltarix.portal.android.mail.compose;

import android.content.Context;

import com.meltarix.android.pgp.controller.key.KeyManagerHelper;
import com.meltarix.android.pgp.db.PGPProviderClientHelper;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.draft.ContactLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler;
import com.meltarix.portal.android.mail.compose.draft.DraftLoader;
import com.meltarix.portal.android.mail.compose.draft.MailSender;
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader;
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper;
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings across the class; it changes nothing at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeViewModelFactory_MembersInjector implements MembersInjector<ComposeViewModelFactory> {
  // Providers are only stored, not queried, until injectMembers runs, so each injection pulls its
  // values at that moment. Whether get hands back a new or a shared object depends on how the
  // provider is bound.
  private final Provider<Context> applicationContextProvider;

  private final Provider<MailSender> mailSenderProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<EmailAddressValidator> emailAddressValidatorProvider;

  private final Provider<QuoteMailLoader> quoteMailLoaderProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<ContactLoader> contactLoaderProvider;

  private final Provider<AttachmentHandler> attachmentHandlerProvider;

  private final Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  // Refers to the type ComposeModulePlugin nested inside ComposeModule, so the binding that
  // supplies it must be declared for that nested type.
  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  private final Provider<DraftHandler> draftHandlerProvider;

  private final Provider<IdentityFilter> identityFilterProvider;

  private final Provider<DraftLoader> draftLoaderProvider;

  private final Provider<ComposeRepo> composeRepoProvider;

  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider;

  private final Provider<KeyManagerHelper> keyManagerHelperProvider;

  private final Provider<IAPWrapper> iapWrapperProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider;

  private final Provider<ComposeCommunicatorProvider> composeCommunicatorProvider;

  // Stores the providers without checking them. A null provider is not noticed here and only fails
  // with a NullPointerException once injectMembers calls get on it.
  public ComposeViewModelFactory_MembersInjector(Provider<Context> applicationContextProvider,
      Provider<MailSender> mailSenderProvider, Provider<AddressParser> addressParserProvider,
      Provider<EmailAddressValidator> emailAddressValidatorProvider,
      Provider<QuoteMailLoader> quoteMailLoaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DraftHandler> draftHandlerProvider,
      Provider<IdentityFilter> identityFilterProvider,
      Provider<DraftLoader> draftLoaderProvider,
      Provider<ComposeRepo> composeRepoProvider,
      Provider<FileWrapper> fileWrapperProvider,
      Provider<Tracker> trackerProvider,
      Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider,
      Provider<KeyManagerHelper> keyManagerHelperProvider,
      Provider<IAPWrapper> iapWrapperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider,
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider) {
    // Only assignments happen here and no provider is called, so building the injector costs
    // nothing even if some bindings are expensive to produce.
    this.applicationContextProvider = applicationContextProvider;
    this.mailSenderProvider = mailSenderProvider;
    this.addressParserProvider = addressParserProvider;
    this.emailAddressValidatorProvider = emailAddressValidatorProvider;
    this.quoteMailLoaderProvider = quoteMailLoaderProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.attachmentHandlerProvider = attachmentHandlerProvider;
    this.attachmentIntentHelperProvider = attachmentIntentHelperProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
    this.draftHandlerProvider = draftHandlerProvider;
    this.identityFilterProvider = identityFilterProvider;
    this.draftLoaderProvider = draftLoaderProvider;
    this.composeRepoProvider = composeRepoProvider;
    this.fileWrapperProvider = fileWrapperProvider;
    this.trackerProvider = trackerProvider;
    this.pgpProviderClientHelperProvider = pgpProviderClientHelperProvider;
    this.keyManagerHelperProvider = keyManagerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.validationTimeOutWrapperProvider = validationTimeOutWrapperProvider;
    this.composeCommunicatorProvider = composeCommunicatorProvider;
  }

  // Static entry point that forwards its arguments unchanged to the constructor. Every parameter
  // has a different generic type, so passing two of them swapped fails to type-check rather than
  // silently mixing up fields.
  public static MembersInjector<ComposeViewModelFactory> create(
      Provider<Context> applicationContextProvider, Provider<MailSender> mailSenderProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<EmailAddressValidator> emailAddressValidatorProvider,
      Provider<QuoteMailLoader> quoteMailLoaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DraftHandler> draftHandlerProvider,
      Provider<IdentityFilter> identityFilterProvider,
      Provider<DraftLoader> draftLoaderProvider,
      Provider<ComposeRepo> composeRepoProvider,
      Provider<FileWrapper> fileWrapperProvider,
      Provider<Tracker> trackerProvider,
      Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider,
      Provider<KeyManagerHelper> keyManagerHelperProvider,
      Provider<IAPWrapper> iapWrapperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider,
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider) {
    // A new injector is built on each call; nothing is cached between calls.
    return new ComposeViewModelFactory_MembersInjector(applicationContextProvider, mailSenderProvider, addressParserProvider, emailAddressValidatorProvider, quoteMailLoaderProvider, mailDatabaseProvider, resourceWrapperProvider, contactLoaderProvider, attachmentHandlerProvider, attachmentIntentHelperProvider, composeModulePluginProvider, draftHandlerProvider, identityFilterProvider, draftLoaderProvider, composeRepoProvider, fileWrapperProvider, trackerProvider, pgpProviderClientHelperProvider, keyManagerHelperProvider, iapWrapperProvider, identityRepoProvider, validationTimeOutWrapperProvider, composeCommunicatorProvider);
  }

  // Assigns all 23 fields in sequence, calling get on each provider exactly once per call. If a
  // get throws, fields set earlier in the sequence keep their new values and later ones are left
  // untouched, so the target can end up partly injected. Calling this again on the same target
  // fetches fresh values and overwrites every field.
  @Override
  public void injectMembers(ComposeViewModelFactory instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectMailSender(instance, mailSenderProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectEmailAddressValidator(instance, emailAddressValidatorProvider.get());
    injectQuoteMailLoader(instance, quoteMailLoaderProvider.get());
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectContactLoader(instance, contactLoaderProvider.get());
    injectAttachmentHandler(instance, attachmentHandlerProvider.get());
    injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    injectComposeModulePlugin(instance, composeModulePluginProvider.get());
    injectDraftHandler(instance, draftHandlerProvider.get());
    injectIdentityFilter(instance, identityFilterProvider.get());
    injectDraftLoader(instance, draftLoaderProvider.get());
    injectComposeRepo(instance, composeRepoProvider.get());
    injectFileWrapper(instance, fileWrapperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPgpProviderClientHelper(instance, pgpProviderClientHelperProvider.get());
    injectKeyManagerHelper(instance, keyManagerHelperProvider.get());
    // IAPWrapper_Factory builds a new IAPWrapper on every get. Whether this provider goes through
    // that factory depends on how the graph is wired.
    injectIapWrapper(instance, iapWrapperProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectValidationTimeOutWrapper(instance, validationTimeOutWrapperProvider.get());
    // This is the last assignment. Once it returns, every field has been given a value taken
    // during this call.
    injectComposeCommunicatorProvider(instance, composeCommunicatorProvider.get());
  }

  // Writes the field directly, so ComposeViewModelFactory must keep applicationContext visible to
  // this package, for example as package-private; making it private would break this setter. There
  // is no null check, so a null argument is stored as it is.
  public static void injectApplicationContext(ComposeViewModelFactory instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectMailSender(ComposeViewModelFactory instance, MailSender mailSender) {
    instance.mailSender = mailSender;
  }

  public static void injectAddressParser(ComposeViewModelFactory instance,
      AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  public static void injectEmailAddressValidator(ComposeViewModelFactory instance,
      EmailAddressValidator emailAddressValidator) {
    instance.emailAddressValidator = emailAddressValidator;
  }

  public static void injectQuoteMailLoader(ComposeViewModelFactory instance,
      QuoteMailLoader quoteMailLoader) {
    instance.quoteMailLoader = quoteMailLoader;
  }

  public static void injectMailDatabase(ComposeViewModelFactory instance,
      MailDatabase mailDatabase) {
    // The database handle is assigned as received; opening or closing it is not handled here.
    instance.mailDatabase = mailDatabase;
  }

  public static void injectResourceWrapper(ComposeViewModelFactory instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectContactLoader(ComposeViewModelFactory instance,
      ContactLoader contactLoader) {
    instance.contactLoader = contactLoader;
  }

  public static void injectAttachmentHandler(ComposeViewModelFactory instance,
      AttachmentHandler attachmentHandler) {
    instance.attachmentHandler = attachmentHandler;
  }

  public static void injectAttachmentIntentHelper(ComposeViewModelFactory instance,
      AttachmentIntentHelper attachmentIntentHelper) {
    instance.attachmentIntentHelper = attachmentIntentHelper;
  }

  public static void injectComposeModulePlugin(ComposeViewModelFactory instance,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    instance.composeModulePlugin = composeModulePlugin;
  }

  public static void injectDraftHandler(ComposeViewModelFactory instance,
      DraftHandler draftHandler) {
    instance.draftHandler = draftHandler;
  }

  public static void injectIdentityFilter(ComposeViewModelFactory instance,
      IdentityFilter identityFilter) {
    instance.identityFilter = identityFilter;
  }

  public static void injectDraftLoader(ComposeViewModelFactory instance,
      DraftLoader draftLoader) {
    instance.draftLoader = draftLoader;
  }

  // Like every setter here, this replaces any value already in the field, so the last injection
  // wins.
  public static void injectComposeRepo(ComposeViewModelFactory instance, ComposeRepo composeRepo) {
    instance.composeRepo = composeRepo;
  }

  public static void injectFileWrapper(ComposeViewModelFactory instance, FileWrapper fileWrapper) {
    instance.fileWrapper = fileWrapper;
  }

  public static void injectTracker(ComposeViewModelFactory instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPgpProviderClientHelper(ComposeViewModelFactory instance,
      PGPProviderClientHelper pgpProviderClientHelper) {
    // The PGP helper comes from the com.meltarix.android.pgp package, outside the mail compose
    // tree, but is injected in the same way as the others.
    instance.pgpProviderClientHelper = pgpProviderClientHelper;
  }

  public static void injectKeyManagerHelper(ComposeViewModelFactory instance,
      KeyManagerHelper keyManagerHelper) {
    instance.keyManagerHelper = keyManagerHelper;
  }

  // Receives the IAPWrapper object itself, not its provider, so the factory's field holds the
  // object.
  public static void injectIapWrapper(ComposeViewModelFactory instance, IAPWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  public static void injectIdentityRepo(ComposeViewModelFactory instance, IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  public static void injectValidationTimeOutWrapper(ComposeViewModelFactory instance,
      ValidationTimeOutWrapper validationTimeOutWrapper) {
    instance.validationTimeOutWrapper = validationTimeOutWrapper;
  }

  public static void injectComposeCommunicatorProvider(ComposeViewModelFactory instance,
      ComposeCommunicatorProvider composeCommunicatorProvider) {
    // Assigns the provided ComposeCommunicatorProvider object. The target field has the same name
    // as this injector's Provider field but holds the value that Provider produced, not the
    // Provider.
    instance.composeCommunicatorProvider = composeCommunicatorProvider;
  }
}
