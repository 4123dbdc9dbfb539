/*
 * Activity-scoped Dagger subcomponent that injects LoadingActivity using the bindings from
 * LoadingModule, such as its LoadingHelper.
 */
package com.zallario.file.converter.application.di

import com.zallario.file.converter.dagger.DaggerScope
import com.zallario.file.converter.loading.LoadingActivity
import dagger.Subcomponent

@Subcomponent(modules = [(LoadingModule::class)])
@DaggerScope.ActivityScope
interface LoadingComponent {
    fun inject(activity: LoadingActivity)
}
