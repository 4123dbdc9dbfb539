/*
 * Creates LoadingVM with the premium helper and config repository passed in, because the default
 * ViewModelProvider factory can only call no-argument constructors.
 */
package com.zallario.file.converter.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.zallario.file.converter.data.ConfigRepositoryFirebase

class LoadingVMFactory(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase,
) : ViewModelProvider.Factory {
    /**
     * Only the exact LoadingVM class is accepted, and any other class, subclasses included,
     * throws. That is what lets the unchecked cast to T hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == LoadingVM::class.java) LoadingVM(premiumHelper, configRepository) as T
        else throw UnsupportedOperationException("El ViewModel '$modelClass' no está soportado por esta fábrica")
}
