package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MailViewItemConverter from its eight dependencies, in constructor order.
 */
public final class MailViewItemConverter_Factory implements Factory<MailViewItemConverter> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  private final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  public MailViewItemConverter_Factory(Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<Tracker> trackerProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.trackerProvider = trackerProvider;
    this.smartHeaderTypeProvider = smartHeaderTypeProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
  }

  @Override
  public MailViewItemConverter get() {
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get(), addressWrapperProvider.get(), contactBadgeHelperProvider.get(), trustedDialogRepoProvider.get(), trackerProvider.get(), smartHeaderTypeProvider.get(), encryptedMailDeciderProvider.get());
  }

  public static MailViewItemConverter_Factory create(Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<Tracker> trackerProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    return new MailViewItemConverter_Factory(attachmentRepositoryProvider, contextProvider, addressWrapperProvider, contactBadgeHelperProvider, trustedDialogRepoProvider, trackerProvider, smartHeaderTypeProvider, encryptedMailDeciderProvider);
  }

  public static MailViewItemConverter newInstance(AttachmentRepository attachmentRepository, Context context, AddressWrapper addressWrapper, ContactBadgeHelper contactBadgeHelper, TrustedDialogRepo trustedDialogRepo, Tracker tracker, SmartHeaderTypeProvider smartHeaderTypeProvider, EncryptedMailDecider encryptedMailDecider) {
    return new MailViewItemConverter(attachmentRepository, context, addressWrapper, contactBadgeHelper, trustedDialogRepo, tracker, smartHeaderTypeProvider, encryptedMailDecider);
  }
}
