/*
 * Seeds the app folder with HomeTest.put, launches to home, then drives the folder button and the
 * folder row menu and checks the directories on disk as well as the screen text. The tests cover
 * creating and opening folders and creating one inside another, adding only files a folder lacks,
 * copying, renaming, moving and deleting a folder, and opening a folder screen exactly once.
 */
package com.zallario.file.converter;

import static com.zallario.file.converter.HomeTest.folder;
import static com.zallario.file.converter.HomeTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zallario.file.converter.folder.single.android.FolderSingleActivity;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.util.Foreground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Folders of the app folder, from the home list's folder button and folder row menu. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    @Test
    public void createOpenMakeSubFolderAndGoBack() {
        put("Docs/inside.txt", 1);
        AppDriver driver = AppDriver.launchToHome();

        driver.tap(R.id.folder_button);
        driver.type("Made");
        driver.tap("OK");
        assertTrue(new File(folder(), "Made").isDirectory());
        // The new folder row appears in the home list.
        driver.waitForText("Made", 2000);

        driver.tap("Docs");
        driver.tap("Open");
        driver.waitFor(FolderSingleActivity.class);
        driver.waitForText("inside.txt", 2000);
        // Inside a folder screen the same folder button creates the folder under the folder shown,
        // here Docs/Sub.
        driver.tap(R.id.folder_button);
        driver.type("Sub");
        driver.tap("OK");
        assertTrue(new File(folder(), "Docs/Sub").isDirectory());
        driver.waitForText("Sub", 2000);

        driver.back();
        // Back from the folder screen returns to home, whose list still shows the folder made
        // earlier.
        assertTrue(driver.current instanceof HomeActivity);
        driver.waitForText("Made", 2000);
    }

    @Test
    public void addFilesOffersOnlyFilesTheFolderLacks() {
        put("Docs/both.pdf", 1);
        put("both.pdf", 2);
        put("only.txt", 3);
        AppDriver driver = AppDriver.launchToHome();

        driver.tap("Docs");
        driver.tap("Add files");
        // screenText marks dialog content with "[dialog]", so the check reads only the offered
        // files and not the home list behind the dialog.
        String offered = driver.screenText().split("\\[dialog]")[1];
        // both.pdf already exists in Docs, so only only.txt may be offered.
        assertTrue(offered, offered.contains("only.txt") && !offered.contains("both.pdf"));
        driver.tap(R.id.checkBox);
        driver.tap("Finish");

        assertTrue(new File(folder(), "Docs/only.txt").exists());
        // Adding to a folder copies: the top-level original stays.
        assertTrue(new File(folder(), "only.txt").exists());
    }

    @Test
    public void copyRenameMoveAndDeleteAFolderTouchOnlyThatFolder() {
        put("Docs/inside.txt", 4);
        put("Docs/README", 5);
        put("note.txt", 2);
        put("other.txt", 1);
        new File(folder(), "Box").mkdirs();
        AppDriver driver = AppDriver.launchToHome();

        driver.tap("Docs");
        driver.tap("Copy to other folder");
        driver.tap("Box");
        driver.tap("Finish");
        assertTrue(new File(folder(), "Box/Docs/inside.txt").exists());
        // A file without an extension is copied too, and as a file, not a folder.
        assertTrue(new File(folder(), "Box/Docs/README").isFile());
        assertTrue(new File(folder(), "Docs/inside.txt").exists());

        driver.tap("Docs");
        driver.tap("Rename");
        driver.type("Papers");
        driver.tap("OK");
        assertTrue(new File(folder(), "Papers/inside.txt").exists());
        assertFalse(new File(folder(), "Docs").exists());

        driver.tap("Papers");
        driver.tap("Move to other folder");
        driver.tap("Box");
        driver.tap("Finish");
        assertTrue(new File(folder(), "Box/Papers/inside.txt").exists());
        assertFalse(new File(folder(), "Papers").exists());

        // A file row tapped before leaves its position behind; deleting the folder removes only its own row.
        driver.tap("note.txt");
        driver.back();
        driver.tap("Box");
        driver.tap("Delete");
        driver.tap("OK");
        // Deleting removes the folder and everything now moved into it.
        assertFalse(new File(folder(), "Box").exists());
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("note.txt") && screen.contains("other.txt") && !screen.contains("Box"));
    }

    @Test
    public void theFolderScreenStartsOnce() {
        put("Docs/inside.txt", 1);
        AppDriver driver = AppDriver.launchToHome();
        // A one-element array lets the anonymous callback raise a count the test reads, since
        // captured locals must be effectively final.
        int[] starts = {0};
        // Only onActivityStarted is overridden, to count starts of the folder screen.
        driver.app.registerActivityLifecycleCallbacks(new Foreground() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof FolderSingleActivity) starts[0]++;
            }
        });

        driver.tap("Docs");
        driver.tap("Open");
        driver.waitFor(FolderSingleActivity.class);
        assertEquals(1, starts[0]);
    }
}
