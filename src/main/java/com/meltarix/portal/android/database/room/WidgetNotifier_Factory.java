/*
 * Supplies WidgetNotifier to Dagger by reading a Context from contextProvider on each get call and
 * passing it to the WidgetNotifier constructor, so every call returns a new instance.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WidgetNotifier_Factory implements Factory<WidgetNotifier> {
  private final Provider<Context> contextProvider;

  public WidgetNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetNotifier_Factory create(Provider<Context> contextProvider) {
    return new WidgetNotifier_Factory(contextProvider);
  }

  // Unlike the module factories, there is no null check, because a constructor never returns null.
  public static WidgetNotifier newInstance(Context context) {
    return new WidgetNotifier(context);
  }
}
