// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): a panel's plans and their
// purchase. Plans are filled from billing; choosing one runs the purchase flow, whose outcome is posted.
package com.priridex.premium.zallario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.PurchaseListeningCancel
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class PanelVM(
    private val premiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener
) : ViewModel() {

    enum class PurchaseState { PURCHASED, NOT_AVAILABLE }

    private val options = linkedMapOf<String, PremiumOptionBinding>()
    private val disposables = CompositeDisposable()

    private val _purchaseState = MutableLiveData<PurchaseState?>()
    val purchaseState: LiveData<PurchaseState?> = _purchaseState

    fun option(productId: String): PremiumOptionBinding = options.getOrPut(productId) {
        PremiumOptionBinding(productId).also { it.onClickListener = ::purchase }
    }

    fun loadOptions() {
        disposables.add(
            subscriptionListener.loadProducts(options.values.toList())
                .subscribe({ Timber.d("Plan %s listed", it.productId) }, { Timber.e(it, "Plans could not be loaded") })
        )
    }

    fun purchase(option: PremiumOptionBinding) {
        disposables.add(
            subscriptionListener.initPurchaseFlow(REQUEST_CODE_PURCHASE)
                .subscribe({ purchase ->
                    premiumHelper.processPurchase(purchase)
                    _purchaseState.value = PurchaseState.PURCHASED
                }, { error ->
                    if (error !is PurchaseListeningCancel) {
                        Timber.w(error, "Purchase of %s failed", option.productId)
                        _purchaseState.value = PurchaseState.NOT_AVAILABLE
                    }
                })
        )
        subscriptionListener.openPurchase(option.productId)
    }

    fun purchaseStateHandled() {
        _purchaseState.value = null
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val REQUEST_CODE_PURCHASE = 7001
    }
}
