/*
 * Shows a video file with its title in a text view, a BetterVideoPlayer and a button that opens
 * full-screen playback. startVideoPreviewDialogActivity passes the path and title as intent
 * extras, which onCreate and the full-screen button read back. The playback position in
 * milliseconds travels under CURRENTPOSITION_KEY. It goes into the saved state for recreation and
 * into the extras of VideoPreviewFullScreenActivity, which starts from it. Every
 * BetterVideoCallback method here has an empty body.
 */
package droidninja.filepicker.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import droidninja.filepicker.R;

import java.io.File;

public class VideoPreviewDialogActivity extends AppCompatActivity implements BetterVideoCallback {

    private BetterVideoPlayer videoPlayer;
    private TextView tv;
    private Button fullScreen;
    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String PATH_KEY = "PATH";
    private static final String CURRENTPOSITION_KEY = "CURRENTPOSITION_KEY";

    /**
     * Starts the activity that shows a video preview in a dialog
     */
    public static void startVideoPreviewDialogActivity(Context context, String path, String titleDocument) {
        // Both extras must be set: onCreate builds a File from the path extra, and the full-screen
        // button forwards both extras.
        Intent intent = new Intent(context, VideoPreviewDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, path);
        bundle.putString(TITLE_KEY, titleDocument);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_dialog_layout);
        // The window title is cleared; the document title is shown in the text view instead.
        setTitle("");
        videoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        tv = (TextView) findViewById(R.id.title_text_view);
        fullScreen = (Button) findViewById(R.id.fulscreen_activity_button);
        tv.setText(getIntent().getStringExtra(TITLE_KEY));
        tv.setTextColor(Color.WHITE);

        //Start VideoPreviewFullScreenActivity
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first keeps this player from playing underneath the full-screen one. The
                // position read below then lets that activity resume at the same point; for
                // example, pausing here at 12000 ms starts full screen at 12000 ms.
                videoPlayer.pause();
                Intent intent = new Intent(VideoPreviewDialogActivity.this, VideoPreviewFullScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString(PATH_KEY, getIntent().getStringExtra(PATH_KEY));
                bundle.putString(TITLE_KEY, getIntent().getStringExtra((TITLE_KEY)));
                bundle.putInt(CURRENTPOSITION_KEY, videoPlayer.getCurrentPosition());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        
        videoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        if (savedInstanceState == null) {
            // The source and auto-play are set on first creation, so playback starts without a
            // tap.
            videoPlayer.setAutoPlay(true);
            // Builds a file URI from the path extra; without that extra, new File(null) throws a
            // NullPointerException.
            Uri uri = Uri.fromFile(new File(getIntent().getStringExtra(PATH_KEY)));
            videoPlayer.setSource(uri);
            videoPlayer.setLoop(false);
        } else {
            // After a recreation the source is set again and playback carries on from the
            // position saved in onSaveInstanceState.
            int currentPosition=savedInstanceState.getInt(CURRENTPOSITION_KEY,0);
            videoPlayer.setAutoPlay(true);
            // If no position was saved, getInt falls back to 0 and the video restarts from its
            // beginning.
            videoPlayer.setInitialPosition(currentPosition);
            videoPlayer.setSource(Uri.fromFile(new File(getIntent().getStringExtra(PATH_KEY))));
        }
        // Controls hide once playback starts, leaving the video unobstructed.
        videoPlayer.setHideControlsOnPlay(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads when savedInstanceState is not null.
        outState.putInt(CURRENTPOSITION_KEY, videoPlayer.getCurrentPosition());
    }

    /**
     * None of the player callbacks has any behaviour in this activity.
     */
    @Override
    public void onBuffering(int i) {

    }

    @Override
    public void onPaused(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer betterVideoPlayer, boolean b) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onStarted(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer betterVideoPlayer) {

    }

    @Override
    public void onError(BetterVideoPlayer betterVideoPlayer, Exception e) {

    }
}
