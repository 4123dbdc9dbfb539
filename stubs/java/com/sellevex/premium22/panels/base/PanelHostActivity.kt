// Stand-in for the maker's premium panels library (com.sellevex.premium22): the activity that shows one premium
// panel fragment. Its result is RESULT_OK when the panel ended with a purchase.
package com.sellevex.premium22.panels.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PanelCreator
import timber.log.Timber

class PanelHostActivity : AppCompatActivity(), PanelHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return

        val parameters = ActivityFromFragmentLauncher.parameters(intent)
        val creator = panelCreator
        if (parameters == null || creator == null) {
            finish()
            return
        }
        try {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, creator.createFragmentChecked(parameters), TAG_PANEL)
                .commitNow()
        } catch (e: PanelCreator.CreationException) {
            Timber.e(e, "Premium panel %s could not be created", parameters.panelId)
            finish()
        }
    }

    override fun onPanelFinished(panel: Fragment, purchased: Boolean) {
        setResult(if (purchased) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val TAG_PANEL = "premium_panel"

        /**
         * The creator of the panel being opened, set by the premium helper before it starts this activity.
         */
        @Volatile
        var panelCreator: PanelCreator? = null
    }
}
