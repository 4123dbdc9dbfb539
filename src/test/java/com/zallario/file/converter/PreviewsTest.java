/*
 * Robolectric tests that write sample files into the app folder, launch the app to its home list
 * and open each file's preview, then check what that preview does. They cover the PDF viewer's
 * page count and first rendered pixel, the full-screen video player and its back navigation, and
 * the audio dialog driving a ShadowMediaPlayer. They also cover the single-page rule for
 * PDF-to-JPG conversion and the chooser intents sent for types with no in-app preview. Every test
 * creates its files before calling launchToHome, and the pdf, preview and pick helpers share the
 * folder field.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.pdf_preview.PDFPreviewActivity;
import com.zallario.file.converter.previews.VideoPreviewFullScreenActivity;

import droidninja.filepicker.FilePickerActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewsTest {
    /**
     * JUnit builds a new instance for each test method, so this folder is resolved again for every
     * test.
     */
    private final File folder = new AppDriver().appFolder();

    /** A PDF whose first page is painted black all over and whose other pages are blank. */
    private File pdf(String name, int pages) throws IOException {
        File file = new File(folder, name);
        // The folder may not exist yet on a fresh run; the boolean result is ignored because a
        // folder that already exists is also fine.
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                if (i == 0) {
                    try (PDPageContentStream paint = new PDPageContentStream(doc, page)) {
                        // The rectangle spans the whole media box and fill() uses the PDF default
                        // fill colour, black, so page one is black edge to edge; the pixel check
                        // in pdfPreviewShowsThePdfsPages relies on that.
                        paint.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                        paint.fill();
                    }
                }
            }
            // Saved inside the try block so the document is written before try-with-resources
            // closes it.
            doc.save(file);
        }
        return file;
    }

    private static void preview(AppDriver d, String row) {
        d.tap(row);
        d.tap("Preview");
    }

    @Test
    public void pdfPreviewShowsThePdfsPages() throws IOException {
        pdf("report.pdf", 2);
        AppDriver d = AppDriver.launchToHome();
        preview(d, "report.pdf");

        // waitFor hands back the opened activity; the page count must match the two pages written
        // by pdf().
        PDFView view = d.waitFor(PDFPreviewActivity.class).findViewById(R.id.pdfView);
        assertEquals(2, view.getPageCount());
        // "1 / 2" is the indicator for page one of two, and it is waited for before the rendered
        // pixel is read.
        d.waitForText("1 / 2", 2000);
        // Follows the layout that PDFView's code here builds: its child 0 is the page
        // RecyclerView, whose child 0 is the first page's FrameLayout, whose child 0 is the
        // ImageView (the page-number label is child 1).
        ViewGroup firstPage = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) firstPage.getChildAt(0)).getDrawable()).getBitmap();
        // The centre pixel must be black because page one was filled; a page that failed to render
        // gets no bitmap, so the lookup above would throw instead of passing on a blank page.
        assertEquals(Color.BLACK, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void mp4PlaysFullScreenUnderItsNameAndBackReturnsHome() {
        // 64 zero bytes; the test checks only the player's title and navigation, not playback.
        AppDriver.write(new File(folder, "clip.mp4"), new byte[64]);
        AppDriver d = AppDriver.launchToHome();
        preview(d, "clip.mp4");

        Activity player = d.waitFor(VideoPreviewFullScreenActivity.class);
        d.waitForText("clip.mp4", 1000);
        // Back must finish the player and leave HomeActivity as the current activity.
        d.back();
        assertTrue(player.isFinishing());
        assertTrue(d.current instanceof HomeActivity);
    }

    @Test
    public void audioDialogsPlayPauseSeekAndStopDriveThePlayer() {
        File song = AppDriver.write(new File(folder, "song.mp3"), new byte[64]);
        // 3,600,000 is one hour in the milliseconds that ShadowMediaPlayer.MediaInfo takes as its
        // duration.
        int hour = 3600000;
        // Registering the data source gives the shadow player this duration and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(hour, 0));
        AppDriver d = AppDriver.launchToHome();
        preview(d, "song.mp3");
        d.waitForText("[dialog]\nsong.mp3", 1000);
        SeekBar bar = d.dialog().findViewById(R.id.seekBarAudioProgress);
        // The bar's maximum equals the duration, so its progress counts in the same unit.
        assertEquals(hour, bar.getMax());

        d.tap(R.id.imageViewPlay);
        // Lets the clock advance 300 so a playing player moves the bar past 0.
        d.run(300);
        int playing = bar.getProgress();
        assertTrue(playing > 0);
        // The second tap pauses; the progress read right after must not change during another 300.
        d.tap(R.id.imageViewPlay);
        int paused = bar.getProgress();
        d.run(300);
        assertEquals(paused, bar.getProgress());

        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP at the same time and point, 80% across and halfway down, makes the
        // SeekBar jump to that spot as a tap would.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() * 0.8f, bar.getHeight() / 2f, 0));
        }
        int sought = bar.getProgress();
        // The bound is half the duration, 1,800,000, rather than 80% of it, because the bar's
        // padding shifts where 80% of the width falls on the scale.
        assertTrue(sought > hour / 2);
        d.tap(R.id.imageViewPlay);
        d.run(300);
        // Play resumes from the sought spot, so progress keeps rising above it.
        assertTrue(bar.getProgress() > sought);

        d.tap(R.id.imageViewStop);
        d.run(300);
        // Stop returns the bar to 0, not to the paused spot.
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void onlyASinglePagePdfIsOfferedAsJpg() throws IOException {
        // 1L << 32 is 4,294,967,296, set as free storage before the JPG option is tried.
        AppDriver.freeStorage(1L << 32);
        pdf("two.pdf", 2);
        pdf("one.pdf", 1);
        AppDriver d = AppDriver.launchToHome();

        pick(d, "two.pdf");
        d.tap("JPG");
        // The two-page PDF is refused with this message; Close dismisses it before the next pick.
        d.waitForText("Only a PDF with a single page can be converted to jpg.", 1000);
        d.tap("Close");

        pick(d, "one.pdf");
        d.tap("JPG");
        // A one-page PDF goes on to the name prompt instead.
        d.waitForText("Enter a name", 1000);
    }

    /**
     * Adds a file through the floating button's Documents entry, taps it in the
     * FilePickerActivity, hands the pick back with returnResult and waits for the PDF conversion
     * options.
     */
    private static void pick(AppDriver d, String name) {
        d.tap(R.id.add_new_file_fab);
        d.tap("Documents");
        Activity picker = d.waitFor(FilePickerActivity.class);
        d.tap(name);
        d.returnResult(picker);
        d.waitForText("Convert PDF to…", 1000);
    }

    @Test
    public void filesWithoutAnInAppPreviewGoToAChooser() {
        AppDriver.write(new File(folder, "letter.docx"), new byte[64]);
        AppDriver.write(new File(folder, "old.wmv"), new byte[64]);
        AppDriver d = AppDriver.launchToHome();
        preview(d, "letter.docx");
        preview(d, "old.wmv");

        // Each of the two previews must send exactly one intent out of the app.
        assertEquals(2, d.outsideIntents.size());
        // Both files must be shared through a content URI under the app's own ".provider"
        // authority, not a file path.
        String provider = "content://" + d.app.getPackageName() + ".provider/";
        String[][] expected = {{"Open with", "letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"Preview with", "old.wmv", "video/*"}};
        for (int i = 0; i < 2; i++) {
            Intent chooser = d.outsideIntents.get(i);
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(expected[i][0], chooser.getStringExtra(Intent.EXTRA_TITLE));
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The data string is the failure message, so a wrong URI shows up in the report.
            assertTrue(view.getDataString(), view.getDataString().startsWith(provider) && view.getDataString().endsWith(expected[i][1]));
            assertEquals(expected[i][2], view.getType());
        }
    }

    @Test
    public void audioDialogShowsPauseWhilePlayingAndReleasesThePausedPlayerWhenClosed() {
        File song = AppDriver.write(new File(folder, "song.mp3"), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppDriver d = AppDriver.launchToHome();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set after launch but before the preview, so players.get(0) is the player
        // the audio dialog creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        preview(d, "song.mp3");
        d.waitForText("[dialog]\nsong.mp3", 1000);
        ImageView play = d.dialog().findViewById(R.id.imageViewPlay);

        d.tap(R.id.imageViewPlay);
        // While playing, the play button shows the pause icon; the second tap must restore the
        // play icon.
        assertEquals(R.drawable.ic_pause_grey, shadowOf(play.getDrawable()).getCreatedFromResId());
        d.tap(R.id.imageViewPlay);
        assertEquals(R.drawable.ic_play_arrow_grey_dp, shadowOf(play.getDrawable()).getCreatedFromResId());

        d.back();
        // Closing the dialog with back while paused must take the player to END, the state
        // ShadowMediaPlayer enters on release.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void unreadableAudioOpensWithoutStartingThePlayer() {
        File song = AppDriver.write(new File(folder, "broken.mp3"), new byte[64]);
        // setDataSource for this path throws the IOException, as it would for a corrupt file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getAbsolutePath()), new IOException("unreadable"));
        AppDriver d = AppDriver.launchToHome();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        preview(d, "broken.mp3");
        d.waitForText("[dialog]\nbroken.mp3", 1000);

        d.tap(R.id.imageViewPlay);
        // The player stays IDLE: after the failed data source, the play tap neither prepares nor
        // starts it.
        assertEquals(ShadowMediaPlayer.State.IDLE, players.get(0).getState());
    }
}
