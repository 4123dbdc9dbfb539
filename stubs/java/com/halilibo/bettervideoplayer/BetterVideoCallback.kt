// Stand-in for BetterVideoPlayer (com.halilibo.bettervideoplayer): the player's events.
package com.halilibo.bettervideoplayer

interface BetterVideoCallback {
    fun onStarted(player: BetterVideoPlayer?)

    fun onPaused(player: BetterVideoPlayer?)

    fun onPreparing(player: BetterVideoPlayer?)

    fun onPrepared(player: BetterVideoPlayer?)

    fun onBuffering(percent: Int)

    fun onError(player: BetterVideoPlayer?, e: Exception?)

    fun onCompletion(player: BetterVideoPlayer?)

    fun onToggleControls(player: BetterVideoPlayer?, isShowing: Boolean)
}
