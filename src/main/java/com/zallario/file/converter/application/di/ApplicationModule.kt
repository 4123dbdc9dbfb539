/*
 * Dagger module that exposes the App instance as both Context and Application, and builds one
 * PrefUtilityKt and one PermissionManager per application scope from that same Context.
 */
package com.zallario.file.converter.application.di

import android.app.Application
import android.content.Context
import com.zallario.file.converter.application.App
import com.zallario.file.converter.dagger.DaggerScope
import com.zallario.file.converter.permissions.PermissionManager
import com.zallario.file.converter.repositories.pref.PrefUtilityKt
import dagger.Module
import dagger.Provides

@Module
class ApplicationModuleKt(private val app: App) {

    @Provides
    @DaggerScope.ApplicationScope
    fun providesContext(): Context = app

    @Provides
    @DaggerScope.ApplicationScope
    fun providesApplication(): Application = app

    @Provides
    @DaggerScope.ApplicationScope
    fun providePrefUtilityKt(context: Context): PrefUtilityKt {
        return PrefUtilityKt(context)
    }

    @Provides
    @DaggerScope.ApplicationScope
    fun providesPermissionManager(context: Context): PermissionManager {
        return PermissionManager(context)
    }

}
