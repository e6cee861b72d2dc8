/*
 * Supplies UserInfoDbAccessor objects built from a single Context. get resolves the Context from
 * the captured provider and passes it to newInstance, which calls the constructor. A new accessor
 * is built on every get call, and UserInfoRepository_Factory takes a provider of these accessors.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoDbAccessor_Factory implements Factory<UserInfoDbAccessor> {
  private final Provider<Context> contextProvider;

  public UserInfoDbAccessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoDbAccessor get() {
    return newInstance(contextProvider.get());
  }

  public static UserInfoDbAccessor_Factory create(Provider<Context> contextProvider) {
    return new UserInfoDbAccessor_Factory(contextProvider);
  }

  public static UserInfoDbAccessor newInstance(Context context) {
    return new UserInfoDbAccessor(context);
  }
}
