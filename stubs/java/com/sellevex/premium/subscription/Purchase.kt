// Stand-in for the maker's premium/billing library (com.sellevex.premium): a subscription purchase as billing
// reports it, with the time its current period ends.
package com.sellevex.premium.subscription

data class Purchase(
    val productId: String,
    val purchaseTime: Long,
    val expiryTime: Long,
    val purchaseToken: String
) {
    fun isActive(now: Long): Boolean = now < expiryTime

    fun serialize(): String = listOf(productId, purchaseTime, expiryTime, purchaseToken).joinToString(SEPARATOR)

    companion object {
        private const val SEPARATOR = "|"

        fun parse(value: String): Purchase? {
            val parts = value.split(SEPARATOR)
            if (parts.size != 4) return null
            return Purchase(
                productId = parts[0],
                purchaseTime = parts[1].toLongOrNull() ?: return null,
                expiryTime = parts[2].toLongOrNull() ?: return null,
                purchaseToken = parts[3]
            )
        }
    }
}
