/*
 * Shows a thank-you screen by hosting FragmentThankYou and acting on its two actions. Going
 * premium opens GoPremiumActivity and closes this screen, while continue and the back button both
 * just close it. On Lollipop and later the window is allowed to draw past the screen limits while
 * the activity lives.
 */
package com.zallario.file.converter.thank;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.zallario.file.converter.App;
import com.zallario.file.converter.R;
import com.zallario.file.converter.premium.GoPremiumActivity;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.InterstitialAdWrapper;

public class FirstThankActivity extends AppCompatActivity implements FragmentThankYou.OnClickedFragmentThankYouListener {

    private InterstitialAdWrapper interstitialAdWrapper;

    /**
     * Needs an Activity, not just a Context, because overridePendingTransition applies the fade to
     * the transition just started.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, FirstThankActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_thank);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars; the API check
            // limits this to Lollipop and later.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Looking up by tag reuses the fragment the system restores after recreation, such as a
        // rotation, instead of adding a second copy.
        FragmentThankYou fragment = (FragmentThankYou) FragmentHelper.getFragment(this, FragmentThankYou.TAG);

        if (fragment == null) {
            fragment = new FragmentThankYou();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragment)
                    .tag(FragmentThankYou.TAG)
                    .addToBackStack(false)
                    .layout(R.id.first_thank_fragment_root)
                    .replace();
        }
        // Taken from the application-wide App instance rather than created here.
        interstitialAdWrapper = App.getInstance().getInterstitialAdWrapper();
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clears the flag added in onCreate, under the same version check.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same close path as the continue text instead of the default back
        // handling.
        onClosedFragmentThankYou();
    }

    @Override
    public void onClickedGoPremium() {
        GoPremiumActivity.startActivity(this, false);
        // Finishing here means leaving the premium screen does not return to this thank-you
        // screen.
        finish();
    }

    @Override
    public void onClosedFragmentThankYou() {
        finish();
    }
}
