/*
 * Supplies new CategoryNavigationHelper objects through Dagger's Factory interface. Because it
 * holds no providers, one shared INSTANCE is returned by create(), while every get() builds a
 * fresh helper.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryNavigationHelper_Factory implements Factory<CategoryNavigationHelper> {
  private static final CategoryNavigationHelper_Factory INSTANCE = new CategoryNavigationHelper_Factory();

  @Override
  public CategoryNavigationHelper get() {
    return newInstance();
  }

  public static CategoryNavigationHelper_Factory create() {
    return INSTANCE;
  }

  public static CategoryNavigationHelper newInstance() {
    return new CategoryNavigationHelper();
  }
}
