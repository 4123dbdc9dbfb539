/*
 * Runs the loading screen's startup work. It waits for the config repository to finish
 * initializing, hands any extra subscription plans it holds to the premium helper, and then posts
 * EXTRA_SUBSCRIPTIONS through loadStatus so observers know the work is done.
 */
package com.zallario.file.converter.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellevex.premium.PremiumHelper
import com.zallario.file.converter.data.ConfigRepositoryFirebase
import kotlinx.coroutines.launch

class LoadingVM(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase,
) : ViewModel() {
    enum class Step {
        EXTRA_SUBSCRIPTIONS,
    }

    private val _loadStatus: MutableLiveData<Step> = MutableLiveData()
    val loadStatus: LiveData<Step> = _loadStatus

    fun initialize() {
        viewModelScope.launch {
            // Suspends until the repository reports it is initialized, so the plans read next come
            // from loaded config.
            configRepository.awaitInit()
            configRepository.extraSubscriptionPlanes?.let {
                premiumHelper.addExtraSubscriptions(it)
            }
            // Posted whether or not plans were found, so observers advance even when the config
            // has none.
            _loadStatus.postValue(Step.EXTRA_SUBSCRIPTIONS)
        }
    }
}
