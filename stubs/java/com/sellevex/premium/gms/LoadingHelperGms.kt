// Stand-in for the maker's premium/billing library (com.sellevex.premium): the splash screen's subscription check.
// It asks billing for the user's purchases, has the billing API confirm them, records them as the premium state
// and hands their expiry times to the reminder repository.
package com.sellevex.premium.gms

import android.app.Activity
import android.content.Intent
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.loading.LoadingHelper
import com.sellevex.premium.subscription.FinishLoadingListener
import com.zenvafen.billing.billingapi.BillingApiClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class LoadingHelperGms(
    private val premiumHelper: PremiumHelper,
    private val robustBillingClient: RobustBillingClient,
    private val billingApiClient: BillingApiClient,
    private val subscriptionReminderRepository: SubscriptionReminderRepository
) : LoadingHelper {

    private val disposables = CompositeDisposable()

    override fun init(activity: Activity, listener: FinishLoadingListener) {
        val disposable = Single.fromCallable {
            billingApiClient.verifyPurchases(activity.packageName, runBlocking { robustBillingClient.queryPurchases() })
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchases ->
                premiumHelper.updatePurchases(purchases)
                subscriptionReminderRepository.update(purchases, premiumHelper.getAllSubscriptions())
                listener.finishBilling()
            }, { error ->
                Timber.e(error, "Subscription check failed")
                listener.error()
            })
        disposables.add(disposable)
        listener.initBilling(disposable)
    }

    override fun fromActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        listener: FinishLoadingListener
    ) {
        // No billing screen is ever opened from the splash screen.
    }

    override fun destroy() {
        disposables.clear()
    }
}
