// Stand-in for BetterVideoPlayer (com.halilibo.bettervideoplayer): a video view over the platform VideoView
// (MediaPlayer) with a toolbar on top and play/pause, seek bar and time below; a tap on the video shows or
// hides them. Not served by a registry.
package com.halilibo.bettervideoplayer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar

class BetterVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val toolbar: Toolbar = Toolbar(context)
    private val videoView = VideoView(context)
    private val controls = LinearLayout(context)
    private val playPause = ImageButton(context)
    private val seekBar = SeekBar(context)
    private val time = TextView(context)
    private var callback: BetterVideoCallback? = null
    private var loop = false
    private val progressUpdater = object : Runnable {
        override fun run() {
            updateProgress()
            if (videoView.isPlaying) postDelayed(this, 500)
        }
    }

    /** The video to play; setting it starts preparing it. */
    var source: Uri? = null
        set(value) {
            field = value
            if (value != null) {
                callback?.onPreparing(this)
                videoView.setVideoURI(value)
            }
        }

    /** Where playback starts once the video is prepared, in milliseconds. */
    var initialPosition: Int = 0

    val isPlaying: Boolean
        get() = videoView.isPlaying

    val currentPosition: Int
        get() = videoView.currentPosition

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        toolbar.setBackgroundColor(0x88000000.toInt())
        toolbar.setTitleTextColor(Color.WHITE)
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        controls.orientation = LinearLayout.HORIZONTAL
        controls.gravity = Gravity.CENTER_VERTICAL
        controls.setBackgroundColor(0x88000000.toInt())
        playPause.setBackgroundColor(Color.TRANSPARENT)
        playPause.setImageResource(android.R.drawable.ic_media_play)
        time.setTextColor(Color.WHITE)
        controls.addView(playPause)
        controls.addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        controls.addView(time)
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        videoView.setOnPreparedListener { mp ->
            mp.isLooping = loop
            mp.setOnBufferingUpdateListener { _, percent -> callback?.onBuffering(percent) }
            if (initialPosition > 0) videoView.seekTo(initialPosition)
            updateProgress()
            callback?.onPrepared(this)
        }
        videoView.setOnCompletionListener {
            updateProgress()
            callback?.onCompletion(this)
        }
        videoView.setOnErrorListener { _, what, extra ->
            callback?.onError(this, Exception("Cannot play the video (error $what, $extra)"))
            true
        }
        playPause.setOnClickListener { if (isPlaying) pause() else start() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) seekTo(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
        setOnClickListener { toggleControls() }
    }

    fun setCallback(callback: BetterVideoCallback) {
        this.callback = callback
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    fun start() {
        videoView.start()
        updateProgress()
        removeCallbacks(progressUpdater)
        post(progressUpdater)
        callback?.onStarted(this)
    }

    fun pause() {
        videoView.pause()
        updateProgress()
        callback?.onPaused(this)
    }

    fun seekTo(position: Int) {
        videoView.seekTo(position)
        updateProgress()
    }

    /** Stops playback and goes back to the start. */
    fun stop() {
        videoView.pause()
        videoView.seekTo(0)
        updateProgress()
    }

    /** Frees the media player; the player cannot play again afterwards. */
    fun release() {
        removeCallbacks(progressUpdater)
        videoView.stopPlayback()
    }

    fun toggleControls() {
        val show = controls.visibility != VISIBLE
        controls.visibility = if (show) VISIBLE else GONE
        toolbar.visibility = controls.visibility
        callback?.onToggleControls(this, show)
    }

    private fun updateProgress() {
        val duration = maxOf(videoView.duration, 0)
        seekBar.max = duration
        seekBar.progress = videoView.currentPosition
        time.text = "${format(videoView.currentPosition)} / ${format(duration)}"
        playPause.setImageResource(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    private fun format(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
