/*
 * Application-scoped Dagger module for shared data objects. It provides one Gson and one
 * AppSettings, and builds the config repositories from the Context, that Gson and
 * AppSettings.remoteConfig.
 */
package com.zallario.file.converter.application.di

import android.content.Context
import com.google.gson.Gson
import com.zallario.file.converter.dagger.DaggerScope
import com.zallario.file.converter.data.AppSettings
import com.zallario.file.converter.data.ConfigRepository
import com.zallario.file.converter.data.ConfigRepositoryFirebase
import com.zallario.file.converter.premium.PremiumPanelExtraConfig
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    @Provides
    @DaggerScope.ApplicationScope
    fun providesGson(): Gson {
        return Gson()
    }

    @Provides
    @DaggerScope.ApplicationScope
    fun providesAppSettings(context: Context): AppSettings {
        return AppSettings(context)
    }

    @Provides
    @DaggerScope.ApplicationScope
    fun providesConfigRepository(
        context: Context,
        gson: Gson,
        appSettings: AppSettings
    ): ConfigRepositoryFirebase {
        return ConfigRepositoryFirebase(
            context,
            gson,
            remoteConfig = appSettings.remoteConfig
        )
    }

    @Provides
    @DaggerScope.ApplicationScope
    fun providesConfig(
        context: Context,
        gson: Gson,
        appSettings: AppSettings
    ): ConfigRepository {
        return ConfigRepositoryFirebase(
            context,
            gson,
            remoteConfig = appSettings.remoteConfig
        )
    }

    @Provides
    @DaggerScope.ApplicationScope
    fun providesPremiumPanelExtraConfig(configRepository: ConfigRepositoryFirebase): PremiumPanelExtraConfig {
        return configRepository
    }
}
