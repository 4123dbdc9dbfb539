// Stand-in for the maker's premium/billing library (com.sellevex.premium): the subscription check of the splash
// screen.
package com.sellevex.premium.loading

import android.app.Activity
import android.content.Intent
import com.sellevex.premium.subscription.FinishLoadingListener

interface LoadingHelper {
    fun init(activity: Activity, listener: FinishLoadingListener)

    fun fromActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?, listener: FinishLoadingListener)

    fun destroy()
}
