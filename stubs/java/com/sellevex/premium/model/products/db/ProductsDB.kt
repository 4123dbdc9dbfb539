// Stand-in for the maker's premium/billing library (com.sellevex.premium): the products database. Room is not on
// this build's class path, so the products are kept in a SharedPreferences file named after the database.
package com.sellevex.premium.model.products.db

import android.content.Context
import android.content.SharedPreferences
import com.sellevex.premium.model.products.ProductInfo

class ProductsDB private constructor(private val prefs: SharedPreferences) {

    @Synchronized
    fun get(productId: String): ProductInfo? =
        prefs.getString(productId, null)?.let { ProductInfo.fromJson(it) }

    @Synchronized
    fun put(products: List<ProductInfo>) {
        val editor = prefs.edit()
        products.forEach { editor.putString(it.productId, it.toJson()) }
        editor.apply()
    }

    companion object {
        fun create(context: Context, dbName: String): ProductsDB =
            ProductsDB(context.applicationContext.getSharedPreferences(dbName, Context.MODE_PRIVATE))
    }
}
