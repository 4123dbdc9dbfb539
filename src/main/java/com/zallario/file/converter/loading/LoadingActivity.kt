package com.zallario.file.converter.loading

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.premium.PremiumHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.zallario.file.converter.ads.FullScreenAdRepository

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Clase abstracta para la actividad de carga
 *
 */
abstract class LoadingActivityKt : AppCompatActivity() {

    @Inject
    lateinit var fullScreenAdRepository: FullScreenAdRepository

    @Inject
    lateinit var adsConsentManager: GoogleMobileAdsConsentManager

    @Inject
    lateinit var premiumHelper: PremiumHelper

    lateinit var viewModel: LoadingVM

    private var needWait = true
    private var canStartHome = false

    /**
     * getAndSet returns the previous value, so only the first caller gets past the guard, even
     * with concurrent calls.
     */
    private val isMobileAdsInitializedCalled = AtomicBoolean(false)

    companion object {
        // Maximum wait in milliseconds for the interstitial before home starts anyway.
        private const val TIME_WAIT_AD = 2000L
    }

    private val checkManageFilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Below API 30 this always proceeds home. On R and above, returning from settings
            // without all-files access closes the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                finish()
            } else {
                startHomeActivity()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps a late onAdLoaded callback from starting home after this activity is destroyed.
        canStartHome = false
    }

    /**
     * Método encargado de iniciar la recolección del estado de consentimiento del usuario
     *
     */
    protected fun startInitialization() {
        // When consent already allows ad requests, the consent form is skipped.
        if (adsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        } else {
            checkAdsConsent()
        }
    }

    /**
     * Método encargado de recolectar el estado de consentimiento del usuario relacionado con los anuncios
     *
     */
    private fun checkAdsConsent() {
        adsConsentManager.gatherConsent(this, object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                // Form errors are only logged, and startup continues either way.
                error?.also { Timber.e("Error al mostrar el formulario de consentimiento de Ads (${it.errorCode}) -> ${it.message}") }
                if (adsConsentManager.canRequestAds) {
                    initializeMobileAdsSdk()
                } else {
                    Timber.e("No se puede solicitar anuncios después de haber recabado el consentimiento")
                    // Without consent the ads SDK is not initialized, but initAd and initialize
                    // still run so startup is not blocked.
                    adsInitialized()
                }
            }

            override fun requestFormError(error: FormError?) {
                error?.also { Timber.e("Error al obtener el consentimiento de Ads (${it.errorCode}) -> ${it.message}") }
                adsInitialized()
            }
        })
    }

    /**
     * Método encargado de inicializar el MobileAds SDK. Se debe llamar solo una vez
     *
     */
    protected fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializedCalled.getAndSet(true)) return
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)

        adsInitialized()
    }

    private fun adsInitialized() {
        initAd()
        initialize()
    }

    /**
     * Método encargado de iniciar la carga del anuncio si el usuario no es premium.
     *
     */
    private fun initAd() {
        // Premium users never wait, and no ad is loaded for them.
        needWait = if (!premiumHelper.isUserPremium) {
            fullScreenAdRepository.init(
                this,
                object : LoadingAdListener<InterstitialAdDelegate> {
                    override fun onAdLoaded(adDelegate: InterstitialAdDelegate) {
                        needWait = false
                        // If startHomeActivityWait is already waiting, the loaded ad ends the wait
                        // early. Clearing the flag first stops the timeout from starting home a
                        // second time.
                        if (canStartHome) {
                            canStartHome = false
                            startHomeActivity()
                        }
                    }

                    override fun onAdLoadFailed(
                        adDelegate: InterstitialAdDelegate,
                        error: LoadingAdListener.AdLoadError
                    ) {
                        // A failed load is only logged. needWait stays set, so home starts when
                        // TIME_WAIT_AD runs out.
                        Timber.e("Error (%s) al cargar el Interstitial mediante: %s", error, adDelegate)
                    }
                }
            )
        } else false
    }

    /**
     * Método encargado de llamar al método [startHomeActivity] automáticamente si, superado un tiempo, no se ha cargado el anuncio en el [fullScreenAdRepository]
     *
     * @see TIME_WAIT_AD
     */
    protected fun startHomeActivityWait() {
        // canStartHome is a single token shared by the timer and onAdLoaded, and whichever clears
        // it first starts home. For example, if the ad loads at 800 ms, home starts then, and at
        // 2000 ms the timer finds false and does nothing.
        lifecycleScope.launch {
            if (!needWait) {
                startHomeActivity()
            } else {
                canStartHome = true
                delay(TIME_WAIT_AD)

                if (canStartHome) {
                    canStartHome = false
                    startHomeActivity()
                }
            }
        }
    }

    /**
     * Método encargado de lanzar la [HomeActivity]
     *
     */
    abstract fun startHomeActivity()

    /**
     * Método encargado de comprobar si la aplicación tiene los permisos necesarios para acceder a todos los archivos del sistema
     *
     * @return [Boolean] si es true implica que los permisos han sido concedidos
     */
    protected fun checkManageFiles(): Boolean {
        // Returning false means the result arrives later through checkManageFilesLauncher. Below
        // API 30 this returns true without prompting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                packageUri
            )
            try {
                checkManageFilesLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                // If no screen handles the per-app intent, the generic all-files list is opened
                // without package data.
                intent.data = null
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                checkManageFilesLauncher.launch(intent)
            }
            false
        } else {
            true
        }
    }

    /**
     * Obtiene el packageUri de la aplicación
     *
     */
    private val packageUri: Uri get() = Uri.fromParts("package", this.packageName, null)

    /**
     * Método encargado de inicializar los distintos componentes necesarios para el funcionamiento de la aplicación
     *
     */
    protected abstract fun initialize()
}
