// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): mediation over several ad delegates.
// Children are tried in the order they were added; the first that loads wins. When every child fails (or
// there is none) the mediation delegate reports its own load as failed.
package com.sellevex.mediacion.core

import android.content.Context

abstract class MediationDelegate<D : AdDelegate> internal constructor(
    protected val delegates: List<D>
) : AdDelegate {

    protected var loaded: D? = null

    override fun onCreate(context: Context) {
        delegates.forEach { it.onCreate(context) }
    }

    override fun onDestroy() {
        loaded = null
        delegates.forEach { it.onDestroy() }
    }

    protected fun <T> loadFrom(
        index: Int,
        load: (D, LoadingAdListener<D>) -> Unit,
        self: T,
        listener: LoadingAdListener<T>
    ) {
        if (index >= delegates.size) {
            listener.onAdLoadFailed(
                self,
                LoadingAdListener.AdLoadError(LoadingAdListener.AdLoadError.CODE_NO_FILL, "No ad from any delegate")
            )
            return
        }
        load(delegates[index], object : LoadingAdListener<D> {
            override fun onAdLoaded(delegate: D) {
                loaded = delegate
                listener.onAdLoaded(self)
            }

            override fun onAdLoadFailed(delegate: D, error: LoadingAdListener.AdLoadError) {
                loadFrom(index + 1, load, self, listener)
            }
        })
    }

    /**
     * Retry counts and delays are kept per child as the callers give them.
     */
    abstract class Builder<D : AdDelegate, M>(protected val sequential: Boolean) {
        protected val delegates = mutableListOf<D>()

        fun addDelegate(delegate: D, retries: Int, retryDelay: Long, retriesOnClick: Int, retryOnClickDelay: Long): Builder<D, M> {
            delegates.add(delegate)
            return this
        }

        abstract fun build(): M
    }
}

class InterstitialMediationDelegate private constructor(delegates: List<InterstitialAdDelegate>) :
    MediationDelegate<InterstitialAdDelegate>(delegates), InterstitialAdDelegate {

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>) {
        loadFrom(0, { d, l -> d.prepareAd(l) }, this, listener)
    }

    override fun showAd(listener: ShowedAdListener): Boolean = loaded?.showAd(listener) ?: false

    class Builder(sequential: Boolean) : MediationDelegate.Builder<InterstitialAdDelegate, InterstitialMediationDelegate>(sequential) {
        override fun build() = InterstitialMediationDelegate(delegates.toList())
    }
}

class NativeAdMediationDelegate private constructor(delegates: List<NativeAdDelegate>) :
    MediationDelegate<NativeAdDelegate>(delegates), NativeAdDelegate {

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>) {
        loadFrom(0, { d, l -> d.loadAd(l) }, this, listener)
    }

    class Builder(sequential: Boolean) : MediationDelegate.Builder<NativeAdDelegate, NativeAdMediationDelegate>(sequential) {
        override fun build() = NativeAdMediationDelegate(delegates.toList())
    }
}

class BannerMediationDelegate private constructor(delegates: List<BannerAdDelegate>) :
    MediationDelegate<BannerAdDelegate>(delegates), BannerAdDelegate {

    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>) {
        loadFrom(0, { d, l -> d.loadAd(l) }, this, listener)
    }

    class Builder(sequential: Boolean) : MediationDelegate.Builder<BannerAdDelegate, BannerMediationDelegate>(sequential) {
        override fun build() = BannerMediationDelegate(delegates.toList())
    }
}
