/*
 * Pass-through between the home screen and SubscriptionReminderRepository. The two getters ask
 * which subscription needs a reminder before or after expiry, and the two setters record that a
 * reminder was shown. It keeps no state besides the repository, so all reminder state lives
 * wherever the repository stores it.
 */
package com.zallario.file.converter.viewmodels.home;

import androidx.lifecycle.ViewModel;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

/**
 * Tells the home screen which subscription to remind about, before or after it expires, and
 * records that the reminder was shown so it is not shown again.
 */
public class HomeActivityViewModel extends ViewModel {

    private final SubscriptionReminderRepository subscriptionReminderRepository;

    /**
     * Package-private, so it is created through HomeActivityVMFactory in the same package.
     */
    HomeActivityViewModel(SubscriptionReminderRepository subscriptionReminderRepository) {
        this.subscriptionReminderRepository = subscriptionReminderRepository;
    }

    /**
     * The product id of a subscription about to expire that has not been reminded of, or null.
     */
    public String getSubscriptionReminderPreExpiration() {
        return subscriptionReminderRepository.getSubscriptionToRemindPreExpiration();
    }

    /**
     * The product id of an expired subscription that has not been reminded of, or null.
     */
    public String getSubscriptionReminderPostExpiration() {
        return subscriptionReminderRepository.getSubscriptionToRemindPostExpiration();
    }

    /**
     * Pass the product id returned by getSubscriptionReminderPreExpiration once that reminder has
     * been displayed.
     */
    public void subscriptionPreExpirationShowed(String productId) {
        subscriptionReminderRepository.setPreExpirationReminderShowed(productId);
    }

    public void subscriptionPostExpirationShowed(String productId) {
        subscriptionReminderRepository.setPostExpirationReminderShowed(productId);
    }
}
