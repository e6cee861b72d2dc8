package com.meltarix.portal.android.mail.draftsync.helper;

import dagger.internal.Factory;

/**
 * Dagger factory for AtomQuoter: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtomQuoter_Factory implements Factory<AtomQuoter> {
  public AtomQuoter_Factory() {
  }

  @Override
  public AtomQuoter get() {
    return newInstance();
  }

  public static AtomQuoter_Factory create() {
    return new AtomQuoter_Factory();
  }

  public static AtomQuoter newInstance() {
    return new AtomQuoter();
  }
}
