// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): load callbacks of an ad delegate.
package com.sellevex.mediacion.core

interface LoadingAdListener<T> {
    fun onAdLoaded(delegate: T)

    fun onAdLoadFailed(delegate: T, error: AdLoadError)

    /**
     * Why a load ended without an ad.
     */
    class AdLoadError(val code: Int, val message: String) {
        override fun toString(): String = "AdLoadError(code=$code, message=$message)"

        companion object {
            const val CODE_NO_FILL = 3
        }
    }
}
