/*
 * Consent screen locked to portrait. Accepting stores a policy flag and closes the screen, the
 * learn-more link opens the policy page in a viewing app, and the back key only sends the task to
 * the background. Leaving the screen normally therefore requires accepting.
 */
package com.zallario.file.converter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PolicyActivity extends Activity {
    LinearLayout accept;
    TextView learn_more;

    final String POLICY_URL = "https://policy.converter.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        accept = findViewById(R.id.agree_button);
        accept.setOnClickListener(view -> {
            // The flag is stored under key "policy" in the "apprater" preferences. apply writes it
            // in the background, and finish runs right after without waiting for the write.
            SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("policy",true);
            editor.apply();
            finish();
        });
        learn_more = findViewById(R.id.learn_more_text_view);
        learn_more.setOnClickListener(view -> {
            Uri uri = Uri.parse(POLICY_URL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // Passing false means the task moves back only when this activity is the root of its task.
        moveTaskToBack(false);
    }

}
