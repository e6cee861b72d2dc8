/*
 * Supplies CodeVerifierUtil objects through the Dagger Factory interface; one shared factory
 * instance exists, but every get() call builds a new CodeVerifierUtil with no arguments.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import dagger.internal.Factory;

public final class CodeVerifierUtil_Factory implements Factory<CodeVerifierUtil> {
  private static final CodeVerifierUtil_Factory INSTANCE = new CodeVerifierUtil_Factory();

  @Override
  public CodeVerifierUtil get() {
    return newInstance();
  }

  public static CodeVerifierUtil_Factory create() {
    return INSTANCE;
  }

  public static CodeVerifierUtil newInstance() {
    return new CodeVerifierUtil();
  }
}
