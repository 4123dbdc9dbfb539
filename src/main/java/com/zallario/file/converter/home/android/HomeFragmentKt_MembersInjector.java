/*
 * Sets the permission manager on a HomeFragmentKt: injectMembers takes one instance from the
 * stored provider and writes it into the field through the static setter.
 */
package com.zallario.file.converter.home.android;

import com.zallario.file.converter.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentKt_MembersInjector implements MembersInjector<HomeFragmentKt> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public HomeFragmentKt_MembersInjector(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<HomeFragmentKt> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new HomeFragmentKt_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentKt instance) {
    // This also accepts a HomeFragment, since that class extends HomeFragmentKt.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(HomeFragmentKt instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
