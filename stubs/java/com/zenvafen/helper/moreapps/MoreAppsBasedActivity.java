// Stand-in for the maker's more-apps screen (com.zenvafen.helper.moreapps): lists the apps the subclass creates;
// a tap opens the app when it is installed, else its store page.
package com.zenvafen.helper.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallario.file.converter.R;

import java.util.List;

public abstract class MoreAppsBasedActivity extends AppCompatActivity {

    public abstract List<MoreAppsModel> createMoreApps();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.more_apps);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout listLayout = findViewById(R.id.more_apps_list);
        LayoutInflater inflater = getLayoutInflater();
        for (MoreAppsModel app : createMoreApps()) {
            View row = inflater.inflate(R.layout.more_apps_item, listLayout, false);
            row.setBackgroundResource(app.getBackground());
            ((ImageView) row.findViewById(R.id.more_apps_item_icon)).setImageResource(app.getIcon());
            ((TextView) row.findViewById(R.id.more_apps_item_name)).setText(app.getAppName());
            ((TextView) row.findViewById(R.id.more_apps_item_description)).setText(app.getDescription());
            row.setOnClickListener(v -> openApp(app.getPackageName()));
            listLayout.addView(row);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected void openApp(String packageName) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
