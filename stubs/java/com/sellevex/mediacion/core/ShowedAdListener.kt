// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): show callbacks of a full-screen ad.
package com.sellevex.mediacion.core

interface ShowedAdListener {
    fun onAdClosed()
}
