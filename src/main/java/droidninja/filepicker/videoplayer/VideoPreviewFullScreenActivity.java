/*
 * Plays a video file full screen, starting at the position given in the launching intent, with the
 * title and a back arrow in the player's toolbar. onCreate reads the path, title and position
 * extras and configures the player. onPause and onResume share playingBeforePause, so playback
 * resumes only if it was running when the screen was hidden. The player is released on back press
 * and again in onDestroy.
 */
package droidninja.filepicker.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import droidninja.filepicker.R;

import java.io.File;

public class VideoPreviewFullScreenActivity extends AppCompatActivity implements BetterVideoCallback {

    private String titleDocument, pathDocument;
    private BetterVideoPlayer videoPlayer;
    private int currentPosition;
    private boolean playingBeforePause;

    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String PATH_KEY = "PATH";
    private static final String CURRENTPOSITION_KEY = "CURRENTPOSITION_KEY";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_layout);

        videoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        videoPlayer.setCallback(this);
        pathDocument = getIntent().getStringExtra(PATH_KEY);
        titleDocument = getIntent().getStringExtra(TITLE_KEY);
        // Defaults to 0 when the extra is absent, so such a launch starts at the beginning;
        // VideoPreviewDialogActivity sends the position it paused at.
        currentPosition = getIntent().getIntExtra(CURRENTPOSITION_KEY, 0);
        Uri uri = Uri.fromFile(new File(pathDocument));
        videoPlayer.setSource(uri);
        videoPlayer.setLoop(false);
        videoPlayer.setInitialPosition(currentPosition);
        // Low-profile mode dims the system bars instead of hiding them.
        videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        videoPlayer.getToolbar().setTitle(titleDocument);
        // The arrow comes from the appcompat resources. Tapping it takes the same onBackPressed
        // path as the system back key.
        videoPlayer.getToolbar().setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        videoPlayer.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the screen is hidden and carries on when it comes back.
        playingBeforePause = videoPlayer.isPlaying();
        // Order matters: the flag is read before pause(), after which isPlaying() would report
        // false.
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playingBeforePause starts false, so the first onResume after onCreate does not call
        // start() here.
        if (playingBeforePause) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops and releases the player before super finishes the activity; onDestroy then calls
        // release() on it again.
        videoPlayer.stop();
        videoPlayer.release();
        super.onBackPressed();

    }

    /**
     * These callbacks are registered in onCreate, but none of them does anything.
     */
    @Override
    public void onStarted(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onPaused(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onBuffering(int i) {

    }

    @Override
    public void onError(BetterVideoPlayer betterVideoPlayer, Exception e) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer betterVideoPlayer, boolean b) {

    }
}
