// Stand-in for the maker's fork of the Kennyc BottomSheet library: its Dagger members injector.
package com.kennyc.bottomsheet;

import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheet_MembersInjector implements MembersInjector<BottomSheet> {
  private final Provider<BottomSheetAdsDelegate> adsDelegateProvider;

  public BottomSheet_MembersInjector(Provider<BottomSheetAdsDelegate> adsDelegateProvider) {
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<BottomSheet> create(Provider<BottomSheetAdsDelegate> adsDelegateProvider) {
    return new BottomSheet_MembersInjector(adsDelegateProvider);
  }

  @Override
  public void injectMembers(BottomSheet instance) {
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  public static void injectAdsDelegate(BottomSheet instance, BottomSheetAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
