/*
 * Dagger members injector for FolderSingleActivity that fills all four injected fields. The
 * inherited permissionManager and presenter go through the parent injector's static methods, then
 * mainBehaviour and adsDelegate are set here, so the activity needs only this one injector.
 */
package com.zallario.file.converter.folder.single.android;

import com.zallario.file.converter.ads.delegates.FolderSingleAdsDelegate;
import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSingleActivity_MembersInjector implements MembersInjector<FolderSingleActivity> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<FolderSinglePresenter> presenterProvider;

  private final Provider<MainBehaviourImpl> mainBehaviourProvider;

  private final Provider<FolderSingleAdsDelegate> adsDelegateProvider;

  public FolderSingleActivity_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider,
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<FolderSingleAdsDelegate> adsDelegateProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.mainBehaviourProvider = mainBehaviourProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<FolderSingleActivity> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider,
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<FolderSingleAdsDelegate> adsDelegateProvider) {
    return new FolderSingleActivity_MembersInjector(permissionManagerProvider, presenterProvider, mainBehaviourProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(FolderSingleActivity instance) {
    // The parent class's fields are filled first through the parent injector's static methods, so
    // the field logic is not repeated here.
    FolderSingleActivityKt_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    FolderSingleActivityKt_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMainBehaviour(instance, mainBehaviourProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Sets the field directly, which is why mainBehaviour is package-visible in the activity.
   */
  public static void injectMainBehaviour(FolderSingleActivity instance,
      MainBehaviourImpl mainBehaviour) {
    instance.mainBehaviour = mainBehaviour;
  }

  public static void injectAdsDelegate(FolderSingleActivity instance,
      FolderSingleAdsDelegate adsDelegate) {
    // Set during inject in onCreate, before showBannerAds or showNativeAds can read it.
    instance.adsDelegate = adsDelegate;
  }
}
