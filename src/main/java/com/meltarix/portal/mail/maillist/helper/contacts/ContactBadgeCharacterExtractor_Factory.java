package com.meltarix.portal.mail.maillist.helper.contacts;

import dagger.internal.Factory;

/**
 * Dagger factory for ContactBadgeCharacterExtractor: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactBadgeCharacterExtractor_Factory implements Factory<ContactBadgeCharacterExtractor> {
  public ContactBadgeCharacterExtractor_Factory() {
  }

  @Override
  public ContactBadgeCharacterExtractor get() {
    return newInstance();
  }

  public static ContactBadgeCharacterExtractor_Factory create() {
    return new ContactBadgeCharacterExtractor_Factory();
  }

  public static ContactBadgeCharacterExtractor newInstance() {
    return new ContactBadgeCharacterExtractor();
  }
}
