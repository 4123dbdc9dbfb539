// Stand-in for the maker's premium/billing library (com.sellevex.premium): what a panel launcher builds: the panel's
// parameters and the screen (fragment or activity) that opens it, with an optional request code for the result.
package com.sellevex.premium.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class PanelLaunch private constructor(
    private val fragment: Fragment?,
    private val activity: Activity?,
    val requestCode: Int?,
    val parameters: PanelCreator.Parameters
) {
    constructor(fragment: Fragment, requestCode: Int?, parameters: PanelCreator.Parameters) :
        this(fragment, null, requestCode, parameters)

    constructor(activity: Activity, requestCode: Int?, parameters: PanelCreator.Parameters) :
        this(null, activity, requestCode, parameters)

    val context: Context
        get() = activity ?: fragment!!.requireContext()

    @Suppress("DEPRECATION")
    fun start(intent: Intent) {
        when {
            fragment != null && requestCode != null -> fragment.startActivityForResult(intent, requestCode)
            fragment != null -> fragment.startActivity(intent)
            requestCode != null -> activity!!.startActivityForResult(intent, requestCode)
            else -> activity!!.startActivity(intent)
        }
    }
}
