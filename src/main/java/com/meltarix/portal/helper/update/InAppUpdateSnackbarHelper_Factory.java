/*
 * Supplies InAppUpdateSnackbarHelper objects for Dagger; create() returns one shared INSTANCE,
 * while get() and newInstance() build a new helper on every call, since the helper needs no
 * dependencies.
 */
package com.meltarix.portal.helper.update;

import dagger.internal.Factory;

public final class InAppUpdateSnackbarHelper_Factory implements Factory<InAppUpdateSnackbarHelper> {
  private static final InAppUpdateSnackbarHelper_Factory INSTANCE = new InAppUpdateSnackbarHelper_Factory();

  @Override
  public InAppUpdateSnackbarHelper get() {
    return newInstance();
  }

  public static InAppUpdateSnackbarHelper_Factory create() {
    return INSTANCE;
  }

  public static InAppUpdateSnackbarHelper newInstance() {
    return new InAppUpdateSnackbarHelper();
  }
}
