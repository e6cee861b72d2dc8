/*
 * Builds ContainerEvents objects for Dagger. The constructor, or the static create method, stores
 * five providers without calling them. Each get call then takes one value from every provider and
 * passes the values, in a fixed order, to newInstance, which calls the ContainerEvents
 * constructor. newInstance can also be called directly with ready values, skipping the providers.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerEvents_Factory implements Factory<ContainerEvents> {
  /**
   * Supplies the Context that becomes the first ContainerEvents constructor argument; each of the
   * other four provider fields likewise feeds exactly one constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  /**
   * Only stores the providers, so no dependency is resolved and no bus object is touched until get
   * is called.
   */
  public ContainerEvents_Factory(
      Provider<Context> contextProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.contextProvider = contextProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  @Override
  public ContainerEvents get() {
    // Each call asks every provider anew, in declaration order, and caches nothing, so whether two
    // ContainerEvents share their buses depends on how those providers are bound.
    return newInstance(
        contextProvider.get(),
        resourceNameDialogEventBusProvider.get(),
        eventBusToRxJavaConverterProvider.get(),
        timelineAlteredEventBusProvider.get(),
        confirmationDialogEventBusProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor, returning a new factory on
   * every call.
   */
  public static ContainerEvents_Factory create(
      Provider<Context> contextProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ContainerEvents_Factory(
        contextProvider,
        resourceNameDialogEventBusProvider,
        eventBusToRxJavaConverterProvider,
        timelineAlteredEventBusProvider,
        confirmationDialogEventBusProvider);
  }

  /**
   * Passes its arguments straight through in the ContainerEvents constructor's order, so a change
   * to that constructor's parameters has to be made here, in get and in create together.
   */
  public static ContainerEvents newInstance(
      Context context,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter,
      TimelineAlteredEventBus timelineAlteredEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    return new ContainerEvents(
        context,
        resourceNameDialogEventBus,
        eventBusToRxJavaConverter,
        timelineAlteredEventBus,
        confirmationDialogEventBus);
  }
}
