package com.meltarix.portal.android.mail.operationqueue.graph;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationGraph_Factory implements Factory<OperationGraph> {
  private final Provider<GraphDependencyHandler> dependencyHandlerProvider;

  public OperationGraph_Factory(Provider<GraphDependencyHandler> dependencyHandlerProvider) {
    this.dependencyHandlerProvider = dependencyHandlerProvider;
  }

  @Override
  public OperationGraph get() {
    return newInstance(dependencyHandlerProvider.get());
  }

  public static OperationGraph_Factory create(
      Provider<GraphDependencyHandler> dependencyHandlerProvider) {
    return new OperationGraph_Factory(dependencyHandlerProvider);
  }

  public static OperationGraph newInstance(GraphDependencyHandler dependencyHandler) {
    return new OperationGraph(dependencyHandler);
  }
}
