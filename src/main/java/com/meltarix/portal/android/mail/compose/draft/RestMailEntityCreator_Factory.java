/*
 * Builds RestMailEntityCreator objects from a mail body persister, a web URL pattern and an outbox
 * representation converter; each get() takes one value from each provider in that order and calls
 * the constructor through newInstance.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestMailEntityCreator_Factory implements Factory<RestMailEntityCreator> {
  /**
   * MailBodyPersister_Factory can serve here, as it can for DraftRepresentationConverter_Factory;
   * whether both end up with the same persister depends on the providers passed in.
   */
  private final Provider<MailBodyPersister> bodyPersisterProvider;

  private final Provider<WebUrlPattern> webUrlPatternProvider;

  /**
   * OutboxRepresentationConverter_Factory fits this provider too, and MailSender_Factory takes a
   * provider of the same type.
   */
  private final Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider;

  public RestMailEntityCreator_Factory(Provider<MailBodyPersister> bodyPersisterProvider,
      Provider<WebUrlPattern> webUrlPatternProvider,
      Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider) {
    this.bodyPersisterProvider = bodyPersisterProvider;
    this.webUrlPatternProvider = webUrlPatternProvider;
    this.outboxRepresentationConverterProvider = outboxRepresentationConverterProvider;
  }

  @Override
  public RestMailEntityCreator get() {
    return newInstance(bodyPersisterProvider.get(), webUrlPatternProvider.get(), outboxRepresentationConverterProvider.get());
  }

  public static RestMailEntityCreator_Factory create(Provider<MailBodyPersister> bodyPersisterProvider,
      Provider<WebUrlPattern> webUrlPatternProvider,
      Provider<OutboxRepresentationConverter> outboxRepresentationConverterProvider) {
    return new RestMailEntityCreator_Factory(bodyPersisterProvider, webUrlPatternProvider, outboxRepresentationConverterProvider);
  }

  public static RestMailEntityCreator newInstance(MailBodyPersister bodyPersister,
      WebUrlPattern webUrlPattern,
      OutboxRepresentationConverter outboxRepresentationConverter) {
    return new RestMailEntityCreator(bodyPersister, webUrlPattern, outboxRepresentationConverter);
  }
}
