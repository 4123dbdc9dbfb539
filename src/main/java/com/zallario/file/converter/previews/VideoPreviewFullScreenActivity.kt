/*
 * Shows a video file full screen. createIntent packs a path and a title into extras, and onCreate
 * reads them back, throwing IllegalArgumentException if either is missing. onCreate then sets up
 * the player view with a file URI, no looping, a start position of zero, a full-screen UI flag and
 * a toolbar with a back arrow. The player callback methods are all empty. onBackPressed stops and
 * releases the player before the activity finishes.
 */
package com.zallario.file.converter.previews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.halilibo.bettervideoplayer.BetterVideoCallback
import com.halilibo.bettervideoplayer.BetterVideoPlayer
import com.zallario.file.converter.R
import com.zallario.file.converter.databinding.VideoPreviewLayoutBinding
import java.io.File

class VideoPreviewFullScreenActivity : AppCompatActivity(), BetterVideoCallback {
    private lateinit var binding: VideoPreviewLayoutBinding

    /**
     * Ruta del documento.
     */
    private lateinit var pathDocument: String

    /**
     * Titulo del documento.
     */
    private lateinit var titleDocument: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.video_preview_layout)
        // The keys match the ones createIntent writes. A missing extras bundle or key throws, so
        // the activity has to be started with the intent createIntent builds.
        pathDocument = intent.extras?.getString(KEY_PATH)
            ?: throw IllegalArgumentException("Debe proporcionar la ruta del archivo. Utilice la llamada createIntent(Context, String, String)")
        titleDocument = intent.extras?.getString(KEY_TITLE)
            ?: throw IllegalArgumentException("Debe proporcionar el título del archivo. Utilice la llamada createIntent(Context, String, String)")

        // inicializa videoplayer
        binding.bvp.setCallback(this)
        // The path is taken as a local file path and wrapped as a file URI.
        binding.bvp.source = Uri.fromFile(File(pathDocument))
        binding.bvp.setLoop(false)
        binding.bvp.initialPosition = 0
        binding.bvp.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
        binding.bvp.toolbar.title = titleDocument
        binding.bvp.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // The back arrow goes through onBackPressed, so leaving by the toolbar also stops and
        // releases the player.
        binding.bvp.toolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }
    }

    override fun onStarted(player: BetterVideoPlayer?) {

    }

    override fun onPaused(player: BetterVideoPlayer?) {

    }

    override fun onPreparing(player: BetterVideoPlayer?) {

    }

    override fun onPrepared(player: BetterVideoPlayer?) {

    }

    override fun onBuffering(percent: Int) {

    }

    override fun onError(player: BetterVideoPlayer?, e: Exception?) {

    }

    override fun onCompletion(player: BetterVideoPlayer?) {

    }

    override fun onToggleControls(player: BetterVideoPlayer?, isShowing: Boolean) {

    }

    override fun onBackPressed() {
        // The player is stopped and then released before super.onBackPressed finishes the
        // activity.
        binding.bvp.stop()
        binding.bvp.release()
        super.onBackPressed()
    }

    companion object {
        /**
         * These keys have to match the ones onCreate reads.
         */
        private const val KEY_PATH = "PATH"
        private const val KEY_TITLE = "TITLE_DOCUMENT"

        fun createIntent(context: Context, pathDocument: String, titleDocument: String): Intent {
            val intent = Intent(context, VideoPreviewFullScreenActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_PATH, pathDocument)
            bundle.putString(KEY_TITLE, titleDocument)
            intent.putExtras(bundle)
            return intent
        }
    }
}
