/*
 * Fills the adsDelegate and permissionManager fields of a MainBehaviourImpl that already exists,
 * taking each value from its own Provider. create and the constructor only keep the two providers,
 * and nothing is fetched until injectMembers runs. It gets the ads delegate first and the
 * permission manager second. The static inject methods each write one field and accept a value
 * obtained elsewhere. Because they assign the fields directly, both fields must be visible within
 * this package.
 */
package com.zallario.file.converter.main_behaviour;

import com.zallario.file.converter.ads.delegates.MainBehaviourAdsDelegate;
import com.zallario.file.converter.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBehaviourImpl_MembersInjector implements MembersInjector<MainBehaviourImpl> {
  private final Provider<MainBehaviourAdsDelegate> adsDelegateProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public MainBehaviourImpl_MembersInjector(
      Provider<MainBehaviourAdsDelegate> adsDelegateProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.adsDelegateProvider = adsDelegateProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<MainBehaviourImpl> create(
      Provider<MainBehaviourAdsDelegate> adsDelegateProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new MainBehaviourImpl_MembersInjector(adsDelegateProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(MainBehaviourImpl instance) {
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectAdsDelegate(MainBehaviourImpl instance,
      MainBehaviourAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectPermissionManager(MainBehaviourImpl instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
