package com.zallario.file.converter;

import static org.junit.Assert.assertTrue;

import com.zallario.file.converter.home.android.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRunsTheLoadingScreenToHome() {
        AppDriver driver = AppDriver.launch(null);

        HomeActivity home = driver.waitFor(HomeActivity.class);

        assertTrue(home.findViewById(R.id.add_new_file_fab).isShown());
    }
}
