/*
 * Shared factory for ResourceListSorter: create hands back the one static INSTANCE, and get or
 * newInstance build a new sorter each time they are called.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ResourceListSorter_Factory implements Factory<ResourceListSorter> {
  private static final ResourceListSorter_Factory INSTANCE = new ResourceListSorter_Factory();

  public ResourceListSorter get() {
    return new ResourceListSorter();
  }

  public static ResourceListSorter_Factory create() {
    return INSTANCE;
  }

  public static ResourceListSorter newInstance() {
    return new ResourceListSorter();
  }
}
