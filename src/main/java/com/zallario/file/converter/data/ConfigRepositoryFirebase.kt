/*
 * Answers config reads from the shared FirebaseRemoteConfig instance, which carries the
 * RemoteConfigDefaults map, so a key without an activated value returns its default. awaitInit is
 * the only place that fetches and activates, guarded by the pendingActivation flag kept in
 * RemoteConfig; the getters only read. The Gson passed in parses the extra plans.
 */
package com.zallario.file.converter.data

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator.Parameters
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.zallario.file.converter.data.config.app.RemoteConfig
import com.zallario.file.converter.premium.PremiumPanelExtraConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Settings from Firebase Remote Config, with the defaults of [RemoteConfigDefaults]. Fetched
 * values wait in Firebase until they are activated; [RemoteConfig.pendingActivation] stays set
 * until a fetch has been activated.
 */
class ConfigRepositoryFirebase internal constructor(
    context: Context,
    private val gson: Gson,
    private val remoteConfig: RemoteConfig,
) : ConfigRepository, PremiumPanelExtraConfig {

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(RemoteConfigDefaults.toMap(context))
    }

    /**
     * Activates the fetched values if some are pending; returns once that has been tried.
     */
    suspend fun awaitInit() {
        withContext(Dispatchers.IO) {
            if (remoteConfig.pendingActivation) {
                // The flag clears only when fetchAndActivate reports true. A false result leaves
                // it set, so the next awaitInit fetches again.
                remoteConfig.pendingActivation = !firebaseRemoteConfig.fetchAndActivate()
            }
        }
    }

    override val cloudKeyV2: String
        get() = firebaseRemoteConfig.getString(RemoteConfigDefaults.CLOUD_CONVERT_KEY_V2.key)

    /**
     * Extra subscription plans as a JSON list of [SubscriptionInfo]; null when none or unreadable.
     */
    val extraSubscriptionPlanes: List<SubscriptionInfo>?
        get() {
            val json = firebaseRemoteConfig.getString(RemoteConfigDefaults.EXTRA_SUBSCRIPTIONS_PLANES.key)
            if (json.isBlank()) return null
            return try {
                // JSON [] gives an empty list, not null. JSON that is not an array of plans is
                // logged and gives null, so callers treat bad config the same as none.
                gson.fromJson(json, Array<SubscriptionInfo>::class.java)?.toList()
            } catch (e: Exception) {
                Timber.w(e, "Bad extra subscriptions config")
                null
            }
        }

    /**
     * No insistence panels are configured: the panel is shown as asked.
     */
    override fun getInsistencePanelConfig(parameters: Parameters): InsistenceFragmentConfig =
        InsistenceFragmentConfig(panelParameters = parameters)
}
