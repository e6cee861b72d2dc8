/*
 * Supplies ProductsDatabase to Dagger: get() reads a Context from the stored provider and hands it
 * to InAppPurchaseModule.provideIAPDatabase, with no caching here, so each get() runs the module
 * method again.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_ProvideIAPDatabaseFactory implements Factory<ProductsDatabase> {
  private final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    return provideIAPDatabase(contextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InAppPurchaseModule_ProvideIAPDatabaseFactory(contextProvider);
  }

  public static ProductsDatabase provideIAPDatabase(Context context) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(InAppPurchaseModule.provideIAPDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
