package com.zallario.file.converter.previews

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zallario.file.converter.R
import com.zallario.file.converter.databinding.MusicPreviewLayoutBinding
import java.io.IOException
import timber.log.Timber

/**
 * Vista previa de un archivo de musica. El componente carga un reproductor de audio dentro de un cuadro de
 * dialogo.
 *
 * Para crear una instancia de este cuadro de dialogo utilice newInstance
 */
class MusicPreviewDialogFragment : DialogFragment(), SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: MusicPreviewLayoutBinding

    /**
     * Reproductor encargado de reproducir el audio mostrando la vista previa en el componente
     * SeekBar.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * Written when preparation finishes, including from the prepareAsync listener, and read by
     * ProgressUpdater, playAudio and onDismiss; while false the player is not queried.
     */
    @Volatile
    private var mediaPlayerReady = false

    /**
     * Encargado de actualizar el progreso del audio en el componente SeekBar.
     */
    private lateinit var updaterProgress: ProgressUpdater

    /**
     * Ruta del documento.
     */
    private lateinit var documentPath: String

    /**
     * Titulo del documento.
     */
    private lateinit var documentTitle: String


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments come from newInstance; creating the fragment without them throws here.
        documentPath = arguments?.getString(KEY_PATH)
            ?: throw  IllegalArgumentException("Debe proporcionar la ruta del archivo. Utilice el método newInstance(String, String)")
        documentTitle = arguments?.getString(KEY_TITLE)
            ?: throw  IllegalArgumentException("Debe proporcionar el título del archivo. Utilice el método newInstance(String, String)")

        // prepare reproductor de audio
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(documentPath)
            mediaPlayer.prepare()
            // Set only once prepare succeeds. After an IOException the flag stays false, so the
            // player is neither queried nor started.
            mediaPlayerReady = true
        } catch (e: IOException) {
            Timber.e(e, "Error al inicializar el reproductor de audio de la vista previa")
        }
        mediaPlayer.isLooping = false
        updaterProgress = ProgressUpdater()

        // infla layout
        binding = MusicPreviewLayoutBinding.inflate(requireActivity().layoutInflater)
        binding.imageViewPlay.setImageResource(R.drawable.ic_play_arrow_grey_dp)
        binding.imageViewStop.setImageResource(R.drawable.ic_stop_grey)
        // The bar works in milliseconds. A 3-minute track gives a max of 180000, so
        // currentPosition and seekTo values map onto it directly.
        binding.seekBarAudioProgress.max = if (mediaPlayerReady) mediaPlayer.duration else 0
        binding.seekBarAudioProgress.setOnSeekBarChangeListener(this)

        // asigna listeners
        binding.imageViewPlay.setOnClickListener { v: View? -> playAudio() }
        binding.imageViewStop.setOnClickListener { v: View? -> stopAudio() }

        // crea dialogo
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setTitle(documentTitle)
            .create()
    }

    /**
     * Inicia/Detiene la reproducion del audio.
     */
    private fun playAudio() {
        if (!mediaPlayerReady) return
        val iconId: Int
        if (mediaPlayer.isPlaying) {
            // pausa reproductor
            binding.seekBarAudioProgress.progress = mediaPlayer.currentPosition
            mediaPlayer.pause()
            iconId = R.drawable.ic_play_arrow_grey_dp
        } else {
            // continua reproductor
            mediaPlayer.start()
            iconId = R.drawable.ic_pause_grey
        }
        binding.imageViewPlay.setImageResource(iconId)
        // Removing any pending run first keeps a single updater chain; otherwise every tap would
        // start another 100 ms loop.
        binding.seekBarAudioProgress.removeCallbacks(updaterProgress)
        binding.seekBarAudioProgress.postDelayed(updaterProgress, UPDATE_RATE)
    }

    /**
     * Detiene la reproduccion del audio.
     */
    private fun stopAudio() {
        if (mediaPlayer.isPlaying) {
            binding.imageViewPlay.setImageResource(R.drawable.ic_play_arrow_grey_dp)
            binding.seekBarAudioProgress.progress = 0

            // detiene reproductor
            mediaPlayer.stop()
            // A stopped MediaPlayer must be prepared again before start(). prepareAsync returns at
            // once, and the listener marks the player ready later.
            mediaPlayerReady = false
            mediaPlayer.setOnPreparedListener { mp: MediaPlayer? -> mediaPlayerReady = true }
            mediaPlayer.prepareAsync()
            binding.seekBarAudioProgress.removeCallbacks(updaterProgress)
            binding.seekBarAudioProgress.postDelayed(updaterProgress, UPDATE_RATE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mediaPlayerReady) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        }
        // Released whether playing, paused, stopped or never prepared. Cleared before release so
        // that later checks of the flag skip the released player.
        mediaPlayerReady = false
        mediaPlayer.release()
        binding.seekBarAudioProgress.removeCallbacks(updaterProgress)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Seeks only when a touch starts and ends; onProgressChanged ignores the drag in between.
        mediaPlayer.seekTo(seekBar!!.progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mediaPlayer.seekTo(seekBar!!.progress)
    }

    private inner class ProgressUpdater : Runnable {
        override fun run() {
            if (mediaPlayerReady) {
                if (mediaPlayer.isPlaying) {
                    binding.seekBarAudioProgress.max = mediaPlayer.duration
                    binding.seekBarAudioProgress.progress = mediaPlayer.currentPosition
                }
            }
            // Reschedules itself unconditionally, so the loop keeps ticking every UPDATE_RATE,
            // even while paused, until its callbacks are removed.
            binding.seekBarAudioProgress.postDelayed(this, UPDATE_RATE)
        }
    }

    companion object {
        private const val KEY_PATH = "PATH"
        private const val KEY_TITLE = "TITLE_DOCUMENT"
        /**
         * Progress refresh period in milliseconds, which gives ten updates per second.
         */
        private const val UPDATE_RATE = 100L
        fun newInstance(path: String, titleDocument: String): MusicPreviewDialogFragment {
            val args = Bundle()
            args.putString(KEY_PATH, path)
            args.putString(KEY_TITLE, titleDocument)
            val fragment = MusicPreviewDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
