/*
 * Supplies the home subcomponent with a MainBehaviourPresenter and a MainBehaviourImpl, both
 * created with new and held once per home component through the home scope. Context,
 * PremiumHelper, FileUtil and OtherPlansPanelLauncher are not bound here and must come from an
 * enclosing component.
 */
package com.zallario.file.converter.main_behaviour.di.home;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.util.FileUtil;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.Provides;

@dagger.Module
public class MainHomeComponentModule {

    @DaggerScope.HomeScope
    @Provides
    MainBehaviourPresenter provideMainBehaviourPresenter(Context context, PremiumHelper premiumHelper, FileUtil fileUtil) {
        return new MainBehaviourPresenter(context, premiumHelper, fileUtil);
    }

    /**
     * Taking the scoped presenter as a parameter ties MainBehaviourImpl to the same presenter
     * instance the component hands out elsewhere.
     */
    @DaggerScope.HomeScope
    @Provides
    MainBehaviourImpl provideMainBehaviour(Context context, MainBehaviourPresenter mainBehaviourPresenter, PremiumHelper premiumHelper, OtherPlansPanelLauncher otherPlansPanelLauncher) {
        return new MainBehaviourImpl(context, mainBehaviourPresenter, premiumHelper, otherPlansPanelLauncher);
    }
}
