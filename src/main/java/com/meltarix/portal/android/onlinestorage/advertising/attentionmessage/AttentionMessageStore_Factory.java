/*
 * Supplies AttentionMessageStore instances to Dagger: each get call asks the stored Context
 * provider for a value and passes it to newInstance, which calls the constructor, so every call
 * yields a new store.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMessageStore_Factory implements Factory<AttentionMessageStore> {
  private final Provider<Context> contextProvider;

  public AttentionMessageStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMessageStore get() {
    return newInstance(contextProvider.get());
  }

  public static AttentionMessageStore_Factory create(Provider<Context> contextProvider) {
    return new AttentionMessageStore_Factory(contextProvider);
  }

  public static AttentionMessageStore newInstance(Context context) {
    return new AttentionMessageStore(context);
  }
}
