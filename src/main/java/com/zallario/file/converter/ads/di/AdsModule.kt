/*
 * Dagger module that binds the ad infrastructure at application scope. Within that scope, one
 * AdsHelpers, one consent manager and one full-screen ad repository are shared. The repository is
 * built from the same scoped AdsHelpers that this module provides.
 */
package com.zallario.file.converter.ads.di

import android.content.Context
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.FullScreenAdRepository
import com.zallario.file.converter.ads.FullScreenAdRepositoryImpl
import com.zallario.file.converter.dagger.DaggerScope
import dagger.Module
import dagger.Provides

@Module
class AdsModule {

    @DaggerScope.ApplicationScope
    @Provides
    fun provideAdsHelper(): AdsHelpers = AdsHelpers()


    @DaggerScope.ApplicationScope
    @Provides
    fun provideAdsConsent(context: Context): GoogleMobileAdsConsentManager = GoogleMobileAdsConsentManager(context)

    @DaggerScope.ApplicationScope
    @Provides
    fun provideFullScreenAdRepository(
        context: Context,
        adsHelpers: AdsHelpers
    ): FullScreenAdRepository {
        // Callers see the implementation only through the FullScreenAdRepository interface.
        return FullScreenAdRepositoryImpl(context, adsHelpers)
    }
}
