/*
 * Builds DraftRepresentationConverter objects from six dependencies: an address parser, a time
 * provider, a mail body persister, an attachment helper, a file wrapper and a URI parser. The
 * fields are declared in a different order from the constructor parameters, but get(), create()
 * and newInstance all follow the parameter order, which is also the order the
 * DraftRepresentationConverter constructor takes. Each get() queries all six providers and builds
 * a new converter.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftRepresentationConverter_Factory implements Factory<DraftRepresentationConverter> {
  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<FileWrapper> fileWrapperProvider;

  /**
   * MailBodyPersister_Factory in this package implements Factory<MailBodyPersister> and so can be
   * passed as this provider.
   */
  private final Provider<MailBodyPersister> bodyPersisterProvider;

  private final Provider<UriParser> uriParserProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Only stores the six providers; none of them is called until get().
   */
  public DraftRepresentationConverter_Factory(Provider<AddressParser> addressParserProvider,
      Provider<TimeProvider> timeProvider, Provider<MailBodyPersister> bodyPersisterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<FileWrapper> fileWrapperProvider, Provider<UriParser> uriParserProvider) {
    this.addressParserProvider = addressParserProvider;
    this.timeProvider = timeProvider;
    this.bodyPersisterProvider = bodyPersisterProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.fileWrapperProvider = fileWrapperProvider;
    this.uriParserProvider = uriParserProvider;
  }

  @Override
  public DraftRepresentationConverter get() {
    // Arguments go to newInstance in constructor order: address parser, time provider, body
    // persister, attachment helper, file wrapper, URI parser; since all six types differ,
    // reordering them here without changing newInstance would not compile.
    return newInstance(addressParserProvider.get(), timeProvider.get(), bodyPersisterProvider.get(), attachmentHelperProvider.get(), fileWrapperProvider.get(), uriParserProvider.get());
  }

  public static DraftRepresentationConverter_Factory create(
      Provider<AddressParser> addressParserProvider, Provider<TimeProvider> timeProvider,
      Provider<MailBodyPersister> bodyPersisterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<FileWrapper> fileWrapperProvider, Provider<UriParser> uriParserProvider) {
    return new DraftRepresentationConverter_Factory(addressParserProvider, timeProvider, bodyPersisterProvider, attachmentHelperProvider, fileWrapperProvider, uriParserProvider);
  }

  public static DraftRepresentationConverter newInstance(AddressParser addressParser,
      TimeProvider timeProvider, MailBodyPersister bodyPersister,
      AttachmentHelper attachmentHelper, FileWrapper fileWrapper, UriParser uriParser) {
    return new DraftRepresentationConverter(addressParser, timeProvider, bodyPersister, attachmentHelper, fileWrapper, uriParser);
  }
}
