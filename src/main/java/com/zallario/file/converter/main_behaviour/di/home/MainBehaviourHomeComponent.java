/*
 * Declares a subcomponent that injects HomeFragment from the bindings of MainHomeComponentModule,
 * held under the home scope.
 */
package com.zallario.file.converter.main_behaviour.di.home;

import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.home.android.HomeFragment;

import dagger.Subcomponent;

@DaggerScope.HomeScope
@Subcomponent(modules = MainHomeComponentModule.class)
public interface MainBehaviourHomeComponent {

    @DaggerScope.HomeScope
    void inject(HomeFragment homeFragment);
}
