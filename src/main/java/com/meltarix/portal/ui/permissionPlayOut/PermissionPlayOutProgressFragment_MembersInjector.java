/*
 * Sets the single permissionPlayOutHelper field of an existing PermissionPlayOutProgressFragment:
 * injectMembers() fetches one helper from the stored provider and assigns it directly.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutProgressFragment_MembersInjector implements MembersInjector<PermissionPlayOutProgressFragment> {
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  public PermissionPlayOutProgressFragment_MembersInjector(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    // Only the provider is stored, so each injectMembers() call fetches a helper anew.
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
  }

  public static MembersInjector<PermissionPlayOutProgressFragment> create(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
    return new PermissionPlayOutProgressFragment_MembersInjector(permissionPlayOutHelperProvider);
  }

  @Override
  public void injectMembers(PermissionPlayOutProgressFragment instance) {
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
  }

  public static void injectPermissionPlayOutHelper(PermissionPlayOutProgressFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    // Plain field write with no null check; it compiles because the field is visible within this
    // package.
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }
}
