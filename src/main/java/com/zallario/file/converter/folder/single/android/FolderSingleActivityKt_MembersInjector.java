/*
 * Dagger members injector for FolderSingleActivityKt that fills its permissionManager and
 * presenter fields from providers. Its static inject methods are public so the subclass injector
 * can reuse them for the inherited fields.
 */
package com.zallario.file.converter.folder.single.android;

import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter;
import com.zallario.file.converter.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSingleActivityKt_MembersInjector implements MembersInjector<FolderSingleActivityKt> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<FolderSinglePresenter> presenterProvider;

  public FolderSingleActivityKt_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FolderSingleActivityKt> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<FolderSinglePresenter> presenterProvider) {
    return new FolderSingleActivityKt_MembersInjector(permissionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FolderSingleActivityKt instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
    // Each injection takes a fresh get from both providers; whether that is a shared instance
    // depends on the bindings behind them.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPermissionManager(FolderSingleActivityKt instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(FolderSingleActivityKt instance,
      FolderSinglePresenter presenter) {
    instance.presenter = presenter;
  }
}
