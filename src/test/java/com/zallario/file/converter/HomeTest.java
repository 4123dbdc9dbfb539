/*
 * Seeds the app folder with files at fixed modification times, and for one test an older database,
 * launches, and checks the home list order, the move of database folder links into real folders,
 * the row menu's intents and file actions, and a PDF shared into the app. folder, put, outside and
 * inner are reused by the other test classes. Intents sent out of the app are read from the
 * driver's outsideIntents, where the newest is last.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zallario.file.converter.data.ConverterDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** The home list of the app folder and the file row menu; a file shared into the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Adds an "emulated" external directory before asking a new AppDriver, which is built only to
     * read appFolder, for the app folder.
     */
    static File folder() {
        ShadowEnvironment.addExternalDir("emulated");
        return new AppDriver().appFolder();
    }

    /** A file in the app folder, modified at the given minute. */
    static File put(String name, int minute) {
        File file = AppDriver.write(new File(folder(), name), name.getBytes());
        file.setLastModified(1_600_000_000_000L + minute * 60_000L);
        return file;
    }

    static Intent outside(AppDriver driver) {
        return driver.outsideIntents.get(driver.outsideIntents.size() - 1);
    }

    /**
     * Previews and shares go out wrapped in a chooser; the intent it carries is in EXTRA_INTENT.
     */
    static Intent inner(AppDriver driver) {
        Intent chooser = outside(driver);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listShowsAppFolderNewestFirstAndMovesOldDatabaseFolders() throws Exception {
        put("old.pdf", 1);
        // The Docs folder's own time is set after its file is written, at minute 3, so the folder
        // sorts between new.txt and old.pdf.
        put("Docs/inside.txt", 2).getParentFile().setLastModified(1_600_000_000_000L + 3 * 60_000L);
        put("new.txt", 5);
        put("legacy.jpg", 0);
        // The database is created with only the older tables: one converted file linked to folder
        // 7 named "Legacy".
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(ConverterDatabase.DATABASE_NAME), null);
        db.execSQL("CREATE TABLE converted_file (id INTEGER PRIMARY KEY, output_path TEXT NOT NULL)");
        db.execSQL("CREATE TABLE folder (id INTEGER PRIMARY KEY, folder_name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE converted_file_folder (converted_file_id INTEGER, folder_id INTEGER)");
        db.execSQL("INSERT INTO converted_file VALUES (1, '/old/place/legacy.jpg')");
        db.execSQL("INSERT INTO folder VALUES (7, 'Legacy')");
        db.execSQL("INSERT INTO converted_file_folder VALUES (1, 7)");
        db.close();

        AppDriver driver = AppDriver.launchToHome();

        File legacy = new File(driver.appFolder(), "Legacy/legacy.jpg");
        // The file is copied into the new Legacy folder while the top-level legacy.jpg stays.
        assertTrue(legacy.exists() && new File(driver.appFolder(), "legacy.jpg").exists());
        assertEquals("legacy.jpg", new String(Files.readAllBytes(legacy.toPath())));
        assertTrue(driver.current.findViewById(R.id.free_toolbar_icon_image_view).isShown());
        assertFalse(driver.current.findViewById(R.id.premium_toolbar_icon_image_view).isShown());
        String screen = driver.screenText();
        int legacyRow = screen.indexOf("Legacy"), newTxt = screen.indexOf("new.txt"), docs = screen.indexOf("Docs");
        // Newest first: the Legacy folder made at launch, then new.txt (minute 5), Docs (3) and
        // old.pdf (1).
        assertTrue(screen, legacyRow >= 0 && legacyRow < newTxt && newTxt < docs && docs < screen.indexOf("old.pdf"));
        db = SQLiteDatabase.openDatabase(driver.app.getDatabasePath(ConverterDatabase.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Once moved, the folder rows are removed from the database.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "folder"));
        db.close();
    }

    @Test
    public void sharedPdfOpensItsConvertToSheetAndConverts() throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File shared = new File(Environment.getExternalStorageDirectory(), "Download/shared.pdf");
        shared.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 12);
                text.newLineAtOffset(50, 700);
                text.showText("shared words");
                text.endText();
            }
            document.save(shared);
        }
        // The policy flag in the apprater preferences is preset to true before launch.
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit();
        // the sharing app serves the file through its provider
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(app.getPackageName() + ".provider", android.content.pm.PackageManager.GET_META_DATA));
        // The URI names the file through this package's provider authority, as a sharing app would
        // hand it over.
        Uri stream = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", shared);

        AppDriver driver = AppDriver.launch(new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, stream));

        driver.waitForText("Convert PDF to…", 20000);
        // Storage is set after launch, once the sheet is showing.
        AppDriver.freeStorage(1L << 32);
        ConversionTest.convert(driver, "TXT", "shared");
        File converted = new File(driver.appFolder(), "shared.txt");
        // The test waits on the output file's length, because the screen text does not show the
        // text file's content.
        assertTrue(driver.runUntil(() -> converted.length() > 0, 20000));
        // The words drawn into the PDF above must come through as plain text.
        assertTrue(new String(Files.readAllBytes(converted.toPath())).contains("shared words"));
    }

    @Test
    public void rowMenuPreviewsConvertsSharesRenamesAndDeletes() {
        File text = put("notes.txt", 2);
        File pdf = put("report.pdf", 1);
        AppDriver driver = AppDriver.launchToHome();

        driver.tap("notes.txt");
        driver.tap("Preview");
        Intent view = inner(driver);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("/notes.txt"));

        driver.tap("notes.txt");
        driver.tap("Share");
        Intent send = inner(driver);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/notes.txt"));

        driver.tap("report.pdf");
        driver.tap("Convert");
        driver.waitForText("Convert PDF to…", 2000);
        // Back closes the sheet without converting.
        driver.back();

        driver.tap("report.pdf");
        driver.tap("Rename");
        // Only the base name is typed; the .pdf extension is kept.
        driver.type("summary");
        driver.tap("OK");
        File renamed = new File(driver.appFolder(), "summary.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        driver.waitForText("summary.pdf", 2000);

        driver.tap("notes.txt");
        driver.tap("Delete");
        driver.tap("OK");
        assertFalse(text.exists());
        assertFalse(driver.screenText().contains("notes.txt"));
        assertTrue(driver.screenText().contains("summary.pdf"));
    }

    @Test
    public void cancelledMoveThenCopyKeepsTheOriginalAndMoveRemovesIt() {
        File pdf = put("report.pdf", 3);
        File txt = put("notes.txt", 2);
        new File(folder(), "Box").mkdirs();
        AppDriver driver = AppDriver.launchToHome();

        driver.tap("report.pdf");
        driver.tap("Move to folder");
        driver.waitForText("Move to: File Converter", 2000);
        // The move is canceled, so the copy that follows starts from an untouched file.
        driver.tap("Cancel");
        driver.tap("report.pdf");
        driver.tap("Copy to folder");
        driver.waitForText("Copy to: File Converter", 2000);
        driver.tap("Box");
        driver.tap("Finish");
        assertTrue(new File(driver.appFolder(), "Box/report.pdf").exists());
        assertTrue("a copy keeps the original", pdf.exists());

        driver.tap("notes.txt");
        driver.tap("Move to folder");
        driver.tap("Box");
        driver.tap("Finish");
        assertTrue(new File(driver.appFolder(), "Box/notes.txt").exists());
        assertFalse(txt.exists());
    }

    @Test
    public void pdfHandOffsGoToSisterAppsOrTheirStorePages() {
        put("report.pdf", 1);
        AppDriver driver = AppDriver.launchToHome();

        driver.tap("report.pdf");
        driver.tap("Translate");
        driver.tap(R.id.download_camera_translator);
        // Without the translator app installed, the button opens its store page.
        assertEquals("market://details?id=com.zenvafen.cameratranslator", outside(driver).getDataString());
        driver.tap(R.id.close_document_translator_fragment);

        driver.tap("report.pdf");
        driver.tap("Edit PDF");
        assertEquals("market://details?id=com.zallario.pdf.editor.reader", outside(driver).getDataString());

        driver.tap("report.pdf");
        driver.tap("Manage PDF");
        driver.tap("Compress");
        driver.tap(R.id.download_pdfmanager);
        assertEquals("market://details?id=com.zallario.pdf.manager.editor", outside(driver).getDataString());
        driver.tap(R.id.close_pdf_manager_fragment);

        // A package installed under the manager's name turns the next hand-off into a direct send
        // to it instead of the store page.
        android.content.pm.PackageInfo manager = new android.content.pm.PackageInfo();
        manager.packageName = "com.zallario.pdf.manager.editor";
        shadowOf(driver.app.getPackageManager()).installPackage(manager);
        driver.tap("report.pdf");
        driver.tap("Manage PDF");
        driver.tap("Split");
        Intent send = outside(driver);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.zallario.pdf.manager.editor", send.getComponent().getPackageName());
        // Split arrives at the manager as OPTION_SELECTED 1.
        assertEquals(1, send.getIntExtra("OPTION_SELECTED", -1));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/report.pdf"));
    }
}
