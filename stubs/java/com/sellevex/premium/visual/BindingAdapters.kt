// Stand-in for the maker's premium/billing library (com.sellevex.premium): the binding adapter the panel
// bindings call for their icons.
package com.sellevex.premium.visual

import android.widget.ImageView

fun setSrcCompat(view: ImageView, resId: Int) {
    if (resId == 0) {
        view.setImageDrawable(null)
    } else {
        view.setImageResource(resId)
    }
}
