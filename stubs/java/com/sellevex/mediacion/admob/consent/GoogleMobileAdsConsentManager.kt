// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): the consent manager over Google's User
// Messaging Platform. No consent form is fetched: consent counts as gathered at once, and the privacy-options
// form is a plain dialog. The user's choice persists in SharedPreferences.
package com.sellevex.mediacion.admob.consent

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class GoogleMobileAdsConsentManager(context: Context) {

    private val prefs = context.applicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)

        fun requestFormError(error: FormError?)
    }

    /**
     * True once consent has been gathered on this device.
     */
    val canRequestAds: Boolean
        get() = prefs.getBoolean(K_GATHERED, false)

    val isPrivacyOptionsRequired: Boolean
        get() = true

    /**
     * Non-personalised ads only, as chosen in the privacy-options form.
     */
    val isLimitedAds: Boolean
        get() = prefs.getBoolean(K_LIMITED, false)

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        prefs.edit().putBoolean(K_GATHERED, true).apply()
        listener.consentGatheringComplete(null)
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        AlertDialog.Builder(activity)
            .setTitle("Privacy options")
            .setMessage("Choose how ads may use your data. You can change this at any time from the settings.")
            .setPositiveButton("Personalised ads") { _, _ -> saveChoice(limited = false) }
            .setNegativeButton("Non-personalised ads") { _, _ -> saveChoice(limited = true) }
            .setOnDismissListener { listener.onConsentFormDismissed(null) }
            .show()
    }

    private fun saveChoice(limited: Boolean) {
        prefs.edit().putBoolean(K_GATHERED, true).putBoolean(K_LIMITED, limited).apply()
    }

    private companion object {
        const val PREFS_NAME = "ads_consent"
        const val K_GATHERED = "consent_gathered"
        const val K_LIMITED = "non_personalised_ads"
    }
}
