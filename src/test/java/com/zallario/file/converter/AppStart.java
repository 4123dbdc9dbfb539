package com.zallario.file.converter;

import com.zallario.file.converter.home.android.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): boots the app from its launcher intent under Robolectric with the local services running,
 * lets the loading screen run to the home screen and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppDriver driver = AppDriver.launch(null);
        driver.waitFor(HomeActivity.class);
        driver.run(1000);
        for (android.app.Activity activity : driver.started) {
            System.out.println("started: " + activity.getClass().getName());
        }
        System.out.println("== " + driver.current.getClass().getSimpleName() + " (local services at "
                + AppDriver.services().baseUrl() + ")");
        System.out.println(driver.screenText());
        if (driver.current != driver.waitFor(HomeActivity.class)) {
            driver.back();
            System.out.println("== after back: " + driver.current.getClass().getSimpleName());
            System.out.println(driver.screenText());
        }
    }
}
