/*
 * Robolectric tests of the settings screen, opened from home through the setting button. They
 * check the version lines, the intent each link, card and social button sends, the More apps list,
 * the ads consent dialog and premium panel, and the policy screen's learn-more link. They also
 * check the default-directory item with its chooser and its write-permission request. Outgoing
 * intents gather in the driver's outsideIntents; sent() turns them into comparable strings and
 * empties the list, so each assertion sees only the taps since the previous one.
 */
package com.zallario.file.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellevex.premium22.panels.base.PanelHostActivity;
import com.zallario.file.converter.settings.android.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The item's title; the chosen path is expected on the line after it in the screen text.
     */
    private static final String DIRECTORY_ITEM = "Default directory: your files are saved here";

    private static AppDriver openSettings() {
        AppDriver d = AppDriver.launchToHome();
        d.tap(R.id.setting_button);
        d.waitFor(SettingsActivity.class);
        return d;
    }

    /** What each tap sent to other apps, a chooser shown by what it wraps. */
    private static List<String> sent(AppDriver d) {
        List<String> sent = new ArrayList<>();
        for (Intent intent : d.outsideIntents) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // A chooser is shown by the intent it wraps, prefixed with "chooser ".
            Intent shown = inner != null ? inner : intent;
            // Uses the data URI when there is one, else EXTRA_TEXT, which is where a share carries
            // its message.
            sent.add((inner != null ? "chooser " : "") + shown.getAction() + " " + (shown.getData() != null
                    ? shown.getData() : shown.getStringExtra(Intent.EXTRA_TEXT)));
        }
        // Emptying the list makes the next sent() call start fresh.
        d.outsideIntents.clear();
        return sent;
    }

    @Test
    public void settingsFromHomeShowTheVersionAndSendEachItemsIntent() {
        AppDriver d = openSettings();
        String text = d.screenText();
        // Each check ends in "\n" so it matches line ends: "Version 1\n" cannot match inside
        // "Version 1.0\n", because "." follows the "1" there.
        assertTrue(text, text.contains("Version 1\n") && text.contains("Version 1.0\n"));

        // The tap order fixes the order of the expected list below.
        for (String item : new String[]{"Share this app", "Rate this app", "Website", "Privacy policy", "Contact us"}) {
            d.tap(item);
        }
        d.tap(R.id.fragment_setting_imageButton_facebook);
        d.tap(R.id.fragment_setting_imageButton_twitter);
        d.tap(R.id.fragment_setting_imageButton_linkedin);

        String pkg = d.app.getPackageName();
        assertEquals(List.of(
                "chooser android.intent.action.SEND Convert your files with this app: "
                        + "https://play.google.com/store/apps/details?id=" + pkg,
                "android.intent.action.VIEW market://details?id=" + pkg,
                "android.intent.action.VIEW https://www.example.com",
                "android.intent.action.VIEW https://www.example.com/privacy",
                "android.intent.action.SENDTO mailto:contact@example.com",
                "android.intent.action.VIEW https://www.facebook.com/ExampleCompany/",
                "android.intent.action.VIEW https://twitter.com/ExampleCompany",
                "android.intent.action.VIEW https://es.linkedin.com/company/example-company"), sent(d));
    }

    @Test
    public void recommendedAndMoreAppsOpenTheirStorePages() {
        AppDriver d = openSettings();
        RecyclerView cards = d.current.findViewById(R.id.mal_recyclerview);
        // Cards are found by title rather than position, and only the "Recommended app" card's
        // first item is clicked.
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            if (((TextView) card.findViewById(R.id.mal_card_title)).getText().toString().equals("Recommended app")) {
                ((ViewGroup) card.findViewById(R.id.mal_card_items)).getChildAt(0).performClick();
                // Lets the click be handled before the next card is looked at.
                d.run(300);
            }
        }
        for (String item : new String[]{"PDF Converter", "Image Converter", "Music Converter", "Video Converter", "Cam Scanner"}) {
            d.tap(item);
        }
        // The recommended app's id comes first because its click came before the five named items.
        assertEquals(List.of("com.zallario.pdf.manager.editor", "com.zenvafen.pdfconverter", "com.zenvafen.imageconverter",
                "com.zenvafen.musicconverter", "com.zenvafen.videoconverter", "com.zenvafen.scannerdocument").stream()
                .map(id -> "android.intent.action.VIEW market://details?id=" + id).toList(), sent(d));

        d.tap("More apps");
        d.waitFor(MoreAppActivity.class);
        String text = d.screenText();
        for (String app : new String[]{"PDF Converter", "Image Converter", "Music Converter", "Video Converter",
                "Camera Translator", "Voice Translator", "Dictionary", "Camera Scanner"}) {
            // The trailing "\n" requires each name to end a line of the screen text.
            assertTrue(app + " in\n" + text, text.contains(app + "\n"));
        }
        d.tap("Dictionary");
        assertEquals(List.of("android.intent.action.VIEW market://details?id=com.zenvafen.dictionary"), sent(d));
    }

    @Test
    public void adsPrivacyItemShowsTheConsentFormAndGoPremiumOpensThePanel() {
        AppDriver d = openSettings();
        d.tap("Ads consent options");
        // Waits for the consent dialog titled "Privacy options" before picking an option.
        d.waitForText("[dialog]\nPrivacy options", 1000);
        d.tap("Non-personalised ads");
        // The premium banner must open PanelHostActivity.
        d.tap(R.id.fragment_setting_banner_goToPremium);
        d.waitFor(PanelHostActivity.class);
    }

    @Test
    public void policyLearnMoreOpensThePolicyAndBackDoesNotSkipIt() {
        AppDriver d = AppDriver.launch(null);
        d.waitFor(PolicyActivity.class);
        // Other activities can be above the policy screen, so back is pressed until it is current.
        while (!(d.current instanceof PolicyActivity)) {
            d.back();
        }
        d.tap(R.id.learn_more_text_view);
        // The learn-more link must send one VIEW intent to the policy page.
        assertEquals(List.of("android.intent.action.VIEW https://policy.converter.example/"), sent(d));
        d.back();
        // Back from the link must leave the policy screen open and unfinished, and the "policy"
        // flag in the "apprater" preferences must stay false, so nothing was agreed.
        assertTrue(d.current instanceof PolicyActivity && !d.current.isFinishing());
        assertFalse(d.app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("policy", false));
    }

    @Test
    public void theChosenDefaultDirectoryShowsAndStays() {
        File mine = new File(Environment.getExternalStorageDirectory(), "Documents/Mine");
        // mkdirs must return true, so the directory is new and the chooser will list it.
        assertTrue(mine.mkdirs());
        AppDriver d = openSettings();
        // The chooser opens at the external storage directory; Documents, then Mine, walk into the
        // new folder and Select reports its path.
        d.tap(DIRECTORY_ITEM);
        d.tap("Documents");
        d.tap("Mine");
        d.tap("Select");
        d.waitForText(DIRECTORY_ITEM + "\n" + mine.getAbsolutePath() + "\n", 2000);

        // Back to home and into settings again: the path must still show, so it was stored rather
        // than held only by the old screen.
        d.back();
        d.tap(R.id.setting_button);
        d.waitForText(DIRECTORY_ITEM + "\n" + mine.getAbsolutePath() + "\n", 2000);
    }

    @Test
    public void withoutWritePermissionTheDirectoryItemAsksAndADenialLeadsToTheAppSettings() {
        AppDriver d = AppDriver.launchToHome();
        // Permission is denied after home is up but before settings opens, so the directory item
        // must ask for it.
        shadowOf(d.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.tap(R.id.setting_button);
        SettingsActivity settings = d.waitFor(SettingsActivity.class);

        d.tap(DIRECTORY_ITEM);
        // A denial leads to a dialog whose "App settings" button must open this app's details page
        // in system settings.
        answer(d, settings, PackageManager.PERMISSION_DENIED);
        d.tap("App settings");
        // Index 0 is this intent only because answer() removed the permission request it had
        // found.
        Intent appSettings = d.outsideIntents.get(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertEquals("package:" + d.app.getPackageName(), appSettings.getDataString());

        d.tap(DIRECTORY_ITEM);
        // Granting before the answer means the check made after the result passes and the chooser
        // opens.
        shadowOf(d.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(d, settings, PackageManager.PERMISSION_GRANTED);
        // The chooser's title is its start folder, the external storage directory.
        d.waitForText("[dialog]\n" + Environment.getExternalStorageDirectory() + "\n", 2000);
    }

    /** The user answers the system's permission request, which hands the answer back as its result. */
    private static void answer(AppDriver d, SettingsActivity settings, int result) {
        // Checks that the screen asked for write permission alone.
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        // reduce keeps the last matching intent, so the latest request is the one answered; get()
        // throws if none was sent.
        Intent asked = d.outsideIntents.stream().filter(i -> i.getAction().endsWith("REQUEST_PERMISSIONS")).reduce((a, b) -> b).get();
        // The names and results extras carry the request's permissions and the given answer,
        // delivered with RESULT_OK.
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Removed so that later checks of outsideIntents see only the other intents.
        d.outsideIntents.remove(asked);
        // Lets the activity handle the result and show its follow-up.
        d.run(300);
    }
}
