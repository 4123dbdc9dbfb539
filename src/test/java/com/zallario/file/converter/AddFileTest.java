/*
 * Runs the add-file flow from the home screen against the JVM-wide local services. Before each
 * test the app is at home with 4 GiB of free storage; after it, the config user is reset. The
 * tests drive the screen through AppDriver and check the dialogs and sheets the app shows for
 * network, config, storage, file format and PDF page count. The PDF helper builds real documents
 * in memory, so page-count checks run on genuine files.
 */
package com.zallario.file.converter;

import static com.zallario.file.converter.ConversionTest.addFile;
import static com.zallario.file.converter.ConversionTest.file;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sellevex.premium22.panels.base.PanelHostActivity;
import com.zallario.file.converter.util.PrefUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import localservices.LocalServices;

/** The checks before adding a file, format detection and the "convert to" sheets. */
@RunWith(RobolectricTestRunner.class)
public class AddFileTest {
    /**
     * The services object is shared by every test in the JVM, so an option set here carries over
     * into later tests unless it is reset.
     */
    private final LocalServices services = AppDriver.services();
    private AppDriver d;

    @Before
    public void home() {
        d = AppDriver.launchToHome();
        // 1L << 32 bytes is 4 GiB, so the storage check passes unless a test lowers it.
        AppDriver.freeStorage(1L << 32);
    }

    @After
    public void resetOptions() {
        // Undoes any configUser a test set, so the next test's config request is not refused.
        services.options().configUser = null;
    }

    /**
     * Builds a PDF of blank pages and returns its bytes; try-with-resources closes both the
     * document and the stream, even when save fails.
     */
    static byte[] pdf(int pages) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    @Test
    public void eachCheckBeforeAddingAFileShowsItsDialogAndThenTheTypeSheet() {
        ConnectivityManager network = (ConnectivityManager) d.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so the test can restore it after the offline step.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        d.tap(R.id.add_new_file_fab);
        d.waitForText("Please check your internet connection and try again.", 1000);
        d.tap("Close");

        // online, but the app config did not come at the start and its server still refuses
        shadowOf(network).setActiveNetworkInfo(connected);
        PrefUtil.setAppConfig(null);
        services.options().configUser = "someone-else";
        d.tap(R.id.add_new_file_fab);
        // The wait is longer than the offline case's because this error comes only after the
        // config request to the server fails.
        d.waitForText("Please check your internet connection and try again.", 5000);
        d.tap("Close");

        // the config comes this time; the device lacks the 10 MB it asks for
        services.options().configUser = null;
        // 1 MB of free storage is below the 10.49 MB the dialog asks for.
        AppDriver.freeStorage(1024 * 1024);
        d.tap(R.id.add_new_file_fab);
        d.waitForText("A conversion needs 10.49 MB of free storage.", 5000);
        d.tap("OK");

        AppDriver.freeStorage(1L << 32);
        d.tap(R.id.add_new_file_fab);
        d.waitForText("Select the type of file", 1000);
    }

    @Test
    public void theFormatComesFromTheExtensionAndAnUnknownOneIsNotSupported() {
        // An upper-case JPEG extension is still treated as JPG.
        addFile(d, "Images", file("Pictures/PHOTO.JPEG", ConversionTest.png()));
        d.waitForText("Convert JPG to…", 1000);
        d.back();

        addFile(d, "Documents", file("Download/letter.dot", "template".getBytes()));
        d.waitForText("This file format is not supported.", 1000);
        d.tap("Close");
        d.waitForText("Select the type of file", 1000);
    }

    @Test
    public void aFreeUsersPdfSheetGatesImagesToOnePageAndExcelToPremiumAndOpensTheWordChoices() throws IOException {
        // A two-page PDF is rejected for JPG, while the one-page file below gets to the name
        // prompt.
        addFile(d, "Documents", file("Download/two.pdf", pdf(2)));
        d.tap("JPG");
        d.waitForText("Only a PDF with a single page can be converted to jpg.", 1000);
        d.tap("Close");

        addFile(d, "Documents", file("Download/one.pdf", pdf(1)));
        d.tap("JPG");
        d.waitForText("Enter a name", 1000);
        d.tap("Cancel");

        addFile(d, "Documents", file("Download/three.pdf", pdf(1)));
        d.tap("Word (DOC, DOCX)");
        d.waitForText("Select a format\nDOC\nDOCX", 1000);
        d.back();
        d.waitForText("Convert PDF to…", 1000);
        // For a free user, Excel opens a PanelHostActivity instead of a format choice.
        d.tap("Excel (XLS, XLSX)");
        d.waitFor(PanelHostActivity.class);
    }

    @Test
    public void closingTheConversionPanelBeforeItsAppConfigComesLeavesTheConversionRunning() {
        addFile(d, "Images", file("Pictures/late.png", ConversionTest.png()));
        d.tap("JPG");
        d.type("late");
        // the panel finds no app config and asks for it; the user closes the panel before it comes
        PrefUtil.setAppConfig(null);
        // OK opens the panel, and the close tap comes before the main looper runs on
        ((AlertDialog) d.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runOneTask runs only the next main-looper task, so the panel opens while its config
        // request is still unanswered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        FragmentManager fragments = ((FragmentActivity) d.current).getSupportFragmentManager();
        // Runs queued fragment transactions so the dialog fragment is attached before
        // findFragmentByTag looks for it.
        fragments.executePendingTransactions();
        ((DialogFragment) fragments.findFragmentByTag("dialog")).getDialog().findViewById(R.id.close_image_view).performClick();
        fragments.executePendingTransactions();

        File converted = new File(d.appFolder(), "late.jpg");
        // File.length is 0 for a missing file as well as an empty one, so this waits up to 20 s
        // for real output.
        assertTrue(d.runUntil(() -> converted.length() > 0, 20000));
    }
}
