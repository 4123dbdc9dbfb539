// Stand-in for the maker's premium/billing library (com.sellevex.premium): what the splash screen hears from the
// subscription check.
package com.sellevex.premium.subscription

import io.reactivex.disposables.Disposable

interface FinishLoadingListener {
    fun tryBillingBackground(): Boolean

    fun error()

    fun finishBilling()

    fun initBilling(disposable: Disposable)
}
