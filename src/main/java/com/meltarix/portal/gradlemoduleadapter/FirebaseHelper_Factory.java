/*
 * Supplies FirebaseHelper objects, which take no dependencies, through one shared factory object
 * that holds no state.
 */
package com.meltarix.portal.gradlemoduleadapter;

import dagger.internal.Factory;

public final class FirebaseHelper_Factory implements Factory<FirebaseHelper> {
  private static final FirebaseHelper_Factory INSTANCE = new FirebaseHelper_Factory();

  @Override
  public FirebaseHelper get() {
    // Each call builds a new helper, so sharing the factory does not mean sharing the helper.
    return newInstance();
  }

  public static FirebaseHelper_Factory create() {
    return INSTANCE;
  }

  public static FirebaseHelper newInstance() {
    return new FirebaseHelper();
  }
}
