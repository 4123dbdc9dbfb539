/*
 * Supplies the folder subcomponent with a MainBehaviourPresenter, a MainBehaviourImpl and a
 * FolderSinglePresenter. Each is built with new and marked with the folder scope, so the component
 * can hand the same instance to every requester within it. The MainBehaviourImpl binding consumes
 * the presenter binding from this same module. Context, PremiumHelper, FileUtil and
 * OtherPlansPanelLauncher are not bound here and must come from an enclosing component.
 */
package com.zallario.file.converter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.util.FileUtil;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.Provides;

@dagger.Module
public class MainFolderComponentModule {

    @DaggerScope.FolderScope
    @Provides
    MainBehaviourPresenter provideMainBehaviourPresenter(Context context, PremiumHelper premiumHelper, FileUtil fileUtil) {
        return new MainBehaviourPresenter(context, premiumHelper, fileUtil);
    }

    /**
     * Taking the presenter as a parameter, rather than building one here, gives MainBehaviourImpl
     * the scoped presenter the component hands out elsewhere.
     */
    @DaggerScope.FolderScope
    @Provides
    MainBehaviourImpl provideMainBehaviour(Context context, MainBehaviourPresenter mainBehaviourPresenter, PremiumHelper premiumHelper, OtherPlansPanelLauncher otherPlansPanelLauncher) {
        return new MainBehaviourImpl(context, mainBehaviourPresenter, premiumHelper, otherPlansPanelLauncher);
    }

    /**
     * Needs only PremiumHelper, which this module does not itself provide.
     */
    @DaggerScope.FolderScope
    @Provides
    FolderSinglePresenter providesFolderSinglePresenter(PremiumHelper premiumHelper) {
        return new FolderSinglePresenter(premiumHelper);
    }
}
