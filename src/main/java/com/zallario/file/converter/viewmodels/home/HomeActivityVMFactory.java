/*
 * ViewModelProvider factory that recognises exactly one class, HomeActivityViewModel, and builds
 * it with the held subscription reminder repository.
 */
package com.zallario.file.converter.viewmodels.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

/**
 * Builds the home screen's view model; any other view model class is refused.
 */
public class HomeActivityVMFactory implements ViewModelProvider.Factory {

    private final PremiumHelper premiumHelper;
    private final SubscriptionReminderRepository subscriptionReminderRepository;

    public HomeActivityVMFactory(PremiumHelper premiumHelper,
                                 SubscriptionReminderRepository subscriptionReminderRepository) {
        this.premiumHelper = premiumHelper;
        this.subscriptionReminderRepository = subscriptionReminderRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Exact class comparison: a subclass of HomeActivityViewModel does not match and falls
        // through to the exception.
        if (modelClass == HomeActivityViewModel.class) {
            // The unchecked cast holds because modelClass was just shown to equal
            // HomeActivityViewModel.class.
            return (T) new HomeActivityViewModel(subscriptionReminderRepository);
        }
        throw new UnsupportedOperationException("ViewModel '" + modelClass + "' is not supported by this factory");
    }
}
