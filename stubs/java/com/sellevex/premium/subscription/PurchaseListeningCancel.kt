// Stand-in for the maker's premium/billing library (com.sellevex.premium): ends a purchase flow nobody listens to
// any more.
package com.sellevex.premium.subscription

class PurchaseListeningCancel : Exception("Purchase listening cancelled")
