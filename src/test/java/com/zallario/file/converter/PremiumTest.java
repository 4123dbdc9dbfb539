/*
 * Runs the premium side with no purchase, or with one faked through RobustBillingClient's test
 * hooks, which clearPurchases undoes after every test. A panel counts as open while
 * PanelHostActivity is the current screen. A free user gets panels at launch, at the daily limit
 * and on the PowerPoint target, and billing always answers that the purchase is not available. A
 * purchased user sees no panel, ad banner or quota, and a purchase that ended a day ago brings one
 * expiry reminder and free status.
 */
package com.zallario.file.converter;

import static com.zallario.file.converter.ConversionTest.addFile;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium22.panels.base.PanelHostActivity;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.settings.android.SettingsActivity;
import com.zallario.file.converter.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/** Premium panels, billing (unpaid here), the premium state and the subscription-expiry reminder. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Product id used when faking a monthly purchase.
     */
    static final String MONTH = "premium_one_month_v28";
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    static final long DAY = 86_400_000L;

    @After
    public void clearPurchases() {
        RobustBillingClient.clearPurchasesForTest();
    }

    static File pdf() throws IOException {
        return ConversionTest.file("Download/doc.pdf", AddFileTest.pdf(1));
    }

    static File png() {
        return ConversionTest.file("Pictures/photo.png", ConversionTest.png());
    }

    static boolean panelOpen(AppDriver d) {
        return d.current instanceof PanelHostActivity;
    }

    static void closePanel(AppDriver d) {
        // The close button's id comes from the premium library's R class, not the app's.
        d.tap(com.zenvafen.premium.R.id.imageViewClose);
        assertFalse(panelOpen(d));
    }

    @Test
    public void freeUserPanelsListThePlansAndPurchaseIsNotAvailable() {
        AppDriver d = AppDriver.launch(null);
        d.waitFor(PanelHostActivity.class);
        d.waitForText("Limited offer: try Premium free for 3 days", 2000);
        closePanel(d);
        // After the trial panel a first run shows the policy screen.
        d.tap(R.id.agree_button);

        d.tap("Go premium: no ads, unlimited conversions");
        assertTrue(panelOpen(d));
        d.waitForText("$2.99 / week", 2000);
        String plans = d.screenText();
        assertTrue(plans, plans.contains("$6.99 / month") && plans.contains("$29.99 / year") && plans.contains("$59.99"));
        d.tap("$6.99 / month");
        // Tapping a plan only shows this message, and after OK the panel stays open.
        d.waitForText("The purchase is not available right now. Please try again later.", 2000);
        d.tap("OK");
        assertTrue(panelOpen(d));
        closePanel(d);
        assertTrue(d.current.findViewById(R.id.premium_block).isShown());

        d.tap(R.id.setting_button);
        d.waitFor(SettingsActivity.class);
        d.tap("Go Premium");
        assertTrue(panelOpen(d));
        d.waitForText("$6.99 / month", 2000);
    }

    @Test
    public void limitDialogAndPdfToPowerPointOpenThePanelForAFreeUser() throws IOException {
        AppDriver d = AppDriver.launchToHome();
        AppDriver.freeStorage(1L << 32);
        // Adds exactly getConversionLimit uses, so the quota is used up before the conversion
        // starts.
        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) {
            PrefUtil.addConversionUseCount(d.app);
        }
        addFile(d, "Images", png());
        d.tap("JPG");
        d.type("photo");
        d.tap("OK");
        d.waitForText("You have used your 5 free conversions for today.", 2000);
        d.tap("OK");
        assertTrue(panelOpen(d));
        assertFalse(new File(d.appFolder(), "photo.jpg").exists());
        closePanel(d);

        addFile(d, "Documents", pdf());
        // For a free user this target opens the panel instead of the naming step.
        d.tap("PowerPoint (PPT, PPTX)");
        assertTrue(panelOpen(d));
    }

    @Test
    public void purchasedUserIsPremiumWithoutAdsQuotaOrPanels() throws IOException {
        long now = System.currentTimeMillis();
        // The purchase began a day ago and ends in 20 days.
        RobustBillingClient.setPurchasedForTest(MONTH, now - DAY, now + 20 * DAY);
        AppDriver d = AppDriver.launchToHome();
        // started holds every activity of this launch, so no panel appeared at any point, not just
        // at the end.
        assertFalse(d.started.stream().anyMatch(a -> a instanceof PanelHostActivity));
        assertTrue(d.current.findViewById(R.id.premium_toolbar_icon_image_view).isShown());
        assertFalse(d.current.findViewById(R.id.free_toolbar_icon_image_view).isShown());
        assertFalse(d.current.findViewById(R.id.premium_block).isShown());
        assertFalse(d.current.findViewById(R.id.bannerContainer).isShown());
        assertFalse(d.current.findViewById(R.id.topBannerContainer).isShown());

        AppDriver.freeStorage(1L << 32);
        addFile(d, "Documents", pdf());
        d.tap("PowerPoint (PPT, PPTX)");
        assertFalse(panelOpen(d));
        // A premium user goes on to name the PPTX output.
        d.waitForText("PPTX", 2000);
        d.back();

        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) {
            PrefUtil.addConversionUseCount(d.app);
        }
        addFile(d, "Images", png());
        d.tap("JPG");
        d.type("photo");
        d.tap("OK");
        d.waitForText("Conversion completed", 20000);
        // Premium conversions show no remaining count.
        assertFalse(d.screenText().contains("Conversions remaining"));
        assertTrue(new File(d.appFolder(), "photo.jpg").exists());

        d.tap(R.id.setting_button);
        d.waitFor(SettingsActivity.class);
        String settings = d.screenText();
        assertFalse(settings, settings.contains("Go Premium"));
        assertTrue(settings, settings.contains("Thank you for your subscription"));
        assertFalse(d.current.findViewById(R.id.settings_banner_container).isShown());
    }

    @Test
    public void homeStartsPaceThePanels() {
        // Each launch is one more home start: the first shows the trial panel, the second the
        // plans panel, the third none.
        AppDriver first = AppDriver.launch(null);
        first.waitFor(PanelHostActivity.class);
        first.waitForText("Limited offer: try Premium free for 3 days", 2000);

        AppDriver second = AppDriver.launch(null);
        second.waitFor(PanelHostActivity.class);
        second.waitForText("$6.99 / month", 2000);

        AppDriver third = AppDriver.launch(null);
        third.waitFor(HomeActivity.class);
        // 500 ms of run time gives a late panel the chance to appear before the check.
        third.run(500);
        assertFalse(third.started.stream().anyMatch(a -> a instanceof PanelHostActivity));
    }

    @Test
    public void expiredSubscriptionShowsTheReminderOnceAndTheUserIsFree() {
        long now = System.currentTimeMillis();
        // The subscription began 40 days ago and ended one day ago.
        RobustBillingClient.setPurchasedForTest(MONTH, now - 40 * DAY, now - DAY);
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit();
        AppDriver d = AppDriver.launch(null);
        d.waitFor(HomeActivity.class);
        d.waitForText("Your Premium subscription has expired or is about to expire.", 5000);
        // The reminder shows over home, whose free-user premium block is already visible.
        assertTrue(d.waitFor(HomeActivity.class).findViewById(R.id.premium_block).isShown());
        d.tap("Subscribe again");
        d.waitForText("The purchase is not available right now. Please try again later.", 2000);
        d.tap("OK");
        assertTrue(d.waitFor(HomeActivity.class).findViewById(R.id.free_toolbar_icon_image_view).isShown());

        // A second launch must not show the reminder again.
        AppDriver again = AppDriver.launch(null);
        again.waitFor(HomeActivity.class);
        again.run(1000);
        assertFalse(again.screenText().contains("Your Premium subscription"));
    }
}
