/*
 * Launches the app with no intent, waits for the home screen, then for at most five rounds prints
 * the current screen and either taps agree on the policy screen or presses back, so a first run's
 * trial panel and policy screen are passed. It finally prints the screen it stopped on, which is
 * home unless five rounds were not enough.
 */
package com.zallario.file.converter;

import com.zallario.file.converter.home.android.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): boots the app from its launcher intent under Robolectric with the local services running,
 * lets the loading screen run to the home screen and prints what each screen shows; on a first run the user
 * closes the free-trial panel and agrees to the policy on the way. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppDriver driver = AppDriver.launch(null);
        driver.waitFor(HomeActivity.class);
        driver.run(1000);
        System.out.println("local services at " + AppDriver.services().baseUrl());
        // The loop ends as soon as home is current; five rounds are enough for the panel and
        // policy screens a first run shows.
        for (int i = 0; i < 5 && !(driver.current instanceof HomeActivity); i++) {
            print(driver);
            if (driver.current instanceof PolicyActivity) {
                driver.tap(R.id.agree_button);
            } else {
                driver.back();
            }
        }
        print(driver);
    }

    private static void print(AppDriver driver) {
        System.out.println("== " + driver.current.getClass().getSimpleName());
        System.out.println(driver.screenText());
    }
}
