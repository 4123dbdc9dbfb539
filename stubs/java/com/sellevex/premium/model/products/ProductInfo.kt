// Stand-in for the maker's premium/billing library (com.sellevex.premium): a subscription product's details as
// billing lists them. Periods are ISO 8601 (P1W, P1M, P1Y, P3D).
package com.sellevex.premium.model.products

import org.json.JSONObject

data class ProductInfo(
    val productId: String,
    val price: String,
    val billingPeriod: String,
    val freeTrialPeriod: String?
) {
    fun toJson(): String = JSONObject()
        .put("productId", productId)
        .put("price", price)
        .put("billingPeriod", billingPeriod)
        .put("freeTrialPeriod", freeTrialPeriod ?: "")
        .toString()

    companion object {
        fun fromJson(json: String): ProductInfo? = try {
            val o = JSONObject(json)
            ProductInfo(
                productId = o.getString("productId"),
                price = o.getString("price"),
                billingPeriod = o.getString("billingPeriod"),
                freeTrialPeriod = o.optString("freeTrialPeriod").takeIf { it.isNotEmpty() }
            )
        } catch (e: org.json.JSONException) {
            null
        }
    }
}
