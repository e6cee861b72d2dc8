package com.meltarix.portal.android.mail.operationqueue.persistence;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationStore_Factory implements Factory<OperationStore> {
  private final Provider<OperationStoreDao> operationStoreDaoProvider;

  private final Provider<OperationFactory> operationFactoryProvider;

  public OperationStore_Factory(Provider<OperationStoreDao> operationStoreDaoProvider,
      Provider<OperationFactory> operationFactoryProvider) {
    this.operationStoreDaoProvider = operationStoreDaoProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public OperationStore get() {
    return newInstance(operationStoreDaoProvider.get(), operationFactoryProvider.get());
  }

  public static OperationStore_Factory create(Provider<OperationStoreDao> operationStoreDaoProvider,
      Provider<OperationFactory> operationFactoryProvider) {
    return new OperationStore_Factory(operationStoreDaoProvider, operationFactoryProvider);
  }

  public static OperationStore newInstance(OperationStoreDao operationStoreDao,
      OperationFactory operationFactory) {
    return new OperationStore(operationStoreDao, operationFactory);
  }
}
