package com.zallario.file.converter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        while (!(driver.current instanceof PolicyActivity)) {
            driver.back();
        }

        driver.tap(R.id.agree_button);

        assertTrue(driver.current instanceof HomeActivity);
        AppDriver again = AppDriver.launch(null);
        again.waitFor(HomeActivity.class);
        again.run(500);
        assertFalse(again.started.stream().anyMatch(activity -> activity instanceof PolicyActivity));
    }
}
