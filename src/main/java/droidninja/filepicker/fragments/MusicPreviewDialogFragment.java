/*
 * Plays an audio file in a dialog with a play/pause button, a stop button and a seek bar that
 * follows playback. onCreate reads the path and title and prepares one MediaPlayer, which the
 * click handlers, the seek bar callbacks and onDismiss all share. moveSeekBar reposts itself every
 * 100 ms while the player is playing, and each button click restarts it. onDismiss stops and
 * releases the player and sets the field to null, so nothing may use the player after dismissal.
 */
package droidninja.filepicker.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.MaterialDialog;

import droidninja.filepicker.R;

import java.io.IOException;

public class MusicPreviewDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public static String TAG = "Music fragment";
    String path;
    String titleDocument;

    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String PATH_KEY = "PATH";

    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    ImageView playImageView, stopImageView;
    View view;
    Runnable moveSeekBar;

    /**
     * Packs path and title into the arguments bundle that onCreate reads back.
     */
    public static MusicPreviewDialogFragment newInstace(String path, String titleDocument) {
        MusicPreviewDialogFragment musicDialogFragment = new MusicPreviewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, path);
        bundle.putString(TITLE_KEY, titleDocument);
        musicDialogFragment.setArguments(bundle);
        return musicDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString(PATH_KEY);
        titleDocument = getArguments().getString(TITLE_KEY);

        mediaPlayer = new MediaPlayer();

        // prepare() runs on the calling thread and must succeed before play works. On an
        // IOException the error is only printed and the player stays unprepared.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setLooping(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.music_preview_layout, null);
        seekBar = (SeekBar) view.findViewById(R.id.musicfile_seekbar);
        playImageView = (ImageView) view.findViewById(R.id.play_imageview);
        playImageView.setImageResource(R.drawable.ic_play_arrow_grey_dp);
        stopImageView = (ImageView) view.findViewById(R.id.stop_imageview);
        stopImageView.setImageResource(R.drawable.ic_stop_grey);
        // The seek bar counts in milliseconds: the maximum is the track duration and the progress
        // is the playback position, so a 90-second track gives a range of 0 to 90000.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnSeekBarChangeListener(this);

        moveSeekBar = new Runnable() {
            @Override
            public void run() {
                // The loop ends on its own once playback pauses, stops or finishes, or after
                // onDismiss nulls the player; a button click starts it again.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setMax(mediaPlayer.getDuration());
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    seekBar.postDelayed(this, 100);
                }
            }
        };

        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is chosen after the toggle from isPlaying(), so it shows pause while
                // playing and play otherwise.
                if (mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                playImageView.setImageResource(
                        mediaPlayer.isPlaying() ? R.drawable.ic_pause_grey : R.drawable.ic_play_arrow_grey_dp);
                // Removing pending runs before posting keeps at most one moveSeekBar loop queued,
                // however often the button is tapped.
                seekBar.removeCallbacks(moveSeekBar);
                seekBar.postDelayed(moveSeekBar, 100);
            }
        });

        stopImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playImageView.setImageResource(R.drawable.ic_play_arrow_grey_dp);
                seekBar.setProgress(0);
                // After stop() a MediaPlayer must be prepared again before start() is allowed, so
                // it is re-prepared here, ready for the next play tap.
                mediaPlayer.stop();
                try {
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The posted run finds the player stopped and does not repost, so the loop ends
                // after one run.
                seekBar.removeCallbacks(moveSeekBar);
                seekBar.postDelayed(moveSeekBar, 100);
            }
        });

        // The second customView argument wraps the inflated view in a scroll view; the title comes
        // from the arguments read in onCreate.
        return new MaterialDialog.Builder(getContext())
                .customView(view, true)
                .title(titleDocument)
                .build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // release() frees the player's native resources. Nulling the field makes any still-posted
        // moveSeekBar run stop at its null check, and removeCallbacks drops a pending run.
        mediaPlayer.release();
        mediaPlayer = null;
        seekBar.removeCallbacks(moveSeekBar);
        Log.d(MusicPreviewDialogFragment.class.getSimpleName(), "onDismiss 1");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Seeks happen when the thumb is touched and released, not during the drag, because
     * onProgressChanged is empty; the progress passed is a position in milliseconds.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mediaPlayer.seekTo(seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mediaPlayer.seekTo(seekBar.getProgress());
    }
}
