/*
 * Supplies LoginWizardConfigBlock objects to Dagger from one SharedPreferences provider. get()
 * passes that provider through a DoubleCheck lazy, which delays the preferences lookup until the
 * block first reads them and caches them for later reads. create() stores the provider, and
 * newInstance() uses an existing Lazy.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWizardConfigBlock_Factory implements Factory<LoginWizardConfigBlock> {
  private final Provider<SharedPreferences> prefsProvider;

  public LoginWizardConfigBlock_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoginWizardConfigBlock get() {
    // No preferences access happens while the block is being constructed.
    return new LoginWizardConfigBlock(DoubleCheck.lazy(prefsProvider));
  }

  public static LoginWizardConfigBlock_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new LoginWizardConfigBlock_Factory(prefsProvider);
  }

  public static LoginWizardConfigBlock newInstance(Lazy<SharedPreferences> prefs) {
    return new LoginWizardConfigBlock(prefs);
  }
}
