/*
 * Dagger factory that builds a DeleteNotUndoableSwipesPreferences from a Context supplied by a
 * provider. get() asks the provider on every call and constructs a new instance, and the static
 * newInstance does the same with a context the caller passes in.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteNotUndoableSwipesPreferences_Factory implements Factory<DeleteNotUndoableSwipesPreferences> {
  private final Provider<Context> contextProvider;

  public DeleteNotUndoableSwipesPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteNotUndoableSwipesPreferences get() {
    // No caching: two get() calls give two separate objects, even if the provider returns the same
    // context.
    return new DeleteNotUndoableSwipesPreferences(contextProvider.get());
  }

  public static DeleteNotUndoableSwipesPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeleteNotUndoableSwipesPreferences_Factory(contextProvider);
  }

  public static DeleteNotUndoableSwipesPreferences newInstance(Context context) {
    return new DeleteNotUndoableSwipesPreferences(context);
  }
}
