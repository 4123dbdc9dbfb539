/*
 * Passes debug = false to the cached helper base, so subclasses supply only a context.
 */
package com.zallario.file.converter.premium

import android.content.Context
import com.sellevex.premium.cache.PremiumHelperCached

abstract class PremiumHelperCommonBase(
    context: Context
) : PremiumHelperCached(
    context = context,
    debug = false
)
