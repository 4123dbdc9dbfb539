/*
 * Drives conversions end to end: each test starts on the home screen with plenty of reported free
 * storage and notes how long the local services' request log already is, so requests() shows only
 * the calls that test caused. The helpers write a file to external storage, pick it through the
 * add button, the type sheet and the picker, then choose a target format and an output name.
 * Results are checked through the saved file's first bytes, the request log and the screen text.
 * The processingPolls option and the Joda clock are changed by some tests, which is why @Before
 * and @After set them back.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sellevex.premium22.panels.base.PanelHostActivity;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.util.PrefUtil;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import droidninja.filepicker.FilePickerActivity;
import localservices.LocalServices;

/** Add a file from the home screen and convert it through the local services. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
    private final LocalServices services = AppDriver.services();
    private AppDriver d;
    /**
     * Index in the request log where this test's own requests begin; it is read after launch, so
     * the home screen's calls are left out.
     */
    private int logStart;

    @Before
    public void home() {
        services.options().processingPolls = 0;
        d = AppDriver.launchToHome();
        // 1L << 32 is 4,294,967,296 bytes of reported free storage for the conversions that
        // follow.
        AppDriver.freeStorage(1L << 32);
        logStart = services.requestLog().size();
    }

    @After
    public void resetOptions() {
        services.options().processingPolls = 1;
        // Undoes the 25-hour clock offset of the daily-limit test, so later tests see the real
        // date.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * An 8×8 RGB image, black except one red pixel at (1,1), encoded as PNG in memory; an
     * IOException here fails the test as an AssertionError.
     */
    static byte[] png() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * The path is relative to the external storage root, e.g. "Pictures/photo.png".
     */
    static File file(String path, byte[] content) {
        return AppDriver.write(new File(Environment.getExternalStorageDirectory(), path), content);
    }

    /** FAB, the type sheet, the picker: the file's "convert to" sheet then shows. */
    static void addFile(AppDriver d, String family, File file) {
        d.tap(R.id.add_new_file_fab);
        // The family is the visible label of a row in the type sheet, such as "Images" or
        // "Documents".
        d.tap(family);
        // The picker activity is kept so returnResult can hand the tapped file back to the screen
        // that opened it.
        Activity picker = d.waitFor(FilePickerActivity.class);
        d.tap(file.getName());
        d.returnResult(picker);
    }

    /**
     * The name is typed without an extension; the app adds the target's, so "holiday" to JPG is
     * saved as holiday.jpg.
     */
    static void convert(AppDriver d, String target, String name) {
        d.tap(target);
        d.type(name);
        d.tap("OK");
    }

    /**
     * Only entries from logStart on, one per line, such as "POST /v2/jobs".
     */
    private String requests() {
        List<String> log = services.requestLog();
        return String.join("\n", log.subList(logStart, log.size()));
    }

    /**
     * Arrays.copyOf pads with zero bytes when the file is shorter than n, so a short file fails
     * the comparison instead of throwing.
     */
    private static byte[] head(File file, int n) throws IOException {
        return Arrays.copyOf(Files.readAllBytes(file.toPath()), n);
    }

    @Test
    public void pngToJpgGoesThroughCloudConvertWithProgressToTheResultViewTheFolderAndTheList() throws IOException {
        // A very large poll count keeps the job in progress, so the status can be caught at
        // "Converting" before the watcher is attached.
        services.options().processingPolls = 1_000_000;
        addFile(d, "Images", file("Pictures/photo.png", png()));
        d.waitForText("Convert PNG to…", 1000);
        convert(d, "JPG", "holiday");
        TextView status = d.dialog().findViewById(R.id.status_progress);
        assertTrue(d.runUntil(() -> status.getText().toString().equals("Converting"), 10000));
        List<String> shown = new ArrayList<>();
        // Every later status text is recorded, since "Downloading…" may be shown only briefly
        // before the result panel replaces it.
        status.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        // Setting the count back to 0 lets the job finish.
        services.options().processingPolls = 0;

        d.waitForText("Preview", 20000);
        assertTrue(shown.toString(), shown.contains("Downloading…"));
        String panel = d.screenText();
        assertTrue(panel, panel.contains("holiday.jpg") && panel.contains("Share") && panel.contains("Rename"));
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file is a real JPEG and not
        // the PNG under a new name.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head(new File(d.appFolder(), "holiday.jpg"), 2));
        assertTrue(requests().contains("POST /v2/jobs"));
        assertFalse(requests().contains("/v1/jobs"));

        // The result panel's convert button offers the new JPG as a source, so the sheet now says
        // JPG.
        d.tap(R.id.convert_button);
        d.waitForText("Convert JPG to…", 1000);
        d.back();
        assertTrue(d.screenText().contains("holiday.jpg"));
    }

    @Test
    public void txtToPdfGoesThroughZamzar() throws IOException {
        addFile(d, "Documents", file("Download/notes.txt", "hello converter".getBytes(StandardCharsets.US_ASCII)));
        convert(d, "PDF", "notes");

        d.waitForText("Preview", 20000);
        // Every PDF file begins with the header "%PDF".
        assertEquals("%PDF", new String(head(new File(d.appFolder(), "notes.pdf"), 4), StandardCharsets.US_ASCII));
        assertTrue(requests().contains("POST /v1/jobs"));
        assertFalse(requests().contains("POST /v2/jobs"));
    }

    @Test
    public void pngToTxtRunsInTwoStepsThroughPdf() {
        addFile(d, "Images", file("Pictures/scan.png", png()));
        convert(d, "TXT", "scan");

        d.waitForText("Preview", 30000);
        assertTrue(new File(d.appFolder(), "scan.txt").exists());
        String log = requests();
        // The image job (v2) must come before the document job (v1): the PNG becomes a PDF first
        // and that PDF becomes the TXT.
        assertTrue(log, log.indexOf("POST /v2/jobs") >= 0 && log.indexOf("POST /v1/jobs") > log.indexOf("POST /v2/jobs"));
    }

    @Test
    public void aRunningConversionBlocksAddingAFileAndCancelStopsIt() {
        services.options().processingPolls = 1_000_000;
        addFile(d, "Images", file("Pictures/photo.png", png()));
        convert(d, "JPG", "long");
        // Waiting for a task poll proves the job is running on the services before it is canceled.
        assertTrue(d.runUntil(() -> requests().contains("GET /v2/tasks"), 10000));
        // Closing the progress panel returns to home, where the add button shows the in-progress
        // dialog instead of the type sheet.
        d.tap(R.id.close_image_view);

        d.tap(R.id.add_new_file_fab);
        d.waitForText("Conversion in progress", 1000);
        d.tap("Cancel conversion");

        assertEquals("Conversion canceled", ShadowToast.getTextOfLatestToast());
        // The log size right after the cancel; it must not grow during 2.5 s of run time, so no
        // poll follows the cancel, and the failure message lists the requests.
        int polls = services.requestLog().size();
        d.run(2500);
        assertEquals(requests(), polls, services.requestLog().size());
        assertFalse(d.screenText().contains("long.jpg"));
        assertFalse(new File(d.appFolder(), "long.jpg").exists());
    }

    @Test
    public void aCancelWhileThePickedFileIsCopiedStartsNoConversion() throws Exception {
        File photo = file("Pictures/slow.png", png());
        addFile(d, "Images", photo);
        // the file now arrives only when written (a pipe), so the cancel comes during the copy
        assertTrue(photo.delete());
        // Exit code 0 from mkfifo confirms the pipe now stands where the picked file was.
        assertEquals(0, new ProcessBuilder("mkfifo", photo.getPath()).start().waitFor());
        convert(d, "JPG", "slow");
        d.tap(R.id.close_image_view);
        d.tap(R.id.add_new_file_fab);
        d.tap("Cancel conversion");
        // Writing into the pipe blocks until the app's copy reads it, so the feeder runs on a
        // daemon thread that cannot keep the JVM alive if no reader comes.
        Thread feed = new Thread(() -> AppDriver.write(photo, png()));
        feed.setDaemon(true);
        feed.start();

        // Five seconds without a job post show that the cancel made during the copy still took
        // effect.
        assertFalse(d.runUntil(() -> requests().contains("POST /v2/jobs"), 5000));
        assertFalse(new File(d.appFolder(), "slow.jpg").exists());
    }

    @Test
    public void anUnsupportedPairAndAServiceErrorShowTheError() {
        addFile(d, "Documents", file("Download/notes.txt", "text".getBytes(StandardCharsets.US_ASCII)));
        convert(d, "EPUB", "book");
        d.waitForText("Format files not suported: txt -> epub", 20000);
        d.tap("OK");

        // FAIL_MARKER in a file's content makes the local services fail that job; the expected
        // error text quotes it.
        addFile(d, "Documents", file("Download/bad.txt", LocalServices.FAIL_MARKER.getBytes(StandardCharsets.US_ASCII)));
        convert(d, "PDF", "bad");
        backToHome(); // the premium panel free users get on their second conversion
        d.waitForText("contains " + LocalServices.FAIL_MARKER, 20000);
        assertFalse(d.screenText().contains("bad.pdf"));
        d.tap("OK");

        // ISO-8859-1 maps each byte 0–255 to one char and back, so the PNG bytes survive the round
        // trip with the marker appended.
        byte[] marked = (new String(png(), StandardCharsets.ISO_8859_1) + LocalServices.FAIL_MARKER).getBytes(StandardCharsets.ISO_8859_1);
        addFile(d, "Images", file("Pictures/bad.png", marked));
        convert(d, "JPG", "bad");
        d.waitForText("error CONVERSION_FAILED: The input file could not be converted", 20000);
        // None of the three failed conversions may leave an output file behind.
        assertFalse(new File(d.appFolder(), "book.epub").exists() || new File(d.appFolder(), "bad.pdf").exists()
                || new File(d.appFolder(), "bad.jpg").exists());
    }

    @Test
    public void theLastFreeConversionLeavesNoneThenTheLimitDialogUntilADayHasPassed() {
        // Four recorded uses make the next conversion the fifth, which under the limit of 5 leaves
        // 0 for today.
        for (int i = 0; i < 4; i++) {
            PrefUtil.addConversionUseCount(d.app);
        }
        File photo = file("Pictures/photo.png", png());
        addFile(d, "Images", photo);
        convertShowing(d, "fifth", "Conversions remaining today: 0");
        d.back(); // the result panel goes without its close button

        addFile(d, "Images", photo);
        convert(d, "JPG", "sixth");
        d.waitForText("You have used your 5 free conversions for today", 1000);
        d.tap("OK");
        d.waitFor(PanelHostActivity.class);
        assertFalse(new File(d.appFolder(), "sixth.jpg").exists());

        // 25 h is 90,000,000 ms, more than a day, so the daily count no longer applies and one
        // conversion out of five leaves 4.
        DateTimeUtils.setCurrentMillisOffset(25L * 3600 * 1000);
        d = AppDriver.launchToHome(); // the next day
        addFile(d, "Images", photo);
        convertShowing(d, "next day", "Conversions remaining today: 4");
    }

    /** Converts to JPG, with the panel's progress text held on screen until it shows the text. */
    private void convertShowing(AppDriver d, String name, String text) {
        // The progress text is held on screen with a huge poll count until it shows the expected
        // line, then the job is let finish.
        services.options().processingPolls = 1_000_000;
        convert(d, "JPG", name);
        d.waitForText(text, 5000);
        services.options().processingPolls = 0;
        d.waitForText("Preview", 20000);
    }

    private void backToHome() {
        // Presses back until home is current, closing the panel the caller names.
        while (!(d.current instanceof HomeActivity)) {
            d.back();
        }
    }
}
