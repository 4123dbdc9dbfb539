/*
 * Supplies the two view-model factories as application-scoped objects, so everything injected from
 * one component shares one instance of each.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;
import com.zallario.file.converter.loading.LoadingVMFactory;
import com.zallario.file.converter.viewmodels.home.HomeActivityVMFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModelFactoryModule {

    @Provides
    @DaggerScope.ApplicationScope
    HomeActivityVMFactory provideMainActivityVMFactory(PremiumHelper premiumHelper,
                                                       SubscriptionReminderRepository subscriptionReminderRepository) {
        // Both methods draw PremiumHelper from the same graph binding.
        return new HomeActivityVMFactory(premiumHelper, subscriptionReminderRepository);
    }

    @Provides
    @DaggerScope.ApplicationScope
    LoadingVMFactory provideLoadingVMFactory(PremiumHelper premiumHelper, ConfigRepositoryFirebase configRepository) {
        // ConfigRepositoryFirebase here is RepositoryModule's binding, built from a Context, a
        // Gson and an AppSettings.
        return new LoadingVMFactory(premiumHelper, configRepository);
    }
}
