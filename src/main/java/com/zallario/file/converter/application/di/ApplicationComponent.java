/*
 * Declares the app-wide Dagger graph: the modules whose providers build its objects, the classes
 * that receive field injection, and the subcomponents that extend it. Objects marked with the
 * application scope are built once per component instance and shared by everything injected from
 * it. Subcomponents created through plus see every binding here as well as their own module's.
 */
package com.zallario.file.converter.application.di;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.di.BottomSheetSubcomponent;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.ads.di.AdsModule;
import com.zallario.file.converter.home.ConversionPanel;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.home.vp.HomePresenter;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zallario.file.converter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zallario.file.converter.main_behaviour.di.home.MainHomeComponentModule;
import com.zallario.file.converter.premium.di.PremiumModule;
import com.zallario.file.converter.premium.di.PremiumOldModule;
import com.zallario.file.converter.settings.android.SettingsActivity;
import com.zallario.file.converter.settings.android.SettingsFragment;

import dagger.Component;

/**
 * The application graph. It also serves as the bottom sheet's subcomponent (App.getBottomSheetSubcomponent).
 */
@DaggerScope.ApplicationScope
@Component(modules = {ApplicationModule.class, ApplicationModuleKt.class, PremiumModule.class, PremiumOldModule.class,
        RepositoryModule.class, AdsModule.class, ViewModelFactoryModule.class})
public interface ApplicationComponent extends BottomSheetSubcomponent {

    void inject(BottomSheet bottomSheet);

    // These members-injection methods set the argument's @Inject fields from this graph; they
    // never call its constructor.
    void inject(HomeActivity homeActivity);

    void inject(HomePresenter homePresenter);

    void inject(SettingsActivity settingsActivity);

    void inject(SettingsFragment settingsFragment);

    void inject(ConversionPanel conversionPanel);

    void inject(MainBehaviourImpl mainBehaviourImpl);

    void inject(MainBehaviourPresenter mainBehaviourPresenter);

    // A provision method: it returns the bound instance without injecting anything.
    PremiumZallarioDI getPremiumZallarioDI();

    // Each plus call builds a new subcomponent instance from the given module; keeping that
    // instance is up to the caller.
    MainBehaviourHomeComponent plus(MainHomeComponentModule mainHomeComponentModule);

    MainBehaviourFolderComponent plus(MainFolderComponentModule mainFolderComponentModule);

    LoadingComponent plus(LoadingModule loadingModule);
}
