/*
 * Checks, for a free user, that the ad slots stay empty and that the consent form opens from
 * settings. Also checks that the rating prompt depends on the stored success counter. Conversions
 * use one shared png through the helpers in ConversionTest and PremiumTest. Store visits are
 * detected among the intents AppDriver keeps for other apps.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.zallario.file.converter.settings.android.SettingsActivity;
import com.zallario.file.converter.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Ads and consent for a free user (a premium user's: PremiumTest); the rating prompt after a conversion. */
@RunWith(RobolectricTestRunner.class)
public class AdsRatingTest {

    /**
     * Counts the child views of a slot; zero means no ad view was added to it.
     */
    static int adViews(AppDriver d, int slot) {
        return ((ViewGroup) d.current.findViewById(slot)).getChildCount();
    }

    @Test
    public void freeUserAdSlotsStayEmptyAndPrivacyOptionsShowTheConsentForm() {
        AppDriver d = AppDriver.launchToHome();
        assertTrue(d.current.findViewById(R.id.bannerContainer).isShown());
        // The banner container is shown, but neither slot holds an ad.
        assertEquals(0, adViews(d, R.id.banner_parent) + adViews(d, R.id.banner_parent_top));
        assertTrue(d.current.findViewById(R.id.add_new_file_fab).isShown());

        d.tap(R.id.setting_button);
        d.waitFor(SettingsActivity.class);
        d.waitForText("Ads consent options", 2000);
        assertTrue(d.current.findViewById(R.id.settings_banner_container).isShown());
        assertEquals(0, adViews(d, R.id.settings_banner_container));
        d.tap("Ads consent options");
        d.waitForText("Privacy options", 2000);
        d.tap("Non-personalised ads");
        // Choosing an option closes the form and leaves the settings screen showing.
        assertFalse(d.screenText().contains("Privacy options"));
        assertTrue(d.screenText().contains("Rate this app"));
    }

    /** Adds the png, converts it to JPG and waits for the result panel; a pacing panel on the way is closed. */
    static boolean convert(AppDriver d, String name) {
        ConversionTest.addFile(d, "Images", PremiumTest.png());
        d.tap("JPG");
        d.type(name);
        d.tap("OK");
        // The panel check comes before the wait for "Conversion completed", because the panel has
        // to be closed first; the result tells callers whether gating happened.
        boolean panel = PremiumTest.panelOpen(d);
        if (panel) {
            PremiumTest.closePanel(d);
        }
        d.waitForText("Conversion completed", 20000);
        assertTrue(new File(d.appFolder(), name + ".jpg").exists());
        return panel;
    }

    static boolean storePageOpened(AppDriver d) {
        // The store page is recognised as an ACTION_VIEW intent whose data ends with "details?id="
        // followed by the app's package; AppDriver keeps such intents instead of starting them.
        return d.outsideIntents.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())
                && i.getDataString().endsWith("details?id=" + d.app.getPackageName()));
    }

    @Test
    public void ratingPromptFollowsTheSuccessCounterAndRateUsStopsIt() {
        AppDriver d = AppDriver.launchToHome();
        AppDriver.freeStorage(1L << 32);
        // The first conversion opens no panel, and tapping its result shows no rating prompt.
        assertFalse(convert(d, "first"));
        d.tap("Conversion completed");
        assertFalse(d.screenText().contains("Rate us"));

        // Raises the stored success count without a conversion, so the next conversion lands on a
        // count at which the prompt shows.
        PrefUtil.addSuccessfulConversionCount(d.app);
        assertTrue("the second conversion of a free user opens a premium panel", convert(d, "second"));
        d.tap("Conversion completed");
        d.waitForText("Rate us", 2000);
        d.tap("Rate");
        assertTrue(storePageOpened(d));

        // Cleared so that the next storePageOpened check sees only intents sent after this point.
        d.outsideIntents.clear();
        PrefUtil.addSuccessfulConversionCount(d.app);
        PrefUtil.addSuccessfulConversionCount(d.app);
        convert(d, "third");
        d.tap("Enjoying the app? Tap to rate us");
        assertTrue(storePageOpened(d));
        // After Rate, the dialog does not come back; the result screen offers the store through
        // its own text instead.
        assertFalse(d.screenText().contains("Rate us"));
    }
}
