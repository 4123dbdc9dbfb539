/*
 * Robolectric tests of app start. On a first run the policy screen opens over HomeActivity and,
 * once agreed, does not come back on a later launch. Without all-files access, the app first sends
 * the user to the system's all-files-access settings and starts HomeActivity exactly once, only
 * after access is granted and the user returns.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.zallario.file.converter.home.android.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsThePolicyUntilAgreedThenHome() {
        AppDriver driver = AppDriver.launch(null);
        HomeActivity home = driver.waitFor(HomeActivity.class);
        assertTrue(home.findViewById(R.id.add_new_file_fab).isShown());
        driver.waitFor(PolicyActivity.class);
        // Other screens can sit above the policy screen, so back is pressed until it is current.
        while (!(driver.current instanceof PolicyActivity)) {
            driver.back();
        }

        driver.tap(R.id.agree_button);

        assertTrue(driver.current instanceof HomeActivity);
        AppDriver again = AppDriver.launch(null);
        again.waitFor(HomeActivity.class);
        again.run(500);
        // A second launch, given 500 to settle, must start no PolicyActivity because the agreement
        // was kept.
        assertFalse(again.started.stream().anyMatch(activity -> activity instanceof PolicyActivity));
    }

    @Test
    public void withoutAllFilesAccessHomeOpensOnlyOnceTheUserGrantsItInSettings() {
        AppDriver driver = AppDriver.launch(null);
        driver.allFilesAccess(false);
        driver.runUntil(() -> !driver.outsideIntents.isEmpty(), 20000);
        Intent settings = driver.outsideIntents.get(0);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        driver.run(500);
        // HomeActivity must not start while access is still missing.
        assertFalse(driver.started.stream().anyMatch(activity -> activity instanceof HomeActivity));

        driver.allFilesAccess(true);
        driver.returnFrom(settings);
        driver.waitFor(HomeActivity.class);
        // Counting proves that returning from settings starts HomeActivity exactly once.
        assertEquals(1, driver.started.stream().filter(activity -> activity instanceof HomeActivity).count());
    }
}
