package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ContactBadgeHelper: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactBadgeHelper_Factory implements Factory<ContactBadgeHelper> {
  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider;

  private final Provider<Context> contextProvider;

  public ContactBadgeHelper_Factory(Provider<AddressWrapper> addressWrapperProvider, Provider<Contacts> contactsProvider, Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider, Provider<Context> contextProvider) {
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactsProvider = contactsProvider;
    this.fallbackCharacterExtractorProvider = fallbackCharacterExtractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactBadgeHelper get() {
    return newInstance(addressWrapperProvider.get(), contactsProvider.get(), fallbackCharacterExtractorProvider.get(), contextProvider.get());
  }

  public static ContactBadgeHelper_Factory create(Provider<AddressWrapper> addressWrapperProvider, Provider<Contacts> contactsProvider, Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider, Provider<Context> contextProvider) {
    return new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, fallbackCharacterExtractorProvider, contextProvider);
  }

  public static ContactBadgeHelper newInstance(AddressWrapper addressWrapper, Contacts contacts, ContactBadgeCharacterExtractor fallbackCharacterExtractor, Context context) {
    return new ContactBadgeHelper(addressWrapper, contacts, fallbackCharacterExtractor, context);
  }
}
